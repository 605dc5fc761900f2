/*
 * Mutable float pair used as a point or direction; the public fields are written in place, as
 * SegmentPhysics does with its intersection output.
 */
package fighting.game.models.math;

public class VectorFloat {
    public float x, y;

    public VectorFloat(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public VectorFloat(VectorFloat oldVector) {
        this.x = oldVector.x;
        this.y = oldVector.y;
    }

    /**
     * This takes a VectorFloat rather than Object, so it is an overload, and equals(Object) keeps
     * identity comparison.
     */
    public boolean equals(VectorFloat other) {
        return this.x == other.x && this.y == other.y;
    }

    /*
     * Multiply x and y by scale
     */
    public void permanentResize(float scale_x, float scale_y) {
        this.x *= scale_x;
        this.y *= scale_y;
    }

    public float getNorm() {
        return (float)Math.sqrt(x*x + y*y);
    }
}
