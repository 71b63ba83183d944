/*
 * Runnable that disconnects the owner's connection, passing false, unless that connection's closed
 * flag is already set when it runs.
 */
package unnamed;

public class DeferredDisconnectTask implements Runnable {

  public final DisconnectRequest owner;

  public DeferredDisconnectTask(DisconnectRequest owner) {
    this.owner = owner;
  }

  @Override public void run() {
    if (!owner.connection.closed.get()) {
      owner.connection.disconnect(false);
    }
  }
}
