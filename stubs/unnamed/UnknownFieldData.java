// Stand-in for protobuf-lite's unknown-field set, only named as a field type (its schema is not in the first commit).
package unnamed;

public final class UnknownFieldData {
}
