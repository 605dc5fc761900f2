/*
 * Animates a standing bounce while the arm cycle is fired. The arm and leg cycles both advance by
 * the same step, scaled by the character's hop speed, and each one's progress becomes an angle
 * offset added to the joints' default angles. Knees and shoulders get the offset, while hips and
 * elbows get its negative. Only the arm cycle's fired state is checked, yet the leg cycle is
 * advanced as well.
 */
package fighting.game.controllers.phenomena;

import fighting.game.models.characters.Character;
import fighting.game.models.characters.Cycle;
import fighting.game.models.characters.body.Body;
import fighting.game.models.characters.joints.Joint;

public class StandHop {
	
	public static void update(float timeDelta, Character character, Body body) {
		Cycle armCycle = character.getStandHopCycleArms();
		Cycle legCycle = character.getStandHopCycleLegs();
		if(armCycle.isFired()) {
			float incrementation;
			incrementation = timeDelta * character.getStandHopCycleSpeed();
			
			armCycle.increment(incrementation);
			legCycle.increment(incrementation);
			
			Joint leftKneeJoint = body.getLeftKneeJoint();
			Joint rightKneeJoint = body.getRightKneeJoint();
			Joint leftHipJoint = body.getLeftHipJoint();
			Joint rightHipJoint = body.getRightHipJoint();
			
			Joint leftShoulderJoint = body.getLeftShoulderJoint();
			Joint rightShoulderJoint = body.getRightShoulderJoint();
			
			Joint leftElbowJoint = body.getLeftElbowJoint();
			Joint rightElbowJoint = body.getRightElbowJoint();
			
			Joint bodyRotationJoint = body.getBodyRotationJoint();
			
			// Example: arm progress 0.4 and strength 2 give an offset of 4, so the shoulders sit
			// at default + 4 and the elbows at default - 4.
			float angleOffsetArms = armCycle.getPercentDone() * character.getStandHopCycleStrength() * 5;
			float negativeAngleOffsetArms = angleOffsetArms * -1;
			float angleOffsetLegs = legCycle.getPercentDone() * character.getStandHopCycleStrength() * 5;
			float negativeAngleOffsetLegs = angleOffsetLegs * -1;
			// Clears any whole-body rotation, such as that left by a spin move, before the joints
			// are posed.
			bodyRotationJoint.setCurrentAngle(0);
			leftKneeJoint.setCurrentAngle(leftKneeJoint.getDefaultAngle() + angleOffsetLegs);
			rightKneeJoint.setCurrentAngle(rightKneeJoint.getDefaultAngle() + angleOffsetLegs);
			leftShoulderJoint.setCurrentAngle(leftShoulderJoint.getDefaultAngle() + angleOffsetArms);
			rightShoulderJoint.setCurrentAngle(rightShoulderJoint.getDefaultAngle() + angleOffsetArms);
			leftHipJoint.setCurrentAngle(leftHipJoint.getDefaultAngle() + negativeAngleOffsetLegs);
			rightHipJoint.setCurrentAngle(rightHipJoint.getDefaultAngle() + negativeAngleOffsetLegs);
			leftElbowJoint.setCurrentAngle(leftElbowJoint.getDefaultAngle() + negativeAngleOffsetArms);
			rightElbowJoint.setCurrentAngle(rightElbowJoint.getDefaultAngle() + negativeAngleOffsetArms);
			// A body may have no handle joint, so the reset is guarded.
			if(body.getHandleJoint() != null) {
				body.getHandleJoint().reset();
			}
		}
	}
}
