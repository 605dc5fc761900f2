/*
 * Sets joint 7 to 80, joint 5 to 120, joint 6 to 290, joint 4 to 200 and joint 9 to 90, and zeroes
 * joints 0 to 3; only joint 8 keeps its default.
 */
package fighting.game.models.characters.body.positions;

import fighting.game.models.characters.joints.Joint;

import java.util.ArrayList;

public class SpecialAngelJumpPosition extends Position {

    public SpecialAngelJumpPosition(ArrayList<Joint> jointList) {
        super(jointList);

        this.setJointAngle(7, 80f);
        this.setJointAngle(5, 120f);

        this.setJointAngle(6, 290f);
        this.setJointAngle(4, 200f);

        this.setJointAngle(9, 90f);

        this.setJointAngle(0, 0f);
        this.setJointAngle(1, 0f);

        this.setJointAngle(2, 0f);
        this.setJointAngle(3, 0f);
    }

}
