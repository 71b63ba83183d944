package unnamed;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionProviderFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<ChainedAdHandler> settingsProvider;
    public final Provider<ResourceData> configProvider;
    public final Provider<SettingsData> sessionStateProvider;
    public final Provider<String> stringProvider;

    public SessionProviderFactory(Provider<String> s, Provider<SettingsData> sessionState, Provider<Context> context, Provider<ChainedAdHandler> settings, Provider<ResourceData> config) {
        this.stringProvider = s;
        this.sessionStateProvider = sessionState;
        this.contextProvider = context;
        this.settingsProvider = settings;
        this.configProvider = config;
    }

    @Override
    public final Object get() {
        return new SessionState(
                stringProvider.get(),
                sessionStateProvider.get(),
                contextProvider.get(),
                settingsProvider.get(),
                configProvider.get()
        );
    }
}
