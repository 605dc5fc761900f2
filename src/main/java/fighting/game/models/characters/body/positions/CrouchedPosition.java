/*
 * Sets joints 4 and 5 to 60, moves joints 2 and 3 to their minimum angle and joints 0 and 1 to
 * their maximum; joints 6 to 9 keep their defaults.
 */
package fighting.game.models.characters.body.positions;

import fighting.game.models.characters.joints.Joint;

import java.util.ArrayList;

public class CrouchedPosition extends Position {

    public CrouchedPosition(ArrayList<Joint> jointList) {
        super(jointList);

        this.setJointAngle(4, 60f);
        this.setJointAngle(5, 60f);

        this.setJointAngle(2, this.getJoint(2).getMinAngle());
        this.setJointAngle(3, this.getJoint(3).getMinAngle());

        this.setJointAngle(0, this.getJoint(0).getMaxAngle());
        this.setJointAngle(1, this.getJoint(1).getMaxAngle());
    }
}
