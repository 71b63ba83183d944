// Stand-in for the dependency-injection runtime's Lazy: a value computed on the first get().
package unnamed;

public interface Lazy<T> {
    T get();
}
