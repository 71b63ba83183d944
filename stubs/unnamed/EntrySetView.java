// Stand-in for protobuf-lite's SmallSortedMap entry set.
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;

/** A view over the array entries, in order, then the overflow entries; adding and removing go through the map. */
public final class EntrySetView extends AbstractSet {
    public final SmallSortedMap map;

    public EntrySetView(SmallSortedMap map, Object unused) {
        this.map = map;
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean contains(Object o) {
        // A non-entry gives false in this stub, where protobuf's SmallSortedMap entry set casts it
        // and throws ClassCastException. A null value also needs its key present here, where
        // protobuf also counts a missing key as matching a null value.
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) o;
        Object value = map.get(entry.getKey());
        return Objects.equals(value, entry.getValue()) && (value != null || map.containsKey(entry.getKey()));
    }

    @Override
    public boolean add(Object o) {
        if (contains(o)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) o;
        map.put(entry.getKey(), entry.getValue());
        return true;
    }

    @Override
    public boolean remove(Object o) {
        if (!contains(o)) {
            return false;
        }
        map.remove(((Map.Entry) o).getKey());
        return true;
    }

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            int pos = -1;
            boolean canRemove;
            Iterator overflow;

            Iterator overflow() {
                if (overflow == null) {
                    overflow = map.overflowEntries.entrySet().iterator();
                }
                return overflow;
            }

            @Override
            public boolean hasNext() {
                return pos + 1 < map.getArraySize() || (!map.overflowEntries.isEmpty() && overflow().hasNext());
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                canRemove = true;
                return ++pos < map.getArraySize() ? map.getArrayEntry(pos) : overflow().next();
            }

            @Override
            public void remove() {
                if (!canRemove) {
                    throw new IllegalStateException();
                }
                canRemove = false;
                map.checkMutable();
                if (pos < map.getArraySize()) {
                    map.removeArrayEntryAt(pos--);
                } else {
                    overflow().remove();
                }
            }
        };
    }
}
