/*
 * Dagger factory whose get returns a new DefaultOptions on each call; create hands out one shared
 * factory instance.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DefaultOptionsFactory implements Factory {
  public static DefaultOptionsFactory create() {
    // Returns the factory kept in DefaultOptionsFactoryHolder instead of building a new factory.
    return DefaultOptionsFactoryHolder.INSTANCE;
  }

  @Override
  public final Object get() {
    DefaultOptions instance = new DefaultOptions();
    // Dagger's rule that a non-@Nullable provides method may not yield null.
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
