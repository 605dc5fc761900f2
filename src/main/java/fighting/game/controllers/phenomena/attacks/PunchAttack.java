/*
 * Poses the right arm for a punch along the distance vector, following the same steps as the laser
 * sword. The shoulder angle comes from the vector and the elbow from attack progress. A standing,
 * grounded lean is applied to the pelvis, hips and shoulder, and the shoulder is then offset by
 * the elbow. The lean may reach 25 degrees rather than 5, and the right arm is the attacking limb.
 * When the caller allows it, the humerus and then the arm are stretched if a stretch value
 * matching the character's state is positive.
 */
package fighting.game.controllers.phenomena.attacks;

import fighting.game.controllers.phenomena.ChangeGravityCenterXLimb;
import fighting.game.controllers.phenomena.StretchLimb;
import fighting.game.models.characters.Character;
import fighting.game.models.characters.body.Body;
import fighting.game.models.characters.joints.Joint;
import fighting.game.models.math.VectorFloat;
import fighting.game.models.math.VectorPhysics;

public class PunchAttack {
	
	public static void update(Character character, Body body, VectorFloat distance, boolean isAllowStretch){
		Joint rightShoulderJoint = body.getRightShoulderJoint();
		Joint rightElbowJoint = body.getRightElbowJoint();
		float currentBodyAngle = 0;
		
		if(!body.isCrouched()){
			// Crouched bodies keep whatever gravity-center limb they already had.
			ChangeGravityCenterXLimb.setGravityCenterLimb(body, body.getRightLeg());
		}
		
		float shoulderAngle = buildShoulderAngle(distance, body.isFlipHorizontal(), rightShoulderJoint);
		float elbowAngle = buildElbowAngle(character);
		
		if(!body.isCrouched() && !character.isInAir()){
			currentBodyAngle = buildHeadTorsoPelvisAngle(character, body, shoulderAngle);
			
			body.getBodyRotationJoint().setCurrentAngle(currentBodyAngle); //headTorsoPelvisAngle
			body.getLeftHipJoint().setCurrentAngle(currentBodyAngle);
			body.getRightHipJoint().setCurrentAngle(currentBodyAngle);
			
			shoulderAngle = shoulderAngle + currentBodyAngle;
		}
		
		// For example, at ratio 1 the elbow is 160, so the shoulder drops by 20.
		shoulderAngle -= 180 - elbowAngle;
		
		
		rightShoulderJoint.setCurrentAngle(shoulderAngle);
		rightElbowJoint.setCurrentAngle(elbowAngle);
		
		body.setCurrentAttackingLimb(body.getRightArm());
		// Three cases pass: airborne with an air stretch value, grounded with a normal stretch
		// value, or crouched with a crouched stretch value. A grounded, crouched body passes if
		// either its normal or its crouched value is positive.
		if(isAllowStretch && ((character.isInAir() && character.getLimbStretchAir() > 0) || (!character.isInAir() && character.getLimbStretch() > 0) || (body.isCrouched() && character.getLimbStretchCrouched() > 0))){
			StretchLimb.stretch(character, body, body.getRightHumerus());
			StretchLimb.stretch(character, body, body.getRightArm());
		}
	}
	
	/**
	 * Scales (180 - shoulder) by the squared ratio, wraps it into [0, 360], and snaps values
	 * between 25 and 335 to 335 above 270 or 25 otherwise. For example, a shoulder of 200 at ratio
	 * 1 gives -20, which wraps to 340 and is kept.
	 */
	private static float buildHeadTorsoPelvisAngle(Character character, Body body, float shoulderAngle){//PELVIS
		float bodyAngle = (180 - shoulderAngle) * (float) Math.pow(character.getCurrentAttackDistanceRatioToMax(), 2); //headTorsoPelvisAngle
		// bring the angle into [0, 360]
		while(bodyAngle > 360) {
			bodyAngle -= 360;
		} while(bodyAngle < 0) {
			bodyAngle += 360;
		}
		if(bodyAngle > 25 && bodyAngle < 335){
			if(bodyAngle > 270){
				bodyAngle = 335;
			} else{
				bodyAngle = 25;
			}
		}
		return bodyAngle;
	}
	
	private static float buildElbowAngle(Character character){
		// The elbow opens linearly from 0 to 160 as the ratio goes from 0 to 1.
		return 160 * character.getCurrentAttackDistanceRatioToMax();
	}
	
	/**
	 * Shifts the vector angle by -90, negates it unless flipped, and wraps it into [0, 360]; for
	 * example, -30 becomes 330.
	 */
	private static float buildShoulderAngle(VectorFloat distance, boolean isFlipHorizontal, Joint shoulderJoint){
		float shoulderAngle = VectorPhysics.vectorToAngle(distance)-90;
		shoulderAngle = isFlipHorizontal ? shoulderAngle : -shoulderAngle;
		// bring the angle into [0, 360]
		while(shoulderAngle > 360) {
			shoulderAngle -= 360;
		} while(shoulderAngle < 0) {
			shoulderAngle += 360;
		}
		return shoulderAngle;
	}
	
}
