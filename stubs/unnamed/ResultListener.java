// Stand-in for the ad SDK's result listener (ad services are not rebuilt here).
package unnamed;

public interface ResultListener<T, E> {
    void onResult(T result);
}
