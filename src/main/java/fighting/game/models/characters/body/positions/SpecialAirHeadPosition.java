/*
 * Sets joints 6 and 7 to 0, joints 4 and 5 to 180, joint 9 to 90 and joints 0 to 3 to 0, leaving
 * only joint 8 at its default.
 */
package fighting.game.models.characters.body.positions;

import fighting.game.models.characters.joints.Joint;

import java.util.ArrayList;

public class SpecialAirHeadPosition extends Position {

    public SpecialAirHeadPosition(ArrayList<Joint> jointList) {
        super(jointList);

        this.setJointAngle(7, 0f);
        this.setJointAngle(5, 180f);

        this.setJointAngle(6, 0f);
        this.setJointAngle(4, 180f);

        this.setJointAngle(9, 90f);

        this.setJointAngle(0, 0f);
        this.setJointAngle(1, 0f);

        this.setJointAngle(2, 0f);
        this.setJointAngle(3, 0f);
    }

}
