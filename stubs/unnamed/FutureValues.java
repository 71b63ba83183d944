// Stand-in for the ad SDK's completed futures (ad services are not rebuilt here).
package unnamed;

public final class FutureValues {
    public static <T> ResultFuture<T> of(T value) {
        ResultFuture<T> future = new ResultFuture<>();
        future.set(value);
        return future;
    }
}
