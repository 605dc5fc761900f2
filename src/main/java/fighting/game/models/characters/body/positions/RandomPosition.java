/*
 * Builds a pose from draws on the supplied Random: up to two coin flips pick the range for joint
 * 9, between -25 and 25 with probability 1/2, between -45 and 45 with 1/4 and between -90 and 90
 * with 1/4. Joints 0 to 8 then each get a uniform angle within fixed bounds.
 */
package fighting.game.models.characters.body.positions;

import fighting.game.models.characters.joints.Joint;

import java.util.ArrayList;
import java.util.Random;

public class RandomPosition extends Position {

    public RandomPosition(ArrayList<Joint> jointList, Random random ) {
        super(jointList);

        // set the head
        if(random.nextBoolean()) this.setJointAngle(9, buildRandomAngle(random, -25f, 25f));
        else if (random.nextBoolean()) this.setJointAngle(9, buildRandomAngle(random, -45f, 45f));
        else this.setJointAngle(9, buildRandomAngle(random, -90f, 90f));

        this.setJointAngle(8, buildRandomAngle(random, -180f, 180f));

        this.setJointAngle(6, buildRandomAngle(random, -90f, 180f));
        this.setJointAngle(7, buildRandomAngle(random, -90f, 180f));

        this.setJointAngle(4, buildRandomAngle(random, 10f, 180f));
        this.setJointAngle(5, buildRandomAngle(random, 10f, 180f));

        this.setJointAngle(0, buildRandomAngle(random, 0f, 90f));
        this.setJointAngle(1, buildRandomAngle(random, 0f, 90f));

        this.setJointAngle(2, buildRandomAngle(random, 207f, 359f));
        this.setJointAngle(3, buildRandomAngle(random, 207f, 359f));
    }

    private float buildRandomAngle(Random random, float minAngle, float maxAngle){
        // nextDouble lies in [0, 1), so the result runs from minAngle up to but not reaching
        // maxAngle; for example 0.25 with bounds 207 and 359 gives 245.
        return (float)(random.nextDouble() * (maxAngle - minAngle) + minAngle);
    }

}
