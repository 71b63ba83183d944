/*
 * Packages a source and an event, so that running it casts the source's target to DispatchHandler
 * and hands it the event.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
    public final DispatchSource source;
    public final DispatchEvent event;

    public DispatchRunnable(DispatchSource source, DispatchEvent event) {
        this.source = source;
        this.event = event;
    }

    @Override
    public final void run() {
        ((DispatchHandler) this.source.target).handle(this.event);
    }
}
