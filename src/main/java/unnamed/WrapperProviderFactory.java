package unnamed;

public final class WrapperProviderFactory implements UntypedProvider {
    public final InstanceProvider<WrappedSource> provider;

    public WrapperProviderFactory(WrapperModule module, InstanceProvider<WrappedSource> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        WrappedSource source = this.provider.get();
        ValueWrapper wrapper = new ValueWrapper<>(source, WrapperDefaults.DEFAULT);
        NullChecks.checkNotNull(wrapper, "Cannot return null from a non-@Nullable @Provides method");
        return wrapper;
    }
}
