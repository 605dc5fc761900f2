/*
 * Sets joint 4 to 60, joint 7 to 180, joint 5 to 140 and joint 8 to 0, with joints 2 and 3 at
 * their minimum and joints 0 and 1 at their maximum.
 */
package fighting.game.models.characters.body.positions;

import fighting.game.models.characters.joints.Joint;

import java.util.ArrayList;

public class VictoryPositionMeditation extends Position {

    public VictoryPositionMeditation(ArrayList<Joint> jointList) {
        super(jointList);
        this.setJointAngle(4, 60f);
        this.setJointAngle(7, 180f);
        this.setJointAngle(5, 140f);
        this.setJointAngle(2, this.getJoint(2).getMinAngle());
        this.setJointAngle(3, this.getJoint(3).getMinAngle());

        this.setJointAngle(0, this.getJoint(0).getMaxAngle());
        this.setJointAngle(1, this.getJoint(1).getMaxAngle());
        this.setJointAngle(8, 0f);
    }
}
