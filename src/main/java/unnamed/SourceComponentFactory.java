/*
 * Dagger factory whose get builds a fresh SourceComponent on every call, from the SourceModule the
 * provider supplies at that moment.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SourceComponentFactory implements Factory {
	public final Provider<SourceModule> provider;

@Override
	public final Object get() {
		return new SourceComponent(this.provider.get());
	}

	public SourceComponentFactory(Provider<SourceModule> provider) {
		this.provider = provider;
	}

}
