// Stand-in for the ad SDK's object wrapper handed across the binder: holds the object in process (ad services are not rebuilt here).
package unnamed;

public class WrappedObject<T> implements RemoteObjectWrapper {
    public final T value;

    public WrappedObject(T value) {
        this.value = value;
    }

    /** The wrapped object, or null for a null wrapper. */
    public static Object unwrap(RemoteObjectWrapper wrapper) {
        return wrapper == null ? null : ((WrappedObject<?>) wrapper).value;
    }
}
