/*
 * Dagger Factory that returns, on every get, the single ProvidedInstance it was created with.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidedInstanceFactory implements Factory {
  public final ProvidedInstance instance;

  public ProvidedInstanceFactory(ProvidedInstance instance) {
    this.instance = instance;
  }

  @Override
  public final Object get() {
    ProvidedInstance instance = this.instance;
    // A null instance makes get throw a NullPointerException, since throw null throws one.
    if (instance == null) {
      throw null;
    }
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }

  public static ProvidedInstanceFactory create(ProvidedInstance instance) {
    return new ProvidedInstanceFactory(instance);
  }
}
