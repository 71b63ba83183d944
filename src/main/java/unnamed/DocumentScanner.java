package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfInt;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

/**
 * Finds a four-sided document in a bitmap and crops it to a flat rectangle. The OpenCV native
 * library is loaded once, when the class is first used.
 */
public class DocumentScanner {

    /**
     * Shared by every instance. It decides which candidate quad findDocumentQuad returns first.
     */
    public static Comparator<MatOfPoint2f> quadComparator;

    static {
        // This must run before any Mat is created, or the OpenCV Java calls fail to link.
        System.loadLibrary("opencv_java3");
        quadComparator = new QuadSortComparator();
    }

    public DocumentScanner() {
    }

    // Create a bitmap representing pixels contained within supplied corners
    public Bitmap correctPerspective(Bitmap bmp, float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
        // Convert to MatOfPoint2f and sort the points, just in case they
        // weren't provided already
        MatOfPoint2f foundQuad = new MatOfPoint2f();
        foundQuad.fromArray(new Point(x1, y1), new Point(x2, y2), new Point(x3, y3), new Point(x4, y4));

        //convert bitmap to opencv Mat
        Mat matToCrop = BitmapMatConverter.toMat(bmp);
        //compute valid region
        List<Point> foundQuadPoints = foundQuad.toList();
        // The center is the mean of the four corners and is used only to split them into top and
        // bottom pairs.
        int counter = foundQuadPoints.size();
        double sumX = 0d, sumY = 0d;
        for (Point p : foundQuadPoints) {
            sumX += p.x;
            sumY += p.y;
        }
        Point center = new Point(sumX / counter, sumY / counter);
        foundQuadPoints = foundQuad.toList();
        List<Point> topPoints = new ArrayList<>();
        List<Point> bottomPoints = new ArrayList<>();
        for (Point p : foundQuadPoints) {
            // A point exactly on the center's y goes to the bottom list. Exactly two points must
            // land on each side, or get(1) below throws IndexOutOfBoundsException.
            if (p.y < center.y) {
                topPoints.add(p);
            } else {
                bottomPoints.add(p);
            }
        }

        Point tl, tr, bl, br;
        // Within each pair, the smaller x is the left corner. On equal x, get(0) becomes the left
        // corner and get(1) the right.
        tl = topPoints.get(0).x > topPoints.get(1).x ? topPoints.get(1) : topPoints.get(0);
        tr = topPoints.get(0).x > topPoints.get(1).x ? topPoints.get(0) : topPoints.get(1);
        bl = bottomPoints.get(0).x > bottomPoints.get(1).x ? bottomPoints.get(1) : bottomPoints.get(0);
        br = bottomPoints.get(0).x > bottomPoints.get(1).x ? bottomPoints.get(0) : bottomPoints.get(1);

        MatOfPoint2f actualfoundQuad = new MatOfPoint2f();
        // The order tl, tr, br, bl runs clockwise in image coordinates and must match the order of
        // destPointArray.
        actualfoundQuad.fromArray(tl, tr, br, bl);

        Point[] corners = actualfoundQuad.toArray();
        // Side lengths from corners[0..3] = tl, tr, br, bl, giving top, right, bottom and left in
        // that order.
        double top = Math.sqrt((corners[1].x - corners[0].x) * (corners[1].x - corners[0].x) + (corners[1].y - corners[0].y) * (corners[1].y - corners[0].y));
        double right = Math.sqrt((corners[2].x - corners[1].x) * (corners[2].x - corners[1].x) + (corners[2].y - corners[1].y) * (corners[2].y - corners[1].y));
        double bottom = Math.sqrt((corners[3].x - corners[2].x) * (corners[3].x - corners[2].x) + (corners[3].y - corners[2].y) * (corners[3].y - corners[2].y));
        double left = Math.sqrt((corners[0].x - corners[3].x) * (corners[0].x - corners[3].x) + (corners[0].y - corners[3].y) * (corners[0].y - corners[3].y));

        // Get transformation matrix
        Point sizePoint = new Point((top + bottom) / 2, (right + left) / 2);
        // Width is the mean of the top and bottom sides, and height the mean of the left and right
        // sides. For example, top 400 and bottom 380 give a width of 390.
        Size destSize = new Size(sizePoint);
        Mat transformed = Mat.zeros(destSize, matToCrop.type());
        Point point1 = new Point(0, 0);
        Point point2 = new Point(transformed.cols(), 0);
        Point point3 = new Point(transformed.cols(), transformed.rows());
        Point point4 = new Point(0, transformed.rows());

        // Destination corners follow the same clockwise order as actualfoundQuad, so each source
        // corner maps to its matching output corner.
        Point[] destPointArray = new Point[]{point1, point2, point3, point4};
        MatOfPoint2f destMatOfPoint = new MatOfPoint2f();
        destMatOfPoint.fromArray(destPointArray);
        // Apply perspective transformation, writing to transformed
        Mat transmtx = Imgproc.getPerspectiveTransform(actualfoundQuad, destMatOfPoint);
        Imgproc.warpPerspective(matToCrop, transformed, transmtx, destSize);

        Bitmap bitmap = Bitmap.createBitmap(transformed.cols(), transformed.rows(), Bitmap.Config.ARGB_8888);
        org.opencv.android.Utils.matToBitmap(transformed, bitmap);

        return bitmap;
    }

