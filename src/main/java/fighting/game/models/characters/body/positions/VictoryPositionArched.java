/*
 * Sets joints 6 and 7 to 180, joints 4 and 5 to 140 and joint 8 to 0, with joints 9 and 0 at -30
 * and joint 1 at -10; joints 2 and 3 keep their defaults.
 */
package fighting.game.models.characters.body.positions;

import fighting.game.models.characters.joints.Joint;

import java.util.ArrayList;

public class VictoryPositionArched extends Position {

    public VictoryPositionArched(ArrayList<Joint> jointList) {
        super(jointList);
        this.setJointAngle(7, 180f);
        this.setJointAngle(5, 140f);
        this.setJointAngle(6, 180f);
        this.setJointAngle(4, 140f);
        this.setJointAngle(9, -30f);
        this.setJointAngle(1, -10f);
        this.setJointAngle(0, -30f);
        this.setJointAngle(8, 0f);
    }
}
