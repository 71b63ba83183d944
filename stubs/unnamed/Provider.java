// Stand-in for the dependency-injection runtime's Provider: hands out a value of T on each get().
package unnamed;

public interface Provider<T> {
    T get();
}
