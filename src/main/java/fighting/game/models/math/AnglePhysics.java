/*
 * Gives the shorter way around the circle between two angles, so 350 and 10 degrees yield 20, not
 * 340.
 */
package fighting.game.models.math;

public class AnglePhysics {
    public static float getAbsoluteDifference(float angle1Degrees, float angle2Degrees) {
        float difference = Math.abs(angle1Degrees - angle2Degrees);

        return Math.min(difference, 360.0f - difference);
    }
}
