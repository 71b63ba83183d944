/*
 * Keeps one reference count per index and reports which indices turned on or off. increment and
 * decrement return true and set changed when a count moves from 0 to 1 or from 1 to 0.
 * collectChanges compares counts with the saved states and fills the shared changes array. It then
 * returns null until clearPending is called. Every method locks on this object.
 */
package unnamed;

import java.util.Arrays;

/**
 * This class keeps track of the reference count of Objects and checks
 * whether an object should be enabled or disabled.
 */

public class RefCountTracker
{
    /**
     * Indexed by the values given to increment and decrement; an index outside 0 to size - 1
     * throws ArrayIndexOutOfBoundsException.
     */
    public final long[] counts;
    /**
     * Whether each index counted as enabled (count above 0) at the last collectChanges.
     */
    public final boolean[] states;
    /**
     * Reused on every collect; the array returned by collectChanges is this same object.
     */
    public final int[] changes;

    /**
     * Set by collectChanges and cleared only by clearPending; while set, collectChanges returns
     * null and leaves changes untouched.
     */
    public boolean pending;
    public boolean changed;

    public RefCountTracker( int size )
    {
        counts = new long[ size ];
        states = new boolean[ size ];
        changes = new int[ size ];

        Arrays.fill( counts, 0 );
        Arrays.fill( states, false );
    }

    public boolean increment( int... indices )
    {
        synchronized( this )
        {
            boolean enabled = false;
            for ( int i : indices )
            {
                long count = counts[i] + 1;
                counts[i] = count;

                // Only the step from 0 to 1 counts: three increments of the same index report true
                // once, on the first.
                if ( count == 1 )
                {
                    enabled = true;
                    changed = true;
                }
            }

            return enabled;
        }
    }

    public boolean decrement( int... indices )
    {
        synchronized( this )
        {
            boolean disabled = false;
            for ( int i : indices )
            {
                long count = counts[i] - 1;
                counts[i] = count;

                // Only a count that lands exactly on 0 is reported; a count already at 0 goes to
                // -1 and is not reported.
                if ( count == 0 )
                {
                    disabled = true;
                    changed = true;
                }
            }

            return disabled;
        }
    }

    public int[] collectChanges()
    {
        synchronized( this )
        {
            // Returns null when nothing has moved across 0 since the last collect, or when the
            // previous result has not yet been released with clearPending.
            if ( !changed || pending )
                return null;

            // 1 = became enabled, 2 = became disabled, 0 = unchanged
            for ( int i = 0, changesLength = counts.length; i < changesLength; i++ )
            {
                // Example: count 2 with a saved state of false gives 1, and count 0 with a saved
                // state of true gives 2. An index that went 0 to 1 and back to 0 between collects
                // sets changed but yields 0.
                final boolean state = counts[i] > 0;
                if ( state != states[i] )
                    changes[i] = state ? 1 : 2;
                else
                    changes[i] = 0;

                states[i] = state;
            }

            pending = true;
            changed = false;

            return changes;
        }
    }

    public void clearPending()
    {
        synchronized( this )
        {
            pending = false;
        }
    }
}
