/*
 * Sets joint 9 to 75, joints 0 and 1 to 90 and 102, joint 7 to 100, joint 6 to 225 and joints 4
 * and 5 to 170; joints 2, 3 and 8 keep their defaults.
 */
package fighting.game.models.characters.body.positions;

import fighting.game.models.characters.joints.Joint;

import java.util.ArrayList;

public class ThrowProjectilePositionBend extends Position {

    public ThrowProjectilePositionBend(ArrayList<Joint> jointList) {
        super(jointList);

        this.setJointAngle(9, 75f);

        this.setJointAngle(0, 90f);
        this.setJointAngle(1, 102f);

        this.setJointAngle(7, 100f);
        this.setJointAngle(6, 225f);
        this.setJointAngle(5, 170f);
        this.setJointAngle(4, 170f);

    }
}
