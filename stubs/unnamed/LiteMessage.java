// Stand-in for protobuf-lite's generated-message base class with its builder and parser.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Only what the project's messages call; they answer dynamicMethod (or dispatch) by the method indexes of MethodSwitchMap. */
public abstract class LiteMessage<M extends LiteMessage<M, B>, B extends LiteMessage.BaseBuilder<M, B>> {
    /** Each message's default instance by its class; the messages register theirs when loaded. */
    public static final Map<Class<?>, LiteMessage<?, ?>> defaultInstances = new ConcurrentHashMap<>();
    public static final Map<Class<?>, LiteMessage<?, ?>> defaultInstanceMap = defaultInstances;

    /** Some messages write this method as dispatch: the two names are one method. */
    public Object dynamicMethod(int method, Object arg, Object arg2) {
        return dispatch(method, arg, arg2);
    }

    public Object dispatch(int method, Object arg, Object arg2) {
        // A message that answers neither dynamicMethod nor dispatch gets
        // UnsupportedOperationException here, whereas protobuf-lite declares dynamicMethod
        // abstract, so every message there must implement it.
        throw new UnsupportedOperationException();
    }

    public abstract static class BaseBuilder<M extends LiteMessage<M, B>, B extends BaseBuilder<M, B>> {
        public final M defaultMessage;

        protected BaseBuilder(M defaultInstance) {
            this.defaultMessage = defaultInstance;
        }
    }

    /** Parser that builds on a message's default instance. */
    public static final class DefaultParser<M extends LiteMessage<M, ?>> implements MessageParser<M> {
        public final M defaultMessage;

        public DefaultParser(M defaultInstance) {
            this.defaultMessage = defaultInstance;
        }
    }
}
