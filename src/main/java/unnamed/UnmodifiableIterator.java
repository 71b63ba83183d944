/*
 * Base iterator whose remove always throws UnsupportedOperationException, so subclasses supply
 * only hasNext and next.
 */
package unnamed;

import java.util.Iterator;

public abstract class UnmodifiableIterator<E> implements Iterator<E>
{

    public UnmodifiableIterator()
    {
    }

    @Override
    @Deprecated
    public final void remove()
    {
        throw new UnsupportedOperationException();
    }
}
