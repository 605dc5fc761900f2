/*
 * Starts from the defaults, then sets joints 0 and 1 to 15, joint 9 to -90, joints 6 and 7 to 140
 * and joints 4 and 5 to 110.
 */
package fighting.game.models.characters.body.positions;

import fighting.game.models.characters.joints.Joint;

import java.util.ArrayList;

public class DefeatPosition extends Position {

    public DefeatPosition(ArrayList<Joint> jointList) {
        super(jointList);

        this.setJointAngle(0, 15f);
        this.setJointAngle(1, 15f);
        this.setJointAngle(9, -90f);

        this.setJointAngle(6, 140f);
        this.setJointAngle(7, 140f);

        this.setJointAngle(5, 110f);
        this.setJointAngle(4, 110f);
    }
}
