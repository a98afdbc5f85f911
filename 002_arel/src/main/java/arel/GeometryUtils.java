package arel;

/**
 * Provides static utility methods for line/triangle intersection tests.
 */
public class GeometryUtils {

    /**
     * Intersects a line, given by a start point and a direction vector, with a triangle.
     *
     * The triangle is expressed in a normalized basis of its plane, the line is
     * solved against that basis, and the resulting point is then tested against
     * the triangle in plane coordinates.
     *
     * @param lineStart The start point of the line.
     * @param lineDirection The direction vector of the line.
     * @param v0 The first vertex of the triangle.
     * @param v1 The second vertex of the triangle.
     * @param v2 The third vertex of the triangle.
     * @param output Receives the intersection point and the line parameter on a hit.
     * @return An integer indicating the intersection status:
     * <ul>
     * <li>{@code 0}: The triangle is degenerate or the system cannot be inverted.</li>
     * <li>{@code 1}: The line misses the triangle, or an error occurred.</li>
     * <li>{@code 2}: The line hits the triangle; {@code output} has been filled.</li>
     * </ul>
     */
    public static int computeIntersection(Vector3 lineStart, Vector3 lineDirection, Vector3 v0, Vector3 v1, Vector3 v2, ProfileHolder output) {
        int mode = Config2.mode;
        try {
            Vector3 v0Relative = new Vector3(v0);

            Vector3 edge01 = new Vector3();
            edge01.setDifference(v1, v0Relative);

            Vector3 edge02 = new Vector3();
            edge02.setDifference(v2, v0Relative);

            Vector3 basisX = new Vector3(edge01);

            Vector3 basisY = new Vector3(edge02);

            Vector3 basisXScaled = basisX;
            if (mode == 0) {
                if (basisX.lengthSquared() < 0.001f) return 0;
                basisX.normalize();
                basisXScaled = new Vector3(basisX);
            }

            float projection = basisX.dot(basisY);
            basisXScaled.scale(projection);
            basisY.subtract(basisXScaled);

            Vector3 lineStartRelative = basisY;
            if (mode == 0) {
                if (basisY.lengthSquared() < 0.001f) return 0;
                basisY.normalize();
                lineStartRelative = new Vector3();
            }
            lineStartRelative.setDifference(lineStart, v0Relative);

            Matrix3 solver = new Matrix3();
            solver.setColumn(0, basisX);
            solver.setColumn(1, basisY);

            Vector3 directionScaled = new Vector3(lineDirection);
            Vector3 params = directionScaled;

            if (mode == 0) {
                directionScaled.scale(-1.0f);
                solver.setColumn(2, directionScaled);
                if (!solver.invert()) {
                    return 0;
                }
                params = new Vector3();
            }

            solver.transform(lineStartRelative, params);

            Point2 targetPoint = new Point2(params.getX(), params.getY());

            Point2[] trianglePoints = {
                    new Point2(0, 0),
                    new Point2(edge01.dot(basisX), edge01.dot(basisY)),
                    new Point2(edge02.dot(basisX), edge02.dot(basisY))
            };

            float absY1 = Math.abs(trianglePoints[1].y());
            int comparison = absY1 < 0.001f ? -1 : absY1 == 0.001f ? 0 : 1;
            if (mode == 0) {
                if (comparison >= 0) {
                    return 1;
                }
                comparison = 0;
            }

            // Test the target point against each edge of the triangle
            int result;
            int edge = comparison;
            while (true) {
                if (edge < 3) {
                    result = isPointInTriangle(trianglePoints[edge], trianglePoints[(edge + 1) % 3], trianglePoints[(edge + 2) % 3], targetPoint) ? 1 : 0;
                    if (mode != 0) {
                        break;
                    }
                    if (result == 0) {
                        return 1;
                    }
                    edge++;
                    continue;
                }
                float absY2 = Math.abs(trianglePoints[2].y());
                result = absY2 > 0.001f ? 1 : absY2 == 0.001f ? 0 : -1;
                break;
            }

            if (mode == 0) {
                if (result <= 0) {
                    return 1;
                }
                float absX1 = Math.abs(trianglePoints[1].x());
                result = absX1 > 0.001f ? 1 : absX1 == 0.001f ? 0 : -1;
            }
            if (result <= 0) {
                return 1;
            }

            float t = targetPoint.y() / trianglePoints[2].y();
            float intersectX = (targetPoint.x() - t * trianglePoints[2].x()) / trianglePoints[1].x();

            edge01.scale(intersectX);
            edge02.scale(t);

            v0Relative.add(edge01);
            v0Relative.add(edge02);

            output.attach(v0Relative);
            output.setLevel(params.getZ());

            return 2;

        } catch (Exception e) {
            return 1;
        }
    }

    /**
     * Checks whether a 2D point lies on the same side of the line through
     * {@code v0} and {@code v1} as the reference vertex {@code v2}. Points
     * within the tolerance of the line count as being on the same side.
     *
     * @param v0 The first vertex of the edge.
     * @param v1 The second vertex of the edge.
     * @param v2 The reference vertex.
     * @param point The 2D point to be tested.
     * @return {@code true} if the point is on the reference vertex's side or on the edge,
     * {@code false} otherwise.
     */
    private static boolean isPointInTriangle(Point2 v0, Point2 v1, Point2 v2, Point2 point) {
        final int mode = Config2.mode;

        try {
            final float vertical = v1.y() - v0.y();
            final float horizontal = v1.x() - v0.x();
            final float diffX = v0.x() - v2.x();
            final float diffPX = v0.x() - point.x();
            float numerator = Math.abs(horizontal);
            float denominator = 0.001f;

            if (mode == 0) {
                if (numerator < denominator) {
                    // Vertical edge: compare the x offsets of the reference vertex and the point
                    float absDiffX = Math.abs(diffX);
                    int comparison = absDiffX < 0.001f ? -1 : absDiffX == 0.001f ? 0 : 1;
                    if (comparison >= 0) {
                        float absDiffPX = Math.abs(diffPX);
                        int pointComparison = absDiffPX < 0.001f ? -1 : absDiffPX == 0.001f ? 0 : 1;
                        if (pointComparison < 0) {
                            return true;
                        }
                        return SignUtil.sign(diffX) == SignUtil.sign(diffPX);
                    }
                    return true;
                }
                numerator = vertical;
                denominator = horizontal;
            }

            float ratio = numerator / denominator;
            float crossZ = v2.y() - v0.y() - ratio * (v2.x() - v0.x());
            float crossXPZP = point.y() - v0.y() - ratio * (point.x() - v0.x());

            float absCrossZ = Math.abs(crossZ);
            int comparison = absCrossZ < 0.001f ? -1 : absCrossZ == 0.001f ? 0 : 1;
            if (mode == 0) {
                if (comparison >= 0) {
                    float absCrossXPZP = Math.abs(crossXPZP);
                    int pointComparison = absCrossXPZP < 0.001f ? -1 : absCrossXPZP == 0.001f ? 0 : 1;
                    if (pointComparison < 0) {
                        return true;
                    }
                    return SignUtil.sign(crossZ) == SignUtil.sign(crossXPZP);
                }
                comparison = 1;
            }

            return (comparison & 1) != 0;
        } catch (Exception e) {
            return false;
        }
    }
}
