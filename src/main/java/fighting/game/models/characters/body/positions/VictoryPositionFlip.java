/*
 * Sets joint 7 to 180, joint 5 to 140 and joint 8 to 0, as the fist-up pose does, and adds joint 9
 * at 359.
 */
package fighting.game.models.characters.body.positions;

import fighting.game.models.characters.joints.Joint;

import java.util.ArrayList;

public class VictoryPositionFlip extends Position {

    public VictoryPositionFlip(ArrayList<Joint> jointList) {
        super(jointList);
        this.setJointAngle(7, 180f);
        this.setJointAngle(5, 140f);
        this.setJointAngle(9, 359f);
        this.setJointAngle(8, 0f);
    }
}
