/*
 * Sets joints 6 and 7 to 0, joint 5 to 330, joint 4 to 30, joint 1 to 90 and joint 3 to 0; joints
 * 0, 2, 8 and 9 keep their defaults.
 */
package fighting.game.models.characters.body.positions;

import fighting.game.models.characters.joints.Joint;

import java.util.ArrayList;

public class TwistKickPosition extends Position {

    public TwistKickPosition(ArrayList<Joint> jointList) {
        super(jointList);

        this.setJointAngle(7, 0f);
        this.setJointAngle(6, 0f);

        this.setJointAngle(5, 330f);
        this.setJointAngle(4, 30f);

        this.setJointAngle(1, 90f);
        this.setJointAngle(3, 0f);
    }
}
