/*
 * An ImageFilter holding three per-channel scale factors that all start at 1.0.
 */
package unnamed;

public class RgbScaleFilter extends ImageFilter
{
    public float[] rgbScale = new float[] { 1.0f, 1.0f, 1.0f };
}
