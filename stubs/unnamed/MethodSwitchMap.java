// Stand-in for protobuf-lite's switch map of the method to invoke.
package unnamed;

/**
 * Method index i (1-7, in the runtime's order: get the initialised flag, set it, build the message
 * info, new instance, new builder, default instance, parser) selects case methodOrdinals[i - 1] of a
 * message's switch.
 */
public final class MethodSwitchMap {
    public static final int[] methodOrdinals = {6, 7, 3, 1, 2, 4, 5};
    public static final int[] ordinals = methodOrdinals;
}
