/*
 * Sets joints 4 to 7, 1 and 3 to the same values as TwistKickPosition, then adds joint 0 at 270,
 * joint 2 at 0 and joint 9 at -180.
 */
package fighting.game.models.characters.body.positions;

import fighting.game.models.characters.joints.Joint;

import java.util.ArrayList;

public class ReversedTwistKickPosition extends Position {

    public ReversedTwistKickPosition(ArrayList<Joint> jointList) {
        super(jointList);

        this.setJointAngle( 7, 0f);
        this.setJointAngle( 6, 0f);

        this.setJointAngle( 5, 330f);
        this.setJointAngle( 4, 30f);

        this.setJointAngle( 1, 90f);
        this.setJointAngle( 3, 0f);

        this.setJointAngle( 0, 270f);
        this.setJointAngle( 2, 0f);

        this.setJointAngle(9, -180f);
    }
}
