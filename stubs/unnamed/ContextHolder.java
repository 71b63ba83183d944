// Stand-in for the context holder that ModuleProvider's module instance is built on.
package unnamed;

public class ContextHolder {
}
