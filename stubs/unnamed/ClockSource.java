// Stand-in for the clock that ModuleProvider's module instance is built with.
package unnamed;

public class ClockSource {
}
