// Stand-in for the ad SDK's asynchronous function (ad services are not rebuilt here).
package unnamed;

public interface AsyncCall<I, O> {
    ResultFuture<O> send(I input) throws Exception;
}
