/*
 * Holds a joint pose for one judo throw together with five motion settings: cycle length,
 * reversed, instant, left-leg rotation and maximum rotation angle. Subclasses fix these values
 * through the constructor. There is no setter, so after construction the settings can only be
 * read.
 */
package fighting.game.models.characters.body.positions.judo;

import fighting.game.models.characters.body.positions.Position;
import fighting.game.models.characters.joints.Joint;

import java.util.ArrayList;

public abstract class JudoPosition extends Position {

    private boolean isReversed = false;
    private boolean isInstant = false;
    private boolean isRotateLeftLeg = false;
    private float maxRotationAngle = 0;
    private float cycleLength = 300;

    /**
     * This is the only constructor, and it assigns every field, so the initializer values above
     * are always overwritten. The joint list goes to Position before any flag is stored.
     */
    public JudoPosition(ArrayList<Joint> jointList, float cycleLength, boolean isReversed, boolean isInstant, boolean isRotateLeftLeg, float maxRotationAngle) {
        super(jointList);

        this.isReversed = isReversed;
        this.isInstant = isInstant;
        this.isRotateLeftLeg = isRotateLeftLeg;
        this.cycleLength = cycleLength;
        this.maxRotationAngle = maxRotationAngle;

    }

    public boolean isReversed() {
        return isReversed;
    }

    public boolean isInstant() {
        return isInstant;
    }

    public boolean isRotateLeftLeg() {
        return isRotateLeftLeg;
    }

    public float getMaxRotationAngle() {
        return maxRotationAngle;
    }

    public float getCycleLength() {
        return cycleLength;
    }

}
