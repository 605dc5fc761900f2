/*
 * Static helpers that build, scale and measure VectorFloat values and turn a direction into an
 * angle in degrees; the vector-returning methods allocate a new VectorFloat and leave their
 * arguments unchanged.
 */
package fighting.game.models.math;

public class VectorPhysics {

    public static VectorFloat buildVectorBetweenTwoPoints(VectorFloat p1, VectorFloat p2) {
        return new VectorFloat(p2.x - p1.x, p2.y - p1.y);
    }

    public static VectorFloat multiplyVectorDistance(VectorFloat vector, float scallar) {
        return new VectorFloat(vector.x * scallar, vector.y * scallar);
    }

    public static float vectorToAngle(VectorFloat v) {
        return vectorToAngle(v.x, v.y);
    }

    public static float vectorToAngle(Segment s) {
        return vectorToAngle(s.getPoint2().x - s.getPoint1().x, s.getPoint2().y - s.getPoint1().y);
    }

    /**
     * atan alone only covers -90..90, so negatives are shifted into 0..180 and the sign of y then
     * picks the half-plane, giving a result in [0, 360). A zero vector falls through to atan(0/0)
     * and returns NaN.
     */
    private static float vectorToAngle(float x, float y) {
        float angle;
        if(x == 0 && y != 0) {
            angle = 90;
        } else if(y == 0 && x < 0) {
            // atan of a zero y gives zero even for a vector pointing straight left.
            angle = 180;
        } else {
            angle = (float) Math.toDegrees(Math.atan((double) y / x));
        }
        while(angle < 0){
            angle += 180;
        }
        while(angle > 180){
            angle -= 180;
        }
        // Lower half-plane. For example, (1,-1) gives atan -45, which becomes 135 and then 315,
        // and (0,-1) gives 90, which becomes 270.
        if(y < 0) {
            angle += 180;
        }
        return angle;
    }

    public static VectorFloat abs(VectorFloat target) {
        return new VectorFloat(Math.abs(target.x), Math.abs(target.y));
    }

    public static float distance(VectorFloat point1, VectorFloat point2) {
        return (float)Math.sqrt(Math.pow(point2.x - point1.x, 2) + Math.pow(point2.y - point1.y, 2));
    }

}
