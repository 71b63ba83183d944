// Stand-in for the source that WrapperProviderFactory wraps.
package unnamed;

public class WrappedSource {
}
