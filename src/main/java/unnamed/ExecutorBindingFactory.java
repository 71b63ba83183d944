/*
 * Dagger factory that builds a new ExecutorBinding on every get, pairing whatever its
 * ListenerSource and Executor providers return at that moment.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ExecutorBindingFactory
    implements Factory
{

    public final Provider<ListenerSource> sourceProvider;
    public final Provider<Executor> executorProvider;

    /**
     * The module argument is not kept; only the two providers are.
     */
    public ExecutorBindingFactory(ListenerModule module, Provider<ListenerSource> sources, Provider<Executor> executors)
    {
        sourceProvider = sources;
        executorProvider = executors;
    }

    @Override
    public final Object get()
    {
        ListenerSource source = sourceProvider.get();
        Executor executor = executorProvider.get();
        ExecutorBinding binding = new ExecutorBinding<>(source, executor);
        Preconditions.checkNotNull(binding, "Cannot return null from a non-@Nullable @Provides method");
        return binding;
    }

}
