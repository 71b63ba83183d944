// Stand-in for protobuf-lite's shared empty repeated-field list.
package unnamed;

public final class ProtoListImpl implements ProtoList {
    public static final ProtoListImpl EMPTY = new ProtoListImpl();
}
