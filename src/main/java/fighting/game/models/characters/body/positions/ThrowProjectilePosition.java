/*
 * Sets joints 6 and 7 to 60, joint 5 to 17, joint 4 to 170, joint 1 to 90 and joint 2 to 300;
 * every other joint keeps its default.
 */
package fighting.game.models.characters.body.positions;

import fighting.game.models.characters.joints.Joint;

import java.util.ArrayList;

public class ThrowProjectilePosition extends Position {

    public ThrowProjectilePosition(ArrayList<Joint> jointList) {
        super(jointList);

        this.setJointAngle(7, 60f);
        this.setJointAngle(5, 17f);

        this.setJointAngle(6, 60f);
        this.setJointAngle(4, 170f);

        this.setJointAngle(1, 90f);

        this.setJointAngle(2, 300f);
    }
}
