package unnamed;

import java.util.concurrent.ScheduledFuture;

/**
 * Cancels a {@link java.util.concurrent.ScheduledFuture} when notified.
 */
public final class FutureCanceller implements Cancelable {

    public final ScheduledFuture future;

    /**
     * @param future The future to cancel when notified.
     */
    public FutureCanceller(ScheduledFuture future) {
        this.future = future;
    }

    @Override
    public final void onEvent(CancellationEvent event) {
        future.cancel(false);
    }
}
