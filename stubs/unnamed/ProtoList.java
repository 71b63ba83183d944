// Stand-in for protobuf-lite's repeated-field list type (the messages only name it).
package unnamed;

public interface ProtoList {
}
