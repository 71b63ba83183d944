/*
 * A Dagger factory that wraps the provider's WrappedSource in a ValueWrapper together with
 * WrapperDefaults.DEFAULT. Each call to get builds a new wrapper, and the provider is queried
 * again each time.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WrapperProviderFactory implements Factory {
    public final Provider<WrappedSource> provider;

    public WrapperProviderFactory(WrapperModule module, Provider<WrappedSource> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        WrappedSource source = this.provider.get();
        ValueWrapper wrapper = new ValueWrapper<>(source, WrapperDefaults.DEFAULT);
        Preconditions.checkNotNull(wrapper, "Cannot return null from a non-@Nullable @Provides method");
        return wrapper;
    }
}
