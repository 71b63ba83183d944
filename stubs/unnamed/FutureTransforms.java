// Stand-in for the ad SDK's future transforms (hands on to Guava's Futures) (ad services are not rebuilt here).
package unnamed;

import com.google.common.util.concurrent.Futures;

import java.util.concurrent.Executor;

public final class FutureTransforms {
    public static <A, B> ResultFuture<B> transformAsync(ResultFuture<A> input, AsyncCall<A, B> function, Executor executor) {
        ResultFuture<B> output = new ResultFuture<>();
        output.delegate.setFuture(Futures.transformAsync(input.delegate, value -> function.send(value).delegate, executor));
        return output;
    }
}
