package arel;

/**
 * This class allows checking if a ray intersects a triangle.
 */
public class TriangleIntersector {

  /**
   * Determines if a ray intersects a triangle.
   * 
   * @param from
   *          the initial point of the ray
   * @param direction
   *          the direction of the ray
   * @param point1
   *          the first corner of the triangle
   * @param point2
   *          the second corner of the triangle
   * @param point3
   *          the third corner of the triangle
   * @param result
   *          this LevelMeter is filled with the (single) intersection point if it exists
   * @return 0 if the triangle is degenerate or the ray is parallel to its plane, 1 if the ray hits the triangle plane but not the triangle itself (or on error), or 2 if they intersect (in which case the result LevelMeter is filled in)
   */
  public static int findIntersection(Vector3 from, Vector3 direction, Vector3 point1, Vector3 point2, Vector3 point3, LevelMeter result) {
    try {
      // Use point1 as the origin
      Vector3 origin = new Vector3(point1);
      Vector3 v1 = new Vector3();
      v1.setDifference(point2, origin);
      Vector3 v2 = new Vector3();
      v2.setDifference(point3, origin);
      Vector3 temp1 = new Vector3(v1);
      Vector3 temp2 = new Vector3(v2);
      if (temp1.length() < 0.001f) return 0;
      temp1.normalize();
      Vector3 temp3 = new Vector3(temp1);
      temp3.scale(temp1.dot(temp2));
      // we have normalized temp1. If v2 ended up pointing along temp1
      // (due to v1 and v2 being collinear), then temp2 will be small
      // after subtracting the component of temp2 along temp1. In this
      // case, the vertices are collinear and thus we very likely have
      // an invalid triangle.
      temp2.subtract(temp3);
      if (temp2.length() < 0.001f) return 0;
      temp2.normalize();
      Vector3 rel_from = new Vector3();
      rel_from.setDifference(from, origin);
      Matrix3 mtx = new Matrix3();
      mtx.setColumn(0, temp1);
      mtx.setColumn(1, temp2);
      Vector3 negDirection = new Vector3(direction);
      negDirection.scale(-1.0f);
      mtx.setColumn(2, negDirection);

      if (!mtx.invert()) return 0;
      Vector3 checkvec = new Vector3();
      mtx.transform(rel_from, checkvec);

      Point2 checkvec2 = new Point2(checkvec.getX(), checkvec.getY());

      Point2[] v = new Point2[3];
      v[0] = new Point2(0.0f, 0.0f);
      v[1] = new Point2(v1.dot(temp1), v1.dot(temp2));
      v[2] = new Point2(v2.dot(temp1), v2.dot(temp2));

      if (!(Math.abs(v[1].y()) < 0.001f)) return 1;

      // We now have v1 along the x axis: base the triangle on v1

      // First, check that for each edge the point is on the same side
      // as the opposite corner
      for (int i = 0; i < 3; i++) {
        if (!sameSide(v[i], v[(i + 1) % 3], v[(i + 2) % 3], checkvec2)) return 1;
      }
      if (    !(Math.abs(v[2].y()) > 0.001f)
          || !(Math.abs(v[1].x()) > 0.001f)
          ) return 1;

      // Now interpolate first between v0 and v1, then between v0 and v2

      float scalerOf2 = checkvec2.y() / v[2].y();
      // (the Y coordinates may differ if the point is outside the triangle,
      // in which case the result will automatically fall outside the triangle)

      float scaler = (checkvec2.x() - scalerOf2 * v[2].x()) / v[1].x();

      v1.scale(scaler);
      v2.scale(scalerOf2);
      Vector3 v3 = origin; // reuse, don't just allocate a new one
      v3.add(v1);
      v3.add(v2);
      result.addListener(v3);
      result.setLevel(checkvec.getZ());
      return 2;
    }
    catch (Exception e) {
      return 1;
    }
  }

  /**
   * Checks if the point p1 is on the same side as p2 of the line defined by (l1, l2)
   */
  private static boolean sameSide(Point2 l1, Point2 l2, Point2 p1, Point2 p2) {
    try {
    float dy2 = l2.y() - l1.y();
    float dx2 = l2.x() - l1.x();
    float dx1 = l1.x() - p1.x();
    float dx2o = l1.x() - p2.x();
    // we compare slopes. If dx2 is small the slope may be
    // big, and we'll get a drastic change if dx1/dx2o end up small this way
    // Thus we put this case aside
    if (Math.abs(dx2) < 0.001f) {

      if (Math.abs(dx1) < 0.001f || Math.abs(dx2o) < 0.001f) return true;
      if (SignUtil.sign(dx1) != SignUtil.sign(dx2o)) return false;
      return true;
    }
    float slope = dy2 / dx2;
    float rel1 = p1.y() - l1.y() - slope * (p1.x() - l1.x());
    float rel2 = p2.y() - l1.y() - slope * (p2.x() - l1.x());
    if (Math.abs(rel1) < 0.001f || Math.abs(rel2) < 0.001f) return true;
    if (SignUtil.sign(rel1) != SignUtil.sign(rel2)) return false;
    return true;
    }
    catch (Exception e) { return false; }
  }
}
