/*
 * Hands out fixed-size 65536-byte buffers wrapped in PooledBuffer, takes them back for reuse and
 * counts how many are out. obtain pops a pooled buffer or allocates a new one. recycle and
 * recycleAll push buffers back, grow the backing array when needed and wake waiting threads.
 * setTargetSize and trim cap the pool: when the target shrinks, trimPool drops the idle buffers it
 * no longer needs. Every public method is synchronized on the pool, so the counters and the array
 * are guarded by one lock.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayPool
{

    public int inUseCount;
    public int pooledCount;
    public final boolean enabled;
    public final int bufferSize;
    public PooledBuffer[] pool;
    public final PooledBuffer[] singleArrayHolder;
    public int targetSize;

    public ByteArrayPool()
    {
        ListUtils.checkState(true);
        ListUtils.checkState(true);
        enabled = true;
        bufferSize = 65536;
        pooledCount = 0;
        pool = new PooledBuffer[100];
        singleArrayHolder = new PooledBuffer[1];
    }

    public final synchronized void recycleAll(PooledBuffer[] buffers)
    {
        // The array grows to double its size or to an exact fit, whichever is larger; e.g. 100
        // slots with 95 pooled and 10 returned gives max(200, 105) = 200.
        if (pooledCount + buffers.length >= pool.length)
        {
            pool = Arrays.copyOf(pool, Math.max(pool.length * 2, pooledCount + buffers.length));
        }
        int i = buffers.length;
        for (int j = 0; j < i; j++)
        {
            PooledBuffer buffer = buffers[j];
            boolean sizeMatches;
            // Each returned buffer must have either no data array or one of exactly bufferSize
            // bytes.
            if (buffer.data == null || buffer.data.length == bufferSize)
            {
                sizeMatches = true;
            } else
            {
                sizeMatches = false;
            }
            ListUtils.checkState(sizeMatches);
            PooledBuffer[] slots = pool;
            int k = pooledCount;
            pooledCount = k + 1;
            slots[k] = buffer;
        }

        // Returned buffers stop counting as in use, and notifyAll wakes any thread waiting on this
        // pool's monitor.
        inUseCount -= buffers.length;
        notifyAll();
    }

    public final synchronized void setTargetSize(int i)
    {
        boolean shrinking = false;
        // Only a smaller target triggers trimming; raising it leaves the pooled buffers alone.
        if (i < targetSize)
        {
            shrinking = true;
        }
        targetSize = i;
        if (shrinking)
        {
            trimPool();
        }
    }

    // Drops pooled buffers beyond what the target size still needs.
    public final synchronized void trimPool()
    {
        // Keeps MediaUtil.ceilDivide of the target by the buffer size, less the buffers in use,
        // floored at zero. When more buffers are in use than that quotient, the result is 0 and
        // every idle buffer is dropped.
        int i = Math.max(0, MediaUtil.ceilDivide(targetSize, bufferSize) - inUseCount);
        if (i < pooledCount)
        {
            // Nulls the dropped slots so those buffers can be garbage collected.
            Arrays.fill(pool, i, pooledCount, null);
            pooledCount = i;
        }
    }

    public final synchronized void recycle(PooledBuffer buffer)
    {
        // The one-element holder is shared across calls; holding the lock through recycleAll keeps
        // other threads from overwriting it meanwhile.
        singleArrayHolder[0] = buffer;
        recycleAll(singleArrayHolder);
    }

    public final synchronized void trim()
    {
        if (enabled)
        {
            // Lowers the target to zero, which trims only when the previous target was positive.
            setTargetSize(0);
        }
    }

    public final synchronized PooledBuffer obtain()
    {
        // Counts the buffer as in use first, then reuses the most recently returned one and clears
        // its slot, or else allocates a fresh array.
        inUseCount = inUseCount + 1;
        PooledBuffer buffer;
        if (pooledCount > 0)
        {
            PooledBuffer[] slots = pool;
            int i = pooledCount - 1;
            pooledCount = i;
            buffer = slots[i];
            pool[pooledCount] = null;
        } else
        {
            buffer = new PooledBuffer(new byte[bufferSize]);
        }
        return buffer;
    }

    public final synchronized int getAllocatedBytes()
    {
        // Counts only buffers handed out, not idle pooled ones; e.g. 3 in use gives 196608 bytes.
        return inUseCount * bufferSize;
    }
}
