// Stand-in for the binding module that BindingProviderFactory comes from.
package unnamed;

public class BindingModule {
}
