// Stand-in for ML Kit's input image (InputImage): a bitmap and its rotation in degrees.
package unnamed;

import android.graphics.Bitmap;

public class qz6 {
    public final Bitmap bitmap;
    public final int rotationDegrees;

    public qz6(Bitmap bitmap, int rotationDegrees) {
        this.bitmap = bitmap;
        this.rotationDegrees = rotationDegrees;
    }
}
