/*
 * Immutable width, height and fluid-height flag, plus a parser that reads a JSON array of such
 * objects from a JsonReader into a list.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ResponsiveSize {
    public final int width;
    public final int height;
    public final boolean isFluidHeight;

    public ResponsiveSize(int width, int height, boolean isFluidHeight) {
        this.width = width;
        this.height = height;
        this.isFluidHeight = isFluidHeight;
    }

    /**
     * Expects the reader at an array of objects; the result keeps array order and is empty for an
     * empty array. Missing keys leave width 0, height 0, fluid false. Example:
     * [{"width":320,"height":50}] gives one 320 by 50 size that is not fluid.
     */
    public static List<ResponsiveSize> parseList(JsonReader reader) throws IllegalStateException, IOException, NumberFormatException {
        List<ResponsiveSize> responsiveSizes = new ArrayList<>();

        reader.beginArray();
        while (reader.hasNext()) {
            reader.beginObject();
            int width = 0;
            int height = 0;
            boolean isFluidHeight = false;
            while (reader.hasNext()) {
                String name = reader.nextName();

                if ("width".equals(name)) {
                    // nextInt throws if the value is not an int, for example a string that is not
                    // a number or a fraction; the reader's exception ends the whole parse.
                    width = reader.nextInt();
                } else if ("height".equals(name)) {
                    height = reader.nextInt();
                } else if ("is_fluid_height".equals(name)) {
                    isFluidHeight = reader.nextBoolean();
                } else {
                    // Unknown keys are skipped, nested values included, so extra fields do not
                    // break parsing.
                    reader.skipValue();
                }
            }

            reader.endObject();

            responsiveSizes.add(new ResponsiveSize(width, height, isFluidHeight));
        }

        reader.endArray();

        return responsiveSizes;
    }
}
