// Stand-in for the image-filter library's base filter that RgbScaleFilter extends.
package unnamed;

public class ImageFilter {
}
