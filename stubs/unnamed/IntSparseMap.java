// Stand-in for the persistence library's int-keyed sparse map: androidx.collection's SparseArrayCompat.
package unnamed;

import androidx.collection.SparseArrayCompat;

public class IntSparseMap<E> extends SparseArrayCompat<E> {
    public IntSparseMap(int initialCapacity) {
        super(initialCapacity);
    }
}
