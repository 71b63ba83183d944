// Stand-in for the libraries' one-argument consumer that NoOpConsumer implements.
package unnamed;

public interface Consumer<T> {
    void accept(T t);
}
