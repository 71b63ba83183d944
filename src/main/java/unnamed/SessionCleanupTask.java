package unnamed;

/**
 * Cancels the session's pending task and releases every entry held by the manager.
 */
public final class SessionCleanupTask implements Runnable {
  public final SessionManager manager;
  public final Session session;

  public SessionCleanupTask(SessionManager manager, Session session) {
    this.manager = manager;
    this.session = session;
  }

  @Override
  public final void run() {
    if (session.pendingTask != null) {
      session.pendingTask.cancel();
      session.pendingTask = null;
    }

    for (SessionHandle entry : manager.sessionMap.values()) {
      entry.release();
    }
  }
}
