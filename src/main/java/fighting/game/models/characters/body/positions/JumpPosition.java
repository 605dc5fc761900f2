/*
 * Sets joints 4 and 5 to 120 and gives joints 6 and 7 opposite signs, -10 and 10; joints 2 and 3
 * go to their minimum and joints 0 and 1 to their maximum.
 */
package fighting.game.models.characters.body.positions;

import fighting.game.models.characters.joints.Joint;

import java.util.ArrayList;

public class JumpPosition extends Position {

    public JumpPosition(ArrayList<Joint> jointList) {
        super(jointList);

        this.setJointAngle(4, 120f);
        this.setJointAngle(5, 120f);

        this.setJointAngle(6, -10f);
        this.setJointAngle(7, 10f);

        this.setJointAngle(2, this.getJoint(2).getMinAngle());
        this.setJointAngle(3, this.getJoint(3).getMinAngle());

        this.setJointAngle(0, this.getJoint(0).getMaxAngle());
        this.setJointAngle(1, this.getJoint(1).getMaxAngle());
    }
}
