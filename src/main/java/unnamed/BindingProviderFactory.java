/*
 * A Dagger factory that returns the BoundImplementation from its injected provider unchanged. A
 * null from the provider makes checkNotNull throw instead of the null being handed to the object
 * graph.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BindingProviderFactory implements Factory {
    public final Provider<BoundImplementation> provider;

    public BindingProviderFactory(BindingModule module, Provider<BoundImplementation> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        BoundImplementation implementation = this.provider.get();
        Preconditions.checkNotNull(implementation, "Cannot return null from a non-@Nullable @Provides method");
        return implementation;
    }
}
