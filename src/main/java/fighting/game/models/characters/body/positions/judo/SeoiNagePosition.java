/*
 * Defines a judo pose with cycle length 300, the reversed, instant and left-leg rotation flags all
 * set, and a maximum rotation angle of 90.
 */
package fighting.game.models.characters.body.positions.judo;

import fighting.game.models.characters.joints.Joint;

import java.util.ArrayList;

public class SeoiNagePosition extends JudoPosition {

    public SeoiNagePosition(ArrayList<Joint> jointList) {
        super(jointList, 300, true, true, true, 90);

        // Joints 6 and 7 get the same angle, and so do joints 4 and 5.
        setJointAngle(9,60);
        setJointAngle(6,120);
        setJointAngle(7,120);
        setJointAngle(4,60);
        setJointAngle(5,60);
        setJointAngle(0,90);
        setJointAngle(1,90);
        setJointAngle(2,300);
        setJointAngle(3,300);

    }

}
