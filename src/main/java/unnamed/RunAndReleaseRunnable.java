/*
 * Wraps a task so that the owning TaskQueue's scheduleNext runs after the task, whether or not the
 * task throws.
 */
package unnamed;

public class RunAndReleaseRunnable implements Runnable {
  public final TaskQueue owner;
  public final Runnable task;

  public RunAndReleaseRunnable(TaskQueue owner, Runnable task) {
    this.owner = owner;
    this.task = task;
  }

  @Override public void run() {
    try {
      task.run();
    } finally {
      owner.scheduleNext();
    }
  }
}
