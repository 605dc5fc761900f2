/*
 * A line segment between two point objects held by reference, giving its box, slope and line
 * equation; moving a point moves every segment that holds it.
 */
package fighting.game.models.math;

public class Segment {
    private VectorFloat point1;
    private VectorFloat point2;

    public Segment(VectorFloat point1, VectorFloat point2) {
        this.point1 = point1;
        this.point2 = point2;
    }

    public void setPoint1(VectorFloat point) {
        point1 = point;
    }

    public void setPoint2(VectorFloat point) {
        point2 = point;
    }
    
    public VectorFloat getPoint1() {
        return point1;
    }

    public VectorFloat getPoint2() {
        return point2;
    }

    public float getLeftBound() {
        return Math.min(point1.x, point2.x);
    }

    public float getRightBound() {
        return Math.max(point1.x, point2.x);
    }

    public float getTopBound() {
        return Math.min(point1.y, point2.y);
    }

    public float getBottomBound() {
        return Math.max(point1.y, point2.y);
    }

    public float getSlope() {
        // NaN for a vertical segment; otherwise rise over run taken from the left point to the
        // right, which equals the plain ratio in either order.
        return point2.x == point1.x ? Float.NaN : (point2.x > point1.x ? (point2.y - point1.y) / (point2.x - point1.x) : (point1.y - point2.y) / (point1.x - point2.x));
    }

    public boolean isVertical() {
        return (point1.x == point2.x);
    }

    public boolean isHorizontal() {
        return (point1.y == point2.y);
    }

    public boolean containsX(float x) {
        return x >= Math.min(point1.x, point2.x) && x <= Math.max(point1.x, point2.x);
    }

    public boolean containsY(float y) {
        return y >= Math.min(point1.y, point2.y) && y <= Math.max(point1.y, point2.y);
    }

    public float getYOffsetAtOrigin(float slope) {
        return point1.y - point1.x * slope;
    }

    public float getY(float x) {
        float m = getSlope();
        float c = getYOffsetAtOrigin(m);
        return m * x + c;
    }

    /**
     * Solves y = m x + c for x, with c taken through point1; for (0,0) to (2,4), m is 2, c is 0
     * and getX(2) gives 1. A vertical segment gives NaN, and a horizontal one divides by a zero
     * slope.
     */
    public float getX(float y) {
        float m = getSlope();
        float c = getYOffsetAtOrigin(m);
        return (y - c) / m;
    }
}
