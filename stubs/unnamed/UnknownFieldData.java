// Stand-in for protobuf-lite's unknown-field set, only named as a field type (its schema is not in this project).
package unnamed;

public final class UnknownFieldData {
}
