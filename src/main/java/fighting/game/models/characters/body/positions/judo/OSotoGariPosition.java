/*
 * Defines a judo pose with cycle length 600, the reversed and instant flags set, the left-leg
 * rotation flag off, and a maximum rotation angle of 60.
 */
package fighting.game.models.characters.body.positions.judo;

import fighting.game.models.characters.joints.Joint;

import java.util.ArrayList;

public class OSotoGariPosition extends JudoPosition {

    public OSotoGariPosition(ArrayList<Joint> jointList) {
        super(jointList, 600, true, true, false, 60);

        setJointAngle(9,0);
        setJointAngle(6,0);
        setJointAngle(7,0);
        setJointAngle(4,90);
        setJointAngle(5,90);
        setJointAngle(1,330);
        setJointAngle(3,345);
        setJointAngle(0,345);
        setJointAngle(2,315);

    }

}
