/*
 * Comparator over OpenCV point sets, by absolute contour area.
 */
package unnamed;

import org.opencv.core.MatOfPoint2f;
import org.opencv.imgproc.Imgproc;

import java.util.Comparator;

/**
 * Orders candidate document quads by area, largest first, so that DocumentScanner takes the
 * biggest one as the document.
 */
public class QuadSortComparator implements Comparator<MatOfPoint2f> {

    @Override
    public int compare(MatOfPoint2f a, MatOfPoint2f b) {
        // The arguments are swapped in Double.compare, so areas 50 and 200 put 200 first.
        return Double.compare(Math.abs(Imgproc.contourArea(b)), Math.abs(Imgproc.contourArea(a)));
    }
}
