/*
 * Runnable that puts one item into its dispatcher's pending collection when run. If the put is
 * interrupted, the item is not added and the thread's interrupt flag is set again.
 */
package unnamed;

public final class QueuePutTask implements Runnable {
  public final ItemDispatcher queue;
  public final QueuedItem item;

  public QueuePutTask(ItemDispatcher queue, QueuedItem item) {
    this.queue = queue;
    this.item = item;
  }

  @Override
  public final void run() {
    try {
      queue.pending.put(item);
    } catch (InterruptedException e) {
      // Restore the interrupt flag for the caller.
      Thread.currentThread().interrupt();
    }
  }
}
