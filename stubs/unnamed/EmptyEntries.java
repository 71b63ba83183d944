// Stand-in for protobuf-lite's shared empty entry iterable that SmallSortedMap hands out.
package unnamed;

import java.util.Collections;

public final class EmptyEntries {
    public static final Iterable ITERABLE = Collections.emptyList();
}
