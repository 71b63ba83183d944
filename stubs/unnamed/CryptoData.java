// Stand-in for the media player's CryptoData: the encryption details kept with a queued sample.
package unnamed;

public final class CryptoData {
}
