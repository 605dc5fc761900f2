/*
 * Sets joint 7 to 180 and joint 5 to 140, then joints 2 and 3 to their minimum and joints 0 and 1
 * to their maximum; joints 4, 6, 8 and 9 keep their defaults.
 */
package fighting.game.models.characters.body.positions;

import fighting.game.models.characters.joints.Joint;

import java.util.ArrayList;

public class SpecialAirUppercutPosition extends Position {


    public SpecialAirUppercutPosition(ArrayList<Joint> jointList) {
        super(jointList);

        this.setJointAngle(7, 180f);
        this.setJointAngle(5, 140f);

        this.setJointAngle(2, this.getJoint(2).getMinAngle());
        this.setJointAngle(3, this.getJoint(3).getMinAngle());

        this.setJointAngle(0, this.getJoint(0).getMaxAngle());
        this.setJointAngle(1, this.getJoint(1).getMaxAngle());
    }

}
