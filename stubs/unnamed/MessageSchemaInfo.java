// Stand-in for protobuf-lite's raw message info: a default instance with its schema string and objects.
package unnamed;

/** Kept as given: the schema strings are blank here and nothing decodes them. */
public final class MessageSchemaInfo {
    public final LiteMessage<?, ?> defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageSchemaInfo(LiteMessage<?, ?> defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
