// Stand-in for protobuf-lite's message parser type (the messages only name it; nothing is parsed).
package unnamed;

public interface MessageParser<M> {
}
