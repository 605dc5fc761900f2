/*
 * Sets joints 6 and 7 to 180, joints 4 and 5 to 140 and joint 8 to 0; joints 0 to 3 and 9 keep
 * their defaults.
 */
package fighting.game.models.characters.body.positions;

import fighting.game.models.characters.joints.Joint;

import java.util.ArrayList;

public class VictoryPositionTwoFistsUp extends Position {

    public VictoryPositionTwoFistsUp(ArrayList<Joint> jointList) {
        super(jointList);
        this.setJointAngle(7, 180f);
        this.setJointAngle(5, 140f);
        this.setJointAngle(6, 180f);
        this.setJointAngle(4, 140f);
        this.setJointAngle(8, 0f);
    }
}
