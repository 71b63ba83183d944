package unnamed;

/**
 * Self-bounded type marker.
 *
 * @param <T> the implementing type itself
 */
public interface SelfBoundedType<T extends SelfBoundedType<T>> {
}
