/*
 * Sets joints 4 and 5 to 120, joints 6 and 7 to -10 and 10 and joint 9 to 30, and handles each
 * side apart: joint 2 at its minimum and joint 3 at 0, joint 0 at its maximum and joint 1 at 90.
 */
package fighting.game.models.characters.body.positions;

import fighting.game.models.characters.joints.Joint;

import java.util.ArrayList;

public class SpecialKickDownPosition extends Position {

    public SpecialKickDownPosition(ArrayList<Joint> jointList) {
        super(jointList);

        this.setJointAngle(4, 120f);
        this.setJointAngle(5, 120f);

        this.setJointAngle(6, -10f);
        this.setJointAngle(7, 10f);

        this.setJointAngle(2, this.getJoint(2).getMinAngle());

        this.setJointAngle(0, this.getJoint(0).getMaxAngle());
        this.setJointAngle(1, 90f);

        this.setJointAngle(3, 0f);

        this.setJointAngle(9, 30f);
    }
}
