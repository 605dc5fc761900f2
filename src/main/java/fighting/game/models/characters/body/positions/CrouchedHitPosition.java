/*
 * Takes joints 0 to 3 from the crouched pose, with 2 and 3 at their minimum and 0 and 1 at their
 * maximum, and joints 4 to 9 from the hit pose: joint 9 at -30, joints 6 and 7 at 140 and joints 4
 * and 5 at 110.
 */
package fighting.game.models.characters.body.positions;

import fighting.game.models.characters.joints.Joint;

import java.util.ArrayList;

public class CrouchedHitPosition extends Position {

    public CrouchedHitPosition(ArrayList<Joint> jointList) {
        super(jointList);

        this.setJointAngle(2, this.getJoint(2).getMinAngle());
        this.setJointAngle(3, this.getJoint(3).getMinAngle());

        this.setJointAngle(0, this.getJoint(0).getMaxAngle());
        this.setJointAngle(1, this.getJoint(1).getMaxAngle());

        this.setJointAngle(9, -30f);

        this.setJointAngle(6, 140f);
        this.setJointAngle(7, 140f);

        this.setJointAngle(5, 110f);
        this.setJointAngle(4, 110f);
    }
}
