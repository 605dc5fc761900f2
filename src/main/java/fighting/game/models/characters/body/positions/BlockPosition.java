/*
 * Starts from each joint's default angle, then sets joints 4 to 7 to 60, joint 1 to 80 and joint 3
 * to 250; every other joint keeps its default.
 */
package fighting.game.models.characters.body.positions;

import fighting.game.models.characters.joints.Joint;

import java.util.ArrayList;

public class BlockPosition extends Position {

    public BlockPosition(ArrayList<Joint> jointList) {
        super(jointList);
        this.setJointAngle(7, 60f);
        this.setJointAngle(5, 60f);

        this.setJointAngle(6, 60f);
        this.setJointAngle(4, 60f);

        this.setJointAngle(1, 80f);
        this.setJointAngle(3, 250f);
    }

}
