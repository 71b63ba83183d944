// Stand-in for the module that WrapperProviderFactory comes from.
package unnamed;

public class WrapperModule {
}
