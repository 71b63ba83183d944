/*
 * Dagger factory that builds a fresh SessionState on every get call from five injected providers:
 * a string, settings data, a context, an ad handler and resource data.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionProviderFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<ChainedAdHandler> handlerProvider;
    public final Provider<ResourceData> resourcesProvider;
    public final Provider<SettingsData> settingsProvider;
    public final Provider<String> stringProvider;

    /**
     * The parameter order differs from the field order. get passes the values to SessionState as
     * string, settings, context, handler and resources.
     */
    public SessionProviderFactory(Provider<String> strings, Provider<SettingsData> settings, Provider<Context> context, Provider<ChainedAdHandler> handler, Provider<ResourceData> resources) {
        this.stringProvider = strings;
        this.settingsProvider = settings;
        this.contextProvider = context;
        this.handlerProvider = handler;
        this.resourcesProvider = resources;
    }

    @Override
    public final Object get() {
        // Every provider is queried on each call, and this factory keeps no cached SessionState.
        return new SessionState(
                stringProvider.get(),
                settingsProvider.get(),
                contextProvider.get(),
                handlerProvider.get(),
                resourcesProvider.get()
        );
    }
}
