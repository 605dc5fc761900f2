/*
 * Sets only joint 7 to 180, joint 5 to 140 and joint 8 to 0; every other joint keeps its default.
 */
package fighting.game.models.characters.body.positions;

import fighting.game.models.characters.joints.Joint;

import java.util.ArrayList;

public class VictoryPositionFistUp extends Position {

    public VictoryPositionFistUp(ArrayList<Joint> jointList) {
        super(jointList);
        this.setJointAngle(7, 180f);
        this.setJointAngle(5, 140f);
        this.setJointAngle(8, 0f);
    }
}
