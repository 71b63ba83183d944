/*
 * Dagger Factory and Lazy that always returns the single instance given to its constructor, which
 * may be null.
 */
package unnamed;

import dagger.Lazy;
import dagger.internal.Factory;

public final class InstanceFactory<T> implements Factory<T>, Lazy<T> {
    public final T instance;

    static {
        new InstanceFactory<>(null);
    }

    public InstanceFactory(T t) {
        this.instance = t;
    }

    @Override
    public T get() {
        return this.instance;
    }
}
