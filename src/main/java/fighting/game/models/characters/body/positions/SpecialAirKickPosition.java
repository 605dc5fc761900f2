/*
 * Sets joints 4 and 5 to 120, joints 6 and 7 to -10 and 10, joint 0 to 270, joint 2 to 0 and joint
 * 9 to -180; joints 1, 3 and 8 keep their defaults.
 */
package fighting.game.models.characters.body.positions;

import fighting.game.models.characters.joints.Joint;

import java.util.ArrayList;

public class SpecialAirKickPosition extends Position {

    public SpecialAirKickPosition(ArrayList<Joint> jointList) {
        super(jointList);

        this.setJointAngle(4, 120f);
        this.setJointAngle(5, 120f);

        this.setJointAngle(6, -10f);
        this.setJointAngle(7, 10f);

        this.setJointAngle(0, 270f);

        this.setJointAngle(2, 0f);

        this.setJointAngle(9, -180f);
    }
}
