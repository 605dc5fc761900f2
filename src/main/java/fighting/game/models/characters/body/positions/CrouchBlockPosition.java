/*
 * Gives joints 4 to 7 the value 60, joints 2 and 3 their minimum and joints 0 and 1 their maximum,
 * matching AirBlockPosition; the two classes share no code, so a change to one is not seen by the
 * other.
 */
package fighting.game.models.characters.body.positions;

import fighting.game.models.characters.joints.Joint;

import java.util.ArrayList;

public class CrouchBlockPosition extends Position {

    public CrouchBlockPosition(ArrayList<Joint> jointList) {
        super(jointList);
        this.setJointAngle(7, 60f);
        this.setJointAngle(5, 60f);

        this.setJointAngle(6, 60f);
        this.setJointAngle(4, 60f);

        this.setJointAngle(2, this.getJoint(2).getMinAngle());
        this.setJointAngle(3, this.getJoint(3).getMinAngle());

        this.setJointAngle(0, this.getJoint(0).getMaxAngle());
        this.setJointAngle(1, this.getJoint(1).getMaxAngle());
    }

}
