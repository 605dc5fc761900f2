package fighting.game.models.math;

public class SegmentPhysics {

    /*
     * If the segments intersect at one point, this function returns true,
     * false otherwise.
     */
    public static boolean isIntersect(Segment s1, Segment s2) {
        return isIntersect(s1, s2, null);
    }

    /*
     * If the segments intersect at one point, this function returns true and
     * outIntersection (when not null) receives the coordinates of the intersection point.
     * If the segments do not intersect at one single point, returns false and
     * outIntersection is left unchanged.
     */
    public static boolean isIntersect(Segment s1, Segment s2, VectorFloat outIntersection) {
        boolean isIntersecting = false;

        // Do the bounding boxes of the line segments overlap?
        if (isWithinBoundingBox(s1, s2)) {
            // Special case for vertical segments collision
            if (s1.isVertical() && s2.isVertical()) {
                // Two vertical segments are never reported as intersecting, even when they overlap
                // along the same x, because overlap has no single point.
                return false;
            }
            else {
                // Case when s1 is vertical
                if (s1.isVertical()) {

                    // Try to find y value on s2
                    float yAtPoint = s2.getY(s1.getPoint1().x);
                    // The y found on s2's line only counts if it falls inside s1's vertical span;
                    // the bounding box check alone does not prove a crossing.
                    if (s1.containsY(yAtPoint)) {
                        isIntersecting = true;
                        if (outIntersection != null) {
                            outIntersection.x = s1.getPoint1().x;
                            outIntersection.y = s2.getY(outIntersection.x);
                        }
                    }

                }
                // Case when s2 is vertical
                else if (s2.isVertical()) {
                    // Try to find y value on s1
                    float yAtPoint = s1.getY(s2.getPoint1().x);
                    if (s2.containsY(yAtPoint)) {
                        isIntersecting = true;
                        if (outIntersection != null) {
                            outIntersection.x = s2.getPoint1().x;
                            outIntersection.y = s1.getY(outIntersection.x);
                        }
                    }
                }
                // Case when s1 and s2 is horizontal
                else if (s1.isHorizontal() && s2.isHorizontal()) {
                    // Two horizontal segments are never reported as intersecting, for the same
                    // reason as two vertical ones.
                    return false;
                }
                // Case when s1 is horizontal
                else if (s1.isHorizontal()) {
                    // Find the x value on s2
                    float xAtPoint = s2.getX(s1.getPoint1().y);
                    // Vertical segments were handled above, so s2 here has a finite, non-zero
                    // slope and getX can solve for x at s1's height.
                    if (s1.containsX(xAtPoint)) {
                        isIntersecting = true;
                        if (outIntersection != null) {
                            outIntersection.y = s1.getPoint1().y;
                            outIntersection.x = s2.getX(outIntersection.y);
                        }
                    }
                }
                // Case when s2 is horizontal
                else if (s2.isHorizontal()) {
                    // Find the x value on s1
                    float xAtPoint = s1.getX(s2.getPoint1().y);
                    if (s2.containsX(xAtPoint)) {
                        isIntersecting = true;
                        if (outIntersection != null) {
                            outIntersection.y = s2.getPoint1().y;
                            outIntersection.x = s1.getX(outIntersection.y);
                        }
                    }
                }
                else {
                    // Find the intersection points x
                    final float xIntersection = getXIntersection(s1, s2);

                    // Are these points contained within both line segments?
                    if (s1.containsX(xIntersection) && s2.containsX(xIntersection)) {
                        // Found an intersect
                        isIntersecting = true;
                        // The intersection is written only after both containment checks pass, so
                        // a false result leaves outIntersection untouched.
                        if (outIntersection != null) {
                            outIntersection.x = xIntersection;
                            outIntersection.y = s1.getY(xIntersection);
                        }
                    }
                }
            }
        }
        return isIntersecting;
    }

    /*
     * This function returns the x value at which the extended segments
     * intersect.
     */
    private static float getXIntersection(Segment s1, Segment s2) {
        // Slope intercept form of the line...
        // y = mx + b
        // b = y - mx

        final float m1 = s1.getSlope();
        // Both slopes are finite here because vertical segments were handled by the caller; equal
        // slopes make the division below by zero.
        final float m2 = s2.getSlope();

        // The offset is the value where the line meets the y axis.
        // The segments are treated as infinite lines here.
        final float yOffsetAtOrigin1 = s1.getYOffsetAtOrigin(m1);
        // The offset is derived from the slope just computed, so the slope must be taken first.
        final float yOffsetAtOrigin2 = s2.getYOffsetAtOrigin(m2);

        // Solve for when the lines would intersect...
        return -(yOffsetAtOrigin1 - yOffsetAtOrigin2) / (m1 - m2);
    }

    /*
     * This function returns true if the bounding box of s1 has at least
     * one point in common with the bounding box of s2.
     */
    private static boolean isWithinBoundingBox(Segment s1, Segment s2) {
        final float s1RightBound, s1LeftBound, s1TopBound, s1BottomBound;
        final float s2RightBound, s2LeftBound, s2TopBound, s2BottomBound;

        s1RightBound = s1.getRightBound();
        s1LeftBound = s1.getLeftBound();
        s1TopBound = s1.getTopBound();
        s1BottomBound = s1.getBottomBound();

        s2RightBound = s2.getRightBound();
        s2LeftBound = s2.getLeftBound();
        s2TopBound = s2.getTopBound();
        s2BottomBound = s2.getBottomBound();

        // Bounds overlap on x when an end of one range lies inside the other or one range covers
        // the other; touching ends count, since the comparisons are inclusive.
        boolean isHorizontalCollision = (s1RightBound >= s2LeftBound && s1RightBound <= s2RightBound)
                                        || (s1LeftBound >= s2LeftBound && s1LeftBound <= s2RightBound)
                                        || (s1LeftBound <= s2LeftBound && s1RightBound >= s2RightBound)
                                        || (s2LeftBound <= s1LeftBound && s2RightBound >= s1RightBound);

        // The same overlap test on y, written with top as the smaller value and bottom as the
        // larger, which matches a y axis that grows downward.
        boolean isVerticalCollision = (s1BottomBound >= s2TopBound && s1BottomBound <= s2BottomBound)
                                        || (s1TopBound >= s2TopBound && s1TopBound <= s2BottomBound)
                                        || (s1TopBound <= s2TopBound && s1BottomBound >= s2BottomBound)
                                        || (s2TopBound <= s1TopBound && s2BottomBound >= s1BottomBound);

        // Both axes must overlap; the boxes of two segments side by side with x ranges 0..1 and
        // 2..3 never meet, whatever their y ranges.
        return isHorizontalCollision && isVerticalCollision;
    }
}
