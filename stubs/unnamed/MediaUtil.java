// Stand-in for the media player's Util.ceilDivide.
package unnamed;

public final class MediaUtil {
    public static int ceilDivide(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }
}
