// Stand-in for the task library's cancellation notice.
package unnamed;

public final class CancellationEvent {
}
