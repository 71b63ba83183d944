package unnamed;

/**
 * A {@link Consumer} which does nothing when {@link #accept} is called.
 *
 * @param <T> the type of the input to the operation
 */
public final class NoOpConsumer<T> implements Consumer<T> {
    @Override public final void accept(T __) { }
}
