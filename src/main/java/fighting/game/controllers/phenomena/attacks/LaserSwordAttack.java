/*
 * Poses the right arm to swing a laser sword along the distance vector. The shoulder angle comes
 * from the vector and the elbow opens with attack progress. When standing on the ground, the
 * pelvis and both hips turn by a lean derived from the shoulder angle, and that lean is added to
 * the shoulder. The shoulder is then offset by 180 minus the elbow angle. The handle follows the
 * elbow turned 180 degrees, and the sword becomes the attacking limb. Nothing is stretched.
 */
package fighting.game.controllers.phenomena.attacks;

import fighting.game.controllers.phenomena.ChangeGravityCenterXLimb;
import fighting.game.models.characters.Character;
import fighting.game.models.characters.body.Body;
import fighting.game.models.characters.joints.Joint;
import fighting.game.models.math.VectorFloat;
import fighting.game.models.math.VectorPhysics;

public class LaserSwordAttack {
	
	public static void update(Character character, Body body, VectorFloat distance){
		Joint rightShoulderJoint = body.getRightShoulderJoint();
		Joint rightElbowJoint = body.getRightElbowJoint();
		Joint handleJoint = body.getHandleJoint();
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
		
		// For example, a shoulder of 90 with an elbow of 80 (ratio 0.5) gives 90 - 100 = -10.
		shoulderAngle -= 180 - elbowAngle;
		
		
		rightShoulderJoint.setCurrentAngle(shoulderAngle);
		rightElbowJoint.setCurrentAngle(elbowAngle);
		handleJoint.setCurrentAngle(elbowAngle + 180);
		
		body.setCurrentAttackingLimb(body.getLaserSword());
		
	}
	
	private static float buildHeadTorsoPelvisAngle(Character character, Body body, float shoulderAngle){//PELVIS
		// Scales (180 - shoulder) by the square of the ratio and wraps it into [0, 360]. Values
		// between 5 and 315 are then snapped to 315 if above 270, otherwise to 5. For example, a
		// shoulder of 100 at ratio 0.5 gives 20, which snaps to 5.
		float bodyAngle = (180 - shoulderAngle) * (float) Math.pow(character.getCurrentAttackDistanceRatioToMax(), 2); //headTorsoPelvisAngle
		
		// bring the angle into [0, 360]
		while(bodyAngle > 360) {
			bodyAngle -= 360;
		} while(bodyAngle < 0) {
			bodyAngle += 360;
		}
		if(bodyAngle > 5 && bodyAngle < 315){
			if(bodyAngle > 270){
				bodyAngle = 315;
			} else{
				bodyAngle = 5;
			}
		}
		return bodyAngle;
	}
	
	private static float buildElbowAngle(Character character){
		// The elbow opens linearly from 0 to 160 as the ratio goes from 0 to 1.
		return 160 * character.getCurrentAttackDistanceRatioToMax();
	}
	
	/**
	 * Shifts the vector angle by -90, negates it unless flipped, and wraps it into [0, 360], with
	 * no further clamp.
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
