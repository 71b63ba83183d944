package unnamed;

import dagger.internal.Factory;

public final class DefaultOptionsFactory implements Factory {
  public static DefaultOptionsFactory create() {
    return DefaultOptionsFactoryHolder.INSTANCE;
  }

  @Override
  public final Object get() {
    DefaultOptions instance = new DefaultOptions();
    ListUtils.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
