// Stand-in for the module that ExecutorBindingFactory comes from.
package unnamed;

public class ListenerModule {
}
