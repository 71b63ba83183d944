// Stand-in for the listener source that MqProvider binds to an executor.
package unnamed;

public class ListenerSource {
}
