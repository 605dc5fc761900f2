/*
 * Defines a judo pose with cycle length 600, the reversed and instant flags off, left-leg rotation
 * on, and a maximum rotation angle of 90.
 */
package fighting.game.models.characters.body.positions.judo;

import fighting.game.models.characters.joints.Joint;

import java.util.ArrayList;

public class UraNagePosition extends JudoPosition {

    public UraNagePosition(ArrayList<Joint> jointList) {
        super(jointList, 600, false, false, true, 90);

        setJointAngle(9,-90);
        setJointAngle(6,140);
        setJointAngle(7,90);
        setJointAngle(4,140);
        setJointAngle(5,90);
        // 300-360 evaluates to -60, and 330-360 on the next line to -30, so joints 1 and 0 receive
        // negative angles.
        setJointAngle(1,300-360);
        setJointAngle(0,330-360);
        setJointAngle(3,300);
        setJointAngle(2,300);

    }

}
