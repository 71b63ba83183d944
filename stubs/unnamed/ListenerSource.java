// Stand-in for the listener source that ExecutorBindingFactory binds to an executor.
package unnamed;

public class ListenerSource {
}
