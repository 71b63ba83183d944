// Stand-in for protobuf-lite's shared empty field value that SettingsProto's constructor reads.
package unnamed;

public final class FieldDefaults {
    public static final FieldDefaults INSTANCE = new FieldDefaults();
}
