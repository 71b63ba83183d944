// Stand-in for the media player's Allocation: one buffer that ByteArrayPool hands out.
package unnamed;

public final class PooledBuffer {
    public final byte[] data;

    public PooledBuffer(byte[] data) {
        this.data = data;
    }
}
