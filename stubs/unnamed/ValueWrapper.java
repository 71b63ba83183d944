// Stand-in for the wrapper that WrapperProviderFactory builds: a source with its default.
package unnamed;

public class ValueWrapper<T> {
    public final T source;
    public final WrapperDefaults defaults;

    public ValueWrapper(T source, WrapperDefaults defaults) {
        this.source = source;
        this.defaults = defaults;
    }
}
