/*
 * Defines a judo pose with cycle length 600, the reversed and instant flags both off, no left-leg
 * rotation, and a negative maximum rotation angle.
 */
package fighting.game.models.characters.body.positions.judo;

import fighting.game.models.characters.joints.Joint;

import java.util.ArrayList;

public class TomoeNagePosition extends JudoPosition {

    public TomoeNagePosition(ArrayList<Joint> jointList) {
        super(jointList, 600, false, false, false, -87);

        // This -87 is the same value passed as the maximum rotation angle.
        setJointAngle(9,-87);
        setJointAngle(6,90);
        setJointAngle(7,90);
        setJointAngle(4,90);
        setJointAngle(5,90);
        setJointAngle(0,110);
        setJointAngle(2,330);
        setJointAngle(1,15);
        setJointAngle(3,250);

    }

}
