/*
 * A growable list of primitive longs that starts with 32 slots, doubles its capacity when full and
 * checks each read against the number of added elements.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayList {
    public long[] elements;
    public int size;

    public LongArrayList() {
        this.elements = new long[32];
        this.size = 0;
    }

    public final void add(long j) {
        int length = this.elements.length;
        int i = this.size;
        // Capacity doubles only when the array is full, so the 33rd add grows the storage from 32
        // to 64 slots.
        if (length == i) {
            this.elements = Arrays.copyOf(this.elements, i << 1);
        }
        long[] jArr = this.elements;
        int i2 = this.size;
        this.size = i2 + 1;
        jArr[i2] = j;
    }

    public final long get(int i) {
        int i2 = this.size;
        // Reads are checked against size, not capacity, so slots that were allocated but never
        // filled still throw.
        if (i < 0 || i >= i2) {
            throw new IndexOutOfBoundsException(ViewUtils.formatMessage(46, "Invalid index ", i, ", size is ", i2));
        }
        return this.elements[i];
    }
}
