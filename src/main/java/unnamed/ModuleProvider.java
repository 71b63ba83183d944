/*
 * Acts as a Dagger factory that builds a new ModuleInstance from a context holder, the long value
 * of Constants.longValueFlag and a clock.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ModuleProvider
    implements Factory {
  public final Provider<ContextHolder> contextProvider;
  public final Provider<ClockSource> clockProvider;

  public ModuleProvider(Provider<ContextHolder> contextProvider,
                        Provider<ClockSource> clockProvider) {
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public final Object get() {
    // Both providers and the flag are queried afresh on every get call, not once at construction.
    ContextHolder contextHolder = this.contextProvider.get();
    ClockSource clock = this.clockProvider.get();
    ModuleInstance moduleInstance = new ModuleInstance<>(contextHolder,
        Constants.longValueFlag.get().longValue(), clock);
    Preconditions.checkNotNull(moduleInstance, "Cannot return null from a non-@Nullable @Provides method");
    return moduleInstance;
  }
}
