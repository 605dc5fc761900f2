/*
 * Starts from each joint's default angle, then sets joints 4 to 7 to 60, joints 2 and 3 to their
 * own minimum angle and joints 0 and 1 to their own maximum angle.
 */
package fighting.game.models.characters.body.positions;

import fighting.game.models.characters.joints.Joint;

import java.util.ArrayList;

public class AirBlockPosition extends Position {

    public AirBlockPosition(ArrayList<Joint> jointList) {
        super(jointList);
        this.setJointAngle(7, 60f);
        this.setJointAngle(5, 60f);

        this.setJointAngle(6, 60f);
        this.setJointAngle(4, 60f);

        // getJoint returns null for an id that is not in the list, so joints 0 to 3 must be
        // present here.
        this.setJointAngle(2, this.getJoint(2).getMinAngle());
        this.setJointAngle(3, this.getJoint(3).getMinAngle());

        this.setJointAngle(0, this.getJoint(0).getMaxAngle());
        this.setJointAngle(1, this.getJoint(1).getMaxAngle());
    }
}
