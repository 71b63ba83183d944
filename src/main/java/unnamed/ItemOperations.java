/*
 * Declares per-item operations on T: size, writing to an OutputWriter, comparison, removal,
 * moving, emptiness checks and index lookup.
 */
package unnamed;

import java.io.IOException;

public abstract interface ItemOperations<T>
{
	public abstract int getSize(T t);

	public abstract void writeItem(T t, OutputWriter writer) throws IOException;

	public abstract boolean isSame(T t, T other);

	public abstract void removeItem(T t);

	public abstract void moveItem(T t, T other);

	public abstract boolean isEmpty(T t);

	public abstract int getIndex(T t);
}
