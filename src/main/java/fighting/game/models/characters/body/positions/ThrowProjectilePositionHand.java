/*
 * Sets joint 7 to 90, joint 5 to 180 and joints 4 and 6 to -90; every other joint keeps its
 * default.
 */
package fighting.game.models.characters.body.positions;

import fighting.game.models.characters.joints.Joint;

import java.util.ArrayList;

public class ThrowProjectilePositionHand extends Position {

    public ThrowProjectilePositionHand(ArrayList<Joint> jointList) {
        super(jointList);

        this.setJointAngle(7, 90f);
        this.setJointAngle(5, 180f);

        this.setJointAngle(6, -90f);
        this.setJointAngle(4, -90f);
    }
}
