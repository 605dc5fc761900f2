/*
 * Poses the right leg for a kick along the distance vector. It takes the hip angle from the vector
 * and moves any part above 140 degrees into a backward body lean. The knee folds with attack
 * progress and is subtracted from the hip, and the right leg becomes the attacking limb. The
 * gravity-center limb is not changed. The hip range is wider than the crouched kick's, and
 * stretching checks the air or ground stretch value depending on whether the character is
 * airborne.
 */
package fighting.game.controllers.phenomena.attacks;

import fighting.game.controllers.phenomena.StretchLimb;
import fighting.game.models.characters.Character;
import fighting.game.models.characters.body.Body;
import fighting.game.models.characters.joints.Joint;
import fighting.game.models.math.VectorFloat;
import fighting.game.models.math.VectorPhysics;

public class KickAttack {
	
	public static void update(Character character, Body body, VectorFloat distance){
		Joint rightHipJoint = body.getRightHipJoint();
		Joint rightKneeJoint = body.getRightKneeJoint();
		Joint leftKneeJoint = body.getLeftKneeJoint();
		float bodyAngle = 0;
		float rightTightAngle = buildHipAngle(distance, body.isFlipHorizontal(), rightHipJoint);
		//body leans back once the hip passes 140 degrees
		if(rightTightAngle > 140 && rightTightAngle < 270){
			// Hip angles here lie in 0–180 or 345–360, so only 140–180 causes a lean; for example,
			// 180 leans the body -40.
			bodyAngle = -(rightTightAngle-140);
			rightTightAngle = 140;
		}
		
		body.getBodyRotationJoint().setCurrentAngle(bodyAngle);
		if(!character.isInAir() && !body.isCrouched()) {
			leftKneeJoint.setCurrentAngle(bodyAngle);
		}
		
		float rightKneeAngle = buildKneeAngle(character);
		
		// For example, a hip of 100 with a knee of 360 (ratio 1) gives a hip of -260.
		rightTightAngle -= rightKneeAngle;
		
		rightHipJoint.setCurrentAngle(rightTightAngle);
		rightKneeJoint.setCurrentAngle(rightKneeAngle);
		
		body.setCurrentAttackingLimb(body.getRightLeg());
		
		
		// Airborne kicks check the air stretch value; grounded kicks check the normal one.
		if((character.isInAir() && character.getLimbStretchAir() > 0) || (!character.isInAir() && character.getLimbStretch() > 0)){
			StretchLimb.stretch(character, body, body.getRightTight());
			StretchLimb.stretch(character, body, body.getRightLeg());
		}
	}
	
	private static float buildKneeAngle(Character character){
		return 200 + 160 * character.getCurrentAttackDistanceRatioToMax();
	}
	
	/**
	 * Shifts the vector angle by -90, negates it unless flipped, and wraps it into [0, 360].
	 * Values strictly between 180 and 345 are then snapped: above 270 to 345, otherwise to 180.
	 * For example, 300 becomes 345 and 200 becomes 180.
	 */
	private static float buildHipAngle(VectorFloat distance, boolean isFlipHorizontal, Joint rightHipJoint){
		float angle1 = VectorPhysics.vectorToAngle(distance)-90;
		angle1 = isFlipHorizontal ? angle1 : -angle1;
		
		// bring the angle into [0, 360]
		while(angle1 > 360) {
			angle1 -= 360;
		} while(angle1 < 0) {
			angle1 += 360;
		}
		// snap angles in the forbidden arc to its nearest bound
		if(angle1 > 180 && angle1 < 345){
			if(angle1 > 270){
				angle1 = 345;
			} else{
				angle1 = 180;
			}
		}
		return angle1;
	}
	
}
