// Stand-in for the transport's dispatcher: the blocking queue its worker takes items from.
package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public final class ItemDispatcher {
    public final BlockingQueue<QueuedItem> pending = new LinkedBlockingQueue<>();
}
