/*
 * Sets joint 6 to -10, joint 4 to 120, joint 7 to 80, joint 5 to -60 and joint 9 to 30, with
 * joints 2 and 3 at their minimum; joints 0, 1 and 8 keep their defaults.
 */
package fighting.game.models.characters.body.positions;

import fighting.game.models.characters.joints.Joint;

import java.util.ArrayList;

public class SpecialElbowHitSidePosition extends Position {

    public SpecialElbowHitSidePosition(ArrayList<Joint> jointList) {
        super(jointList);

        this.setJointAngle(6, -10f);
        this.setJointAngle(4, 120f);

        this.setJointAngle(7, 80f);
        this.setJointAngle(5, -60f);

        this.setJointAngle(2, this.getJoint(2).getMinAngle());
        this.setJointAngle(3, this.getJoint(3).getMinAngle());

        this.setJointAngle(9, 30f);
    }

}
