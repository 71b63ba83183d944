// Stand-in for a protobuf-lite sub-message of ProtoMessage, only named as a field type (its schema is not in this project).
package unnamed;

public final class InfoMessage {
}
