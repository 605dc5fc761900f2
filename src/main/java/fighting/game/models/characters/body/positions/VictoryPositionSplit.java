/*
 * Sets joint 7 to 180, joint 5 to 140 and joint 8 to 0, and gives joints 0 and 3 the value 300 and
 * joints 1 and 2 the value 60.
 */
package fighting.game.models.characters.body.positions;

import fighting.game.models.characters.joints.Joint;

import java.util.ArrayList;

public class VictoryPositionSplit extends Position {


    public VictoryPositionSplit(ArrayList<Joint> jointList) {
        super(jointList);
        this.setJointAngle(7, 180f);
        this.setJointAngle(5, 140f);
        this.setJointAngle(1, 60f);
        this.setJointAngle(0, 300f);
        this.setJointAngle(3, 300f);
        this.setJointAngle(2, 60f);
        this.setJointAngle(8, 0f);
    }
}
