/*
 * Keeps joints 0 and 1 at 90 and 102 as the bend pose does, but sets joint 9 to 45, joints 6 and 7
 * to -100 and joints 4 and 5 to 165; joints 2, 3 and 8 keep their defaults.
 */
package fighting.game.models.characters.body.positions;

import fighting.game.models.characters.joints.Joint;

import java.util.ArrayList;

public class ThrowProjectilePositionBlow extends Position {

    public ThrowProjectilePositionBlow(ArrayList<Joint> jointList) {
        super(jointList);

        this.setJointAngle(9, 45f);

        this.setJointAngle(0, 90f);
        this.setJointAngle(1, 102f);

        this.setJointAngle(7, -100f);
        this.setJointAngle(6, -100f);
        this.setJointAngle(5, 165f);
        this.setJointAngle(4, 165f);
    }
}
