// Stand-in for protobuf-lite's marker interface shared by a message and its builder.
package unnamed;

public interface LiteMessageOrBuilder {
}
