package unnamed;

public final class BindingProviderFactory implements UntypedProvider {
    public final InstanceProvider<BoundImplementation> provider;

    public BindingProviderFactory(BindingModule module, InstanceProvider<BoundImplementation> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        BoundImplementation implementation = this.provider.get();
        NullChecks.checkNotNull(implementation, "Cannot return null from a non-@Nullable @Provides method");
        return (BoundType) implementation;
    }
}
