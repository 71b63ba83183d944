// Stand-in for the task library's cancellation listener.
package unnamed;

public interface Cancelable {
    void onEvent(CancellationEvent event);
}
