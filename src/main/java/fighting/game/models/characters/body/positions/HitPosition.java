/*
 * Sets joint 9 and joints 0 and 1 to -30, joints 6 and 7 to 140 and joints 4 and 5 to 110; joints
 * 2, 3 and 8 keep their defaults.
 */
package fighting.game.models.characters.body.positions;

import fighting.game.models.characters.joints.Joint;

import java.util.ArrayList;

public class HitPosition extends Position {

public HitPosition(ArrayList<Joint> jointList) {
        super(jointList);

        this.setJointAngle(9, -30f);

        this.setJointAngle(6, 140f);
        this.setJointAngle(7, 140f);

        this.setJointAngle(0, -30f);
        this.setJointAngle(1, -30f);

        this.setJointAngle(5, 110f);
        this.setJointAngle(4, 110f);
    }

}
