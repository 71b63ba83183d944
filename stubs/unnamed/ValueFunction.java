// Stand-in for the libraries' one-argument function type that CastFunction implements.
package unnamed;

public interface ValueFunction {
    Object apply(Object value);
}
