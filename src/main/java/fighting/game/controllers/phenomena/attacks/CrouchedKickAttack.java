/*
 * Poses the right leg for a kick along the distance vector, with the left leg as the
 * gravity-center limb. A hip angle is built from the vector and clamped. Any part of it above 140
 * degrees is moved into a backward body lean. The knee folds with attack progress and is
 * subtracted from the hip. Stretching depends on the crouched stretch value.
 */
package fighting.game.controllers.phenomena.attacks;

import fighting.game.controllers.phenomena.ChangeGravityCenterXLimb;
import fighting.game.controllers.phenomena.StretchLimb;
import fighting.game.models.characters.Character;
import fighting.game.models.characters.body.Body;
import fighting.game.models.characters.joints.Joint;
import fighting.game.models.math.VectorFloat;
import fighting.game.models.math.VectorPhysics;

public class CrouchedKickAttack {
	
	public static void update(Character character, Body body, VectorFloat distance){
		Joint rightHipJoint = body.getRightHipJoint();
		Joint rightKneeJoint = body.getRightKneeJoint();
		Joint leftKneeJoint = body.getLeftKneeJoint();
		float bodyAngle = 0;
		
		ChangeGravityCenterXLimb.setGravityCenterLimb(body, body.getLeftLeg());
		
		float rightTightAngle = buildHipAngle(distance, body.isFlipHorizontal(), rightHipJoint);
		//body leans back once the hip passes 140 degrees
		if(rightTightAngle > 140 && rightTightAngle < 270){
			// The hip angle is capped at 180, so the lean is at most -40; for example, a hip of
			// 170 leans the body -30 and holds the hip at 140.
			bodyAngle = -(rightTightAngle-140);
			rightTightAngle = 140;
		}
		
		body.getBodyRotationJoint().setCurrentAngle(bodyAngle);
		if(!character.isInAir() && !body.isCrouched()) {
			// Only a standing, grounded body bends its left knee by the lean; otherwise the left
			// knee is left as it was.
			leftKneeJoint.setCurrentAngle(bodyAngle);
		}
		
		float rightKneeAngle = buildKneeAngle(character);
		
		// For example, a hip of 140 with a knee of 280 (ratio 0.5) gives a hip of -140.
		rightTightAngle -= rightKneeAngle;
		
		rightHipJoint.setCurrentAngle(rightTightAngle);
		rightKneeJoint.setCurrentAngle(rightKneeAngle);
		
		body.setCurrentAttackingLimb(body.getRightLeg());
		
		
		if(character.getLimbStretchCrouched() > 0){
			StretchLimb.stretch(character, body, body.getRightTight());
			StretchLimb.stretch(character, body, body.getRightLeg());
		}
	}
	
	private static float buildKneeAngle(Character character){
		return 200 + 160 * character.getCurrentAttackDistanceRatioToMax();
	}
	
	/**
	 * Shifts the vector angle by -90 and negates it unless the body is flipped. It then wraps the
	 * result into [0, 360] and clamps it to [82, 180]; for example, 30 becomes 82 and 250 becomes
	 * 180.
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
		// clamp between 82 and 180 degrees
		if(angle1 > 180){
			angle1 = 180;
		}
		if(angle1 < 82){
			angle1 = 82;
		}
		return angle1;
	}
	
}
