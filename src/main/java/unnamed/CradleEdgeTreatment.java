package unnamed;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

/** An edge treatment that creates cradled edges. */
public class CradleEdgeTreatment extends EdgeTreatment implements Cloneable {

  public float cradleWidth;
  /**
   * Defaults to 0, so until set, getEdgePath draws a straight edge.
   */
  public float cradleDepth;
  public float cradleVerticalOffset;
  public float edgeRadius;
  public float edgeOffset;

  public CradleEdgeTreatment(float cradleWidth, float edgeRadius, float cradleVerticalOffset) {
    this.cradleWidth = cradleWidth;
    this.edgeRadius = edgeRadius;
    setCradleVerticalOffset(cradleVerticalOffset);
    edgeOffset = 0;
  }

  /**
   * Set positive vertical offset for the cradle from the top line.
   *
   * @param cradleVerticalOffset positive vertical offset for the cradle
   */
  public void setCradleVerticalOffset(float cradleVerticalOffset) {
    // Zero is accepted. Only negative values throw.
    if (cradleVerticalOffset < 0) {
      throw new IllegalArgumentException("cradleVerticalOffset must be positive.");
    }
    this.cradleVerticalOffset = cradleVerticalOffset;
  }

  /** Allows for the treatment to be offset from its original position by the given amount */
  public void setEdgeOffset(float offset) {
    // Shifts the cradle center along the edge. There is no range check.
    edgeOffset = offset;
  }

  /**
   * @param length The length of the edge
   * @param center The center of the edge
   * @param shapeInterpolation The interpolation factor of the shape
   * @param shapePath A path to add edges to
   */
  @Override
  public void getEdgePath(
      float length, float center, float shapeInterpolation, ShapePath shapePath) {
    if (cradleDepth == 0) {
      // Create simple edge if no dip depth is set.
      shapePath.lineTo(length, 0);
      return;
    }

    // Width 10 and depth 4 give a diameter of 24 and a radius of 12.
    float cradleDiameter = cradleWidth * 2 + cradleDepth;
    float cradleRadius = cradleDiameter / 2;
    float scaledEdgeRadius = shapeInterpolation * edgeRadius;
    float cradleCenter = center + edgeOffset;
    float verticalOffset =
        FloatArithmetic.combine(1, shapeInterpolation, cradleRadius, cradleVerticalOffset * shapeInterpolation);
    // When the offset reaches the radius, the cradle no longer dips below the edge, so the edge
    // stays straight.
    if (verticalOffset / cradleRadius >= 1) {
      // No edge should be drawn
      shapePath.lineTo(length, 0);
      return;
    }

    // Horizontal distance between the cradle center and the rounded corner centers
    float distanceBetweenCenters = cradleRadius + scaledEdgeRadius;
    float distanceY = verticalOffset + scaledEdgeRadius;
    // By Pythagoras, radius 12, edge radius 2 and offset 6 give 14, 8 and about 11.49. The square
    // root stays real because verticalOffset is below cradleRadius here.
    float distanceX =
        (float) Math.sqrt(distanceBetweenCenters * distanceBetweenCenters - distanceY * distanceY);
    float leftCornerCenter = cradleCenter - distanceX;
    float rightCornerCenter = cradleCenter + distanceX;

    // With those numbers, the corner arc is about 55.2 degrees and the cradle arc about 34.8
    // degrees.
    float cornerArcAngle = (float) Math.toDegrees(Math.atan(distanceX / distanceY));
    float cradleArcAngle = 90 - cornerArcAngle;

    // The path is drawn in order: left corner, cradle, right corner, then the rest of the edge.
    // Each segment starts where the previous one ended.
    shapePath.lineTo(leftCornerCenter, 0);
    float cornerDiameter = scaledEdgeRadius * 2;
    shapePath.addArc(
        leftCornerCenter - scaledEdgeRadius,
        0,
        leftCornerCenter + scaledEdgeRadius,
        cornerDiameter,
        270,
        cornerArcAngle);
    shapePath.addArc(
        cradleCenter - cradleRadius,
        -cradleRadius - verticalOffset,
        cradleCenter + cradleRadius,
        cradleRadius - verticalOffset,
        180 - cradleArcAngle,
        cradleArcAngle * 2 - 180);
    shapePath.addArc(
        rightCornerCenter - scaledEdgeRadius,
        0,
        rightCornerCenter + scaledEdgeRadius,
        cornerDiameter,
        270 - cornerArcAngle,
        cornerArcAngle);

    shapePath.lineTo(length, 0);
  }
}
