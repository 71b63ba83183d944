// Stand-in for the module that MqProvider comes from.
package unnamed;

public class ListenerModule {
}
