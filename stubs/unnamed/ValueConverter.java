// Stand-in for protobuf-lite's list-adapter converter type (the messages only name it).
package unnamed;

public interface ValueConverter<F, T> {
}
