package fighting.game.models.math;

/**
 * Polygon collision tests: a bounding box pre-check, then edge intersections, then
 * point-in-polygon checks.
 */
public class PolygonPhysics {
    /**
     * Shared by every call to avoid allocating per test, so calls must not run concurrently.
     */
    private static VectorFloat _tempOutCurrentIntersection = new VectorFloat(0, 0);

    /**
     * Returns true at the first hit and writes that point into outCollisionPosition. The output is
     * left untouched on a miss. The point-inside checks catch one polygon lying fully inside the
     * other, where no edges cross.
     */
    public static boolean isDetectCollision(Polygon objectA, Polygon objectB, VectorFloat outCollisionPosition) {
        boolean isCollided = false;

        if (isWithinBoundingBox(objectA, objectB)) {
            // Detect intersections between every segment of two polygons
            for (Segment segAB : objectA.getSegmentList()) {
                for (Segment segCD : objectB.getSegmentList()) {
                    if (SegmentPhysics.isIntersect(segAB, segCD, _tempOutCurrentIntersection)) {
                        outCollisionPosition.x = _tempOutCurrentIntersection.x;
                        outCollisionPosition.y = _tempOutCurrentIntersection.y;
                        return true;
                    }
                }
            }

            // Detect if at least one point of polygon A is inside polygon B
            int size2 = objectA.size();
            for (int i = 0; i < size2; i++) {
                VectorFloat p = objectA.getPoint(i);

                if (isInsidePolygon(p, objectB)) {
                    outCollisionPosition.x = p.x;
                    outCollisionPosition.y = p.y;
                    return true;
                }
            }

            // Detect if at least one point of polygon B is inside polygon A
            int size3 = objectB.size();
            for (int i = 0; i < size3; i++) {
                VectorFloat p = objectB.getPoint(i);

                if (isInsidePolygon(p, objectA)) {
                    outCollisionPosition.x = p.x;
                    outCollisionPosition.y = p.y;
                    return true;
                }
            }
        } // Otherwise, not in the same bounding box
        return isCollided;
    }

    // Determine if the point is inside or outside the polygon
    // by casting a horizontal ray to the right and counting
    // the segments it crosses
    public static boolean isInsidePolygon(VectorFloat point, Polygon polygon) {
        boolean isInside = true;
        int countCrossSegment = 0;

        for (Segment segment : polygon.getSegmentList()) {
            // 1. Quick Top-Bottom bounding box checking
            // 2. Quick Left-Right bounding box checking
            // 3. Check intersection
            // The bottom end is left out, so a vertex shared by two segments is counted once.
            if (point.y >= segment.getTopBound() && point.y < segment.getBottomBound()) {
                // A segment lying wholly to the right of the point is crossed by the ray without
                // computing the intersection.
                if (point.x <= segment.getLeftBound()) {
                    countCrossSegment ++;
                } else if (point.x <= segment.getRightBound()) {
                    if (point.x <= segment.getX(point.y)) {
                        countCrossSegment++;
                    }
                }
            }
        }

        // If the total number of cross segment is odd
        // it means the point is inside, else it's outside
        isInside = countCrossSegment % 2 == 1;

        return isInside;
    }

    // True when the bounding boxes overlap both horizontally and vertically
    private static boolean isWithinBoundingBox(Polygon objectA, Polygon objectB) {
        boolean isWithinHorizontal = false;
        boolean isWithinVertical = false;

        if (objectA.getRightBound() >= objectB.getLeftBound() && objectA.getRightBound() <= objectB.getRightBound()) {
            isWithinHorizontal = true;
        } else if (objectA.getLeftBound() >= objectB.getLeftBound() && objectA.getLeftBound() <= objectB.getRightBound()) {
            isWithinHorizontal = true;
        } else if (objectA.getLeftBound() <= objectB.getLeftBound() && objectA.getRightBound() >= objectB.getRightBound()) {
            isWithinHorizontal = true;
        } else if (objectB.getLeftBound() <= objectA.getLeftBound() && objectB.getRightBound() >= objectA.getRightBound()) {
            isWithinHorizontal = true;
        }

        if (objectA.getBottomBound() >= objectB.getTopBound() && objectA.getBottomBound() <= objectB.getBottomBound()) {
            isWithinVertical = true;
        } else if (objectA.getTopBound() >= objectB.getTopBound() && objectA.getTopBound() <= objectB.getBottomBound()) {
            isWithinVertical = true;
        } else if (objectA.getTopBound() <= objectB.getTopBound() && objectA.getBottomBound() >= objectB.getBottomBound()) {
            isWithinVertical = true;
        } else if (objectB.getTopBound() <= objectA.getTopBound() && objectB.getBottomBound() >= objectA.getBottomBound()) {
            isWithinVertical = true;
        }

        return isWithinHorizontal && isWithinVertical;
    }
}
