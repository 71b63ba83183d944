// Stand-in for protobuf-lite's marker interface of a message's enum.
package unnamed;

public interface LiteEnum {
}
