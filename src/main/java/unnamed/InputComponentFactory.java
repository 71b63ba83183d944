/*
 * Dagger factory whose get builds a fresh InputComponent on every call, from the InputModule the
 * provider supplies at that moment.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class InputComponentFactory implements Factory {
    public final Provider<InputModule> provider;

  @Override
  public final Object get() {
    return new InputComponent(provider.get());
  }

  public InputComponentFactory(Provider<InputModule> provider) {
    this.provider = provider;
  }
  
}
