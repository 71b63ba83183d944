// Stand-in for the default that WrapperProviderFactory wraps its source with.
package unnamed;

public enum WrapperDefaults {
    DEFAULT
}