    /**
     * Finds a single document in frame.
     *
     * @param bmp The bitmap to scan
     * @return The four corner points of the found boundary in the original mat, or null if none was found
     */
    public MatOfPoint2f findDocumentQuad(Bitmap bmp) {
        //convert bitmap to opencv Mat
        Mat img = BitmapMatConverter.toMat(bmp);
        // Downscale the image - easier to compute in realtime
        int maxSize = 600;
        // The longer side is scaled to 600. For example, 1200x900 gives scale 0.5 and 600x450.
        // Smaller images are scaled up.
        double scale = maxSize / (double) Math.max(img.width(), img.height());
        Size downscaleSize = new Size(img.width() * scale, img.height() * scale);
        Mat downscaleImg = new Mat(downscaleSize, img.type());
        Imgproc.resize(img, downscaleImg, downscaleSize);
        // Use a median filter to blur, but leave edges sharp
        Mat medianBlur = new Mat();
        // The aperture of 9 must be odd for medianBlur.
        Imgproc.medianBlur(downscaleImg, medianBlur, 9);
        // Single-channel target. Each pass copies one colour channel of medianBlur into it.
        Mat out = new Mat(medianBlur.size(), CvType.CV_8UC1);
        // Use a low threshold canny edge detector to find candidate boundaries
        Mat canny = new Mat();
        // Store the detected contours into this variable
        List<MatOfPoint> contours = new ArrayList<>();
        // This list will store the corners of our documents
        List<MatOfPoint2f> covers = new ArrayList<>();
        List<Mat> blurredChannel = new ArrayList<>();
        blurredChannel.add(medianBlur);
        List<Mat> out_chanel = new ArrayList<>();
        out_chanel.add(out);
        // Area is counted in downscaled pixels, the same scale as the contours.
        int imageArea = downscaleImg.rows() * downscaleImg.cols();
        // Expects at least three channels. The pair {c, 0} copies source channel c into channel 0
        // of out.
        for (int c = 0; c < 3; c++) {
            int[] arrch = {c, 0};
            Core.mixChannels(blurredChannel, out_chanel, new MatOfInt(arrch));
            // Try with both edge detection using Canny, and normal binary thresholding - seems to give the
            // best results this way
            for (int l = 0; l < 2; l++) {
                if (l == 0) {
                    // Canny detector with low thresholds
                    Imgproc.Canny(out, canny, 10, 20);
                    // Dilate helps to remove potential holes between edge segments
                    Imgproc.dilate(canny, canny, Mat.ones(new Size(3, 3), CvType.CV_8U));
                } else {
                    // Binarise at mid gray (l is 1 here)
                    Imgproc.threshold(out, canny, l * 255 / 2, 255, Imgproc.THRESH_BINARY);
                }
                // Find contours and store them all as a list of 2D points
                Imgproc.findContours(canny, contours, new Mat(), Imgproc.RETR_LIST, Imgproc.CHAIN_APPROX_SIMPLE);

                // Each contour is simplified with a tolerance of 2% of its perimeter. A perimeter
                // of 1000 gives 20 px.
                for (MatOfPoint contour : contours) {
                    MatOfPoint2f c2f = new MatOfPoint2f();
                    contour.convertTo(c2f, CvType.CV_32FC2);
                    double peri = Imgproc.arcLength(c2f, true);
                    MatOfPoint2f approx = new MatOfPoint2f();
                    Imgproc.approxPolyDP(c2f, approx, peri * 0.02, true);
                    MatOfPoint test = new MatOfPoint();
                    // isContourConvex is given these integer points.
                    approx.convertTo(test, CvType.CV_32S);
                    boolean exit = true;
                    if (approx.rows() == 4) {
                        double area = Math.abs(Imgproc.contourArea(approx));
                        // Keep only convex quads covering between 20% and 98% of the image
                        if (!(area < 0.2 * imageArea) && !(area > imageArea * 0.98)
                                && Imgproc.isContourConvex(test)) {
                            // Convert `approx` to a Point[]
                            Point[] points = approx.toArray();
                            // Measures the cosine at the corners points[1], points[2] and
                            // points[3], each against its two neighbours.
                            double maxCosine = 0;
                            for (int j = 2; j < 5; j++) {
                                Point A = points[j % 4];
                                Point B = points[j - 2];
                                Point C = points[j - 1];
                                double dx1 = A.x - C.x;
                                double dy1 = A.y - C.y;
                                double dx2 = B.x - C.x;
                                double dy2 = B.y - C.y;
                                // The 1e-10 term keeps the division finite when two points
                                // coincide.
                                double angle = Math.abs((dx1 * dx2 + dy1 * dy2) / Math.sqrt((dx1 * dx1 + dy1 * dy1)
                                        * (dx2 * dx2 + dy2 * dy2) + 1e-10));
                                maxCosine = Math.max(angle, maxCosine);
                            }
                            // A cosine below 0.3 means the angle lies between about 72.5 and 107.5
                            // degrees.
                            if (maxCosine < 0.3) {
                                exit = true;
                            } else {
                                exit = false;
                            }
                        } else exit = false;
                    } else exit = false;
                    if (exit) {
                        // Add corner to list for later
                        covers.add(approx);
                    }
                }
            }
        }
        // Returns null when no contour in any channel or pass qualified.
        if (covers.size() == 0) {
            return null;
        }
        // The comparator's first element is taken as the document.
        Collections.sort(covers, quadComparator);
        MatOfPoint2f foundQuad = covers.get(0);
        //convert coordinates into the bmp scale
        double inverseScaleFactor = 1d / scale;
        List<Point> foundQuadPoints = foundQuad.toList();
        List<Point> transformedPoints = new ArrayList<>();
        for (Point p : foundQuadPoints) {
            transformedPoints.add(new Point(p.x * inverseScaleFactor, p.y * inverseScaleFactor));
        }
        MatOfPoint2f actualfoundQuad = new MatOfPoint2f();
        actualfoundQuad.fromList(transformedPoints);

        return actualfoundQuad;
    }
}
