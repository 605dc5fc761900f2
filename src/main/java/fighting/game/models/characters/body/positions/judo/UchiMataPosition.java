/*
 * Defines a judo pose with cycle length 300, the reversed and instant flags set, left-leg rotation
 * off, and a maximum rotation angle of 180.
 */
package fighting.game.models.characters.body.positions.judo;

import fighting.game.models.characters.joints.Joint;

import java.util.ArrayList;

public class UchiMataPosition extends JudoPosition {

    public UchiMataPosition(ArrayList<Joint> jointList) {
        super(jointList, 300, true, true, false, 180);

        // Joints 9, 6, 7, 4, 5, 1 and 3 get the same angles as in SeoiNagePosition; only joints 0
        // and 2 differ.
        setJointAngle(9,60);
        setJointAngle(6,120);
        setJointAngle(7,120);
        setJointAngle(4,60);
        setJointAngle(5,60);
        setJointAngle(1,90);
        setJointAngle(3,300);
        setJointAngle(0,330);
        setJointAngle(2,345);

    }

}
