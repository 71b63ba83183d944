// Stand-in for the media player's SampleExtrasHolder: a read sample's size, offsets and crypto data.
package unnamed;

public final class SampleExtras {
    public int size;
    public long offset;
    public long nextOffset;
    public CryptoData cryptoData;
}
