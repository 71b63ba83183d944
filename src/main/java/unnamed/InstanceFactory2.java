package unnamed;

import dagger.internal.Factory;

public final class InstanceFactory2 implements Factory {
  public final ProvidedInstance instance;

  public InstanceFactory2(ProvidedInstance instance) {
    this.instance = instance;
  }

  @Override
  public final Object get() {
    ProvidedInstance instance = this.instance;
    if (instance == null) {
      throw null;
    }
    ListUtils.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }

  public static InstanceFactory2 create(ProvidedInstance instance) {
    return new InstanceFactory2(instance);
  }
}
