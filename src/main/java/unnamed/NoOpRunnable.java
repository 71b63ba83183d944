/*
 * Provides a shared Action whose run does nothing.
 */
package unnamed;

public final class NoOpRunnable implements Action {
    public static final Action NO_OP = new NoOpRunnable();

    @Override
    public final void run() {
    }
}
