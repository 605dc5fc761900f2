/*
 * Poses a body by writing an angle into every joint, either copied directly from one position or
 * blended linearly between two.
 */
package fighting.game.controllers.phenomena;

import fighting.game.models.characters.body.Body;
import fighting.game.models.characters.body.positions.Position;
import fighting.game.models.characters.joints.Joint;

import java.util.ArrayList;

public class MorphPosition {

    /**
     * Progress at or beyond 0 and 1 snaps to the end pose. In between, each joint follows the raw
     * angle difference: from 10 to 50 at 0.25 gives 20, and from 350 to 10 passes through 180
     * instead of wrapping.
     */
    public static void update(float percentDone, Body body, Position fromPosition, Position toPosition) {
        if (percentDone <= 0) {
            setPositionInstant(body, fromPosition);
        } else if (percentDone >= 1) {
            setPositionInstant(body, toPosition);
        } else {
            for (Joint joint : body.getJointList()) {
                float fromAngle = fromPosition.getJointAngle(joint);
                float toAngle = toPosition.getJointAngle(joint);
                float interval = toAngle - fromAngle;

                joint.setCurrentAngle(fromAngle + interval * percentDone);
            }
        }
    }

    public static void setPositionInstant(Body body, Position position) {
        ArrayList<Joint> jointList = body.getJointList();
        int jointCount = jointList.size();

        for (int jointIndex = 0; jointIndex < jointCount; jointIndex++) {
            Joint joint = jointList.get(jointIndex);
            joint.setCurrentAngle(position.getJointAngle(joint));
        }
    }

}
