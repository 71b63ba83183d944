// Stand-in for the media player's DecoderInputBuffer: the sample data with its time and flags.
package unnamed;

import java.nio.ByteBuffer;

public final class SampleBuffer {
    public ByteBuffer data;
    public long timeUs;
    public int flags;
}
