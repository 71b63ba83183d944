/*
 * Map ordered by Comparable keys. The smallest keys, up to maxArraySize of them, live in a sorted
 * list searched by binary search, and larger keys spill into an overflow map. The overflow map
 * starts as a shared empty map and becomes a TreeMap, with a descending view, on its first write.
 * Puts and removes move entries between the two parts so the list stays full while overflow
 * entries exist. Once isImmutable is set, every mutating method throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SmallSortedMap extends AbstractMap {

    /**
     * Kept sorted by key, and holds at most maxArraySize entries.
     */
    public List<SortedMapEntry> entryList = Collections.emptyList();

    public Map overflowEntries = Collections.emptyMap();

    public Map overflowEntriesDescending;

    public boolean isImmutable;

    /**
     * Volatile so a view created lazily by one thread is seen whole by others.
     */
    public volatile EntrySetView entrySetView;

    public final int maxArraySize;

    /**
     * After removing from the list, the smallest overflow entry (the first in the TreeMap's order)
     * is appended at the end. This keeps the list sorted only because every overflow key is larger
     * than every list key.
     */
    private final Object removeAndPullOverflow(int index) {
        throwIfImmutable();
        Object removedValue = this.entryList.remove(index).value;
        if (!this.overflowEntries.isEmpty()) {
            Iterator iterator = getOverflowEntriesMutable().entrySet().iterator();
            Map.Entry overflowEntry = (Map.Entry) iterator.next();
            SortedMapEntry movedEntry = new SortedMapEntry(this, (Comparable) overflowEntry.getKey(), overflowEntry.getValue());
            this.entryList.add(movedEntry);
            iterator.remove();
        }
        return removedValue;
    }

    private final void throwIfImmutable() {
        if (this.isImmutable) {
            throw new UnsupportedOperationException();
        }
    }

    public static void ensureMutable(SmallSortedMap map) {
        map.checkMutable();
    }

    /**
     * The descending map starts empty and is replaced together with the overflow map in
     * getOverflowEntriesMutable.
     */
    public SmallSortedMap(int maxArraySize) {
		this.maxArraySize = maxArraySize;
		this.overflowEntries = Collections.emptyMap();
		this.overflowEntriesDescending = Collections.emptyMap();
	}

    @Override
    public void clear() {
        checkMutable();
        // Emptiness checks leave the initial empty collections untouched.
        if (!this.entryList.isEmpty()) {
            this.entryList.clear();
        }
        if (!this.overflowEntries.isEmpty()) {
            this.overflowEntries.clear();
        }
    }

	@Override
	public boolean containsKey(Object key) {
		// Keys must be Comparable, or this cast throws ClassCastException.
		Comparable comparableKey = (Comparable) key;
		return (binarySearch(comparableKey) >= 0) || (this.overflowEntries.containsKey(comparableKey));
	}

	public final SortedMap getOverflowEntriesMutable() {
		checkMutable();
		// Switch to a sorted map the first time overflow entries are written
		if (this.overflowEntries.isEmpty() && !(this.overflowEntries instanceof TreeMap)) {
			this.overflowEntries = new TreeMap();
			this.overflowEntriesDescending = ((TreeMap) this.overflowEntries).descendingMap();
		}
		return (SortedMap) this.overflowEntries;
	}

	@Override
	public Set entrySet() {
		// Created once, then every caller gets the same view, which reads the live map.
		if (this.entrySetView == null) {
			this.entrySetView = new EntrySetView(this, null);
		}
		return this.entrySetView;
	}

    public final Iterable getOverflowIterable() {
        // Using the shared empty iterable avoids touching the initial empty map's entry set.
        return this.overflowEntries.isEmpty() ? EmptyEntries.ITERABLE : this.overflowEntries.entrySet();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SmallSortedMap)) {
            return super.equals(other);
        }
        SmallSortedMap otherMap = (SmallSortedMap) other;
        int i = size();
        if (i != otherMap.size()) {
            return false;
        }
        // Maps of equal size whose lists differ in length fall back to a generic entry-set
        // comparison.
        int j = getArraySize();
        if (j != otherMap.getArraySize()) {
            return entrySet().equals(otherMap.entrySet());
        }
        // With equal list lengths, pairs are compared by position. This works because both lists
        // are sorted by key.
        for (int k = 0; k < j; k++) {
            if (!getArrayEntry(k).equals(otherMap.getArrayEntry(k))) {
                return false;
            }
        }
        if (j != i) {
            return this.overflowEntries.equals(otherMap.overflowEntries);
        }
        return true;
    }

    @Override
    public Object get(Object key) {
        Comparable comparableKey = (Comparable) key;
        int i = binarySearch(comparableKey);
        if (i >= 0) {
            return this.entryList.get(i).value;
        }
        return this.overflowEntries.get(comparableKey);
    }

	@Override
	public int hashCode() {
		int i = getArraySize();
		int j = 0;
		for (int k = 0; k < i; k++) {
			j += this.entryList.get(k).hashCode();
		}
		// The overflow map's hash is added only when it has entries.
		if (this.overflowEntries.size() > 0) {
			j += this.overflowEntries.hashCode();
		}
		return j;
	}

	public final int getArraySize() {
		return this.entryList.size();
	}

	@Override
	public Object put(Object key, Object value) {
		return putEntry((Comparable) key, value);
	}

	/**
	 * Returns the previous value for the key, or null. If the key already exists, its entry's
	 * value is replaced in place. Otherwise the insertion point from binarySearch decides the
	 * target. A point at or beyond maxArraySize sends the entry to overflow. A point inside the
	 * list inserts there, first evicting the last list entry to overflow if the list is full. With
	 * maxArraySize 2 and list [2,5], putting 3 evicts 5 to overflow and gives [2,3]. Putting 7
	 * then yields point 2 and goes to overflow.
	 */
	public final Object putEntry(Comparable key, Object value) {
		throwIfImmutable();
		Object previousValue;
		int i = binarySearch(key);
		if (i >= 0) {
			SortedMapEntry existingEntry = this.entryList.get(i);
			// Checks the mutability of the map that owns the entry being updated.
			ensureMutable(existingEntry.map);
			previousValue = existingEntry.value;
			existingEntry.value = value;
		} else {
			throwIfImmutable();
			if (this.entryList.isEmpty()) {
				if (!(this.entryList instanceof ArrayList)) {
					// The list becomes a real ArrayList on the first insert, sized for
					// maxArraySize.
					this.entryList = new ArrayList(this.maxArraySize);
				}
			}
			// Decodes binarySearch's -(point+1) result back into the insertion point.
			int j = -(i + 1);
			if (j >= this.maxArraySize) {
				return getOverflowEntriesMutable().put(key, value);
			}
			int k = this.entryList.size();
			int l = this.maxArraySize;
			if (k == l) {
				SortedMapEntry evictedEntry = this.entryList.remove(-1 + this.maxArraySize);
				getOverflowEntriesMutable().put(evictedEntry.key, evictedEntry.value);
			}
			SortedMapEntry newEntry = new SortedMapEntry(this, key, value);
			this.entryList.add(j, newEntry);
			previousValue = null;
		}
		return previousValue;
	}

	@Override
	public Object remove(Object key) {
		checkMutable();
		Comparable comparableKey = (Comparable) key;
		int i = binarySearch(comparableKey);
		if (i >= 0) {
			return removeArrayEntryAt(i);
		}
		// An empty overflow map is not touched, so a missing key returns null.
		if (this.overflowEntries.isEmpty()) {
			return null;
		}
		return this.overflowEntries.remove(comparableKey);
	}

	@Override
	public int size() {
		int i = this.entryList.size();
		int j = this.overflowEntries.size();
		return i + j;
	}

	public final Map.Entry getArrayEntry(int index) {
		return this.entryList.get(index);
	}

	public final Object removeArrayEntryAt(int index) {
		return removeAndPullOverflow(index);
	}

	// Returns the index of the key, or -(insertion point + 1) when absent
	public final int binarySearch(Comparable key) {
		int i = -1 + this.entryList.size();
		int k;
		if (i >= 0) {
			k = key.compareTo(this.entryList.get(i).key);
			if (k > 0) {
				return -(i + 2);
			}
			if (k == 0) {
				return i;
			}
		}
		int j = 0;
		while (j <= i) {
			k = (j + i) / 2;
			int m = key.compareTo(this.entryList.get(k).key);
			if (m < 0) {
				i = k - 1;
			} else if (m > 0) {
				j = k + 1;
			} else {
				return k;
			}
		}
		return -(j + 1);
	}
	
	public final void checkMutable() {
		throwIfImmutable();
	}
	
}
