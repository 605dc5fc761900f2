/*
 * Starts from the default angles, then sets joints 2 and 3 to 270 and joints 0, 1, 6 and 7 to 310;
 * every other joint keeps its default.
 */
package fighting.game.models.characters.body.positions;

import fighting.game.models.characters.joints.Joint;

import java.util.ArrayList;

public class BodyAttackPosition extends Position {

    public BodyAttackPosition(ArrayList<Joint> jointList) {
        super(jointList);

        this.setJointAngle(2, 270f);
        this.setJointAngle(3, 270f);

        this.setJointAngle(0, 310f);
        this.setJointAngle(1, 310f);

        this.setJointAngle(6, 310f);
        this.setJointAngle(7, 310f);
    }
}
