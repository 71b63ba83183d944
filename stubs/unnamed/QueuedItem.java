// Stand-in for an item waiting in the transport dispatcher's queue.
package unnamed;

public final class QueuedItem {
}
