// Stand-in for the binding of a source to the executor it runs on, that ExecutorBindingFactory builds.
package unnamed;

import java.util.concurrent.Executor;

public class ExecutorBinding<S> {
    public final S source;
    public final Executor executor;

    public ExecutorBinding(S source, Executor executor) {
        this.source = source;
        this.executor = executor;
    }
}
