/*
 * Poses both legs and the pelvis for a kick aimed along the distance vector. The pelvis turns by
 * an angle taken from the vector, and both hips and knees fold by one angle that grows with attack
 * progress. The right leg is the attacking limb, and its thigh and leg are stretched only when the
 * character's air stretch value is positive.
 */
package fighting.game.controllers.phenomena.attacks;

import fighting.game.controllers.phenomena.StretchLimb;
import fighting.game.models.characters.Character;
import fighting.game.models.characters.body.Body;
import fighting.game.models.characters.joints.Joint;
import fighting.game.models.math.VectorFloat;
import fighting.game.models.math.VectorPhysics;

public class BothFeetAirKickAttack {
	
	public static void update(Character character, Body body, VectorFloat distance){
		Joint bodyRotationJoint = body.getBodyRotationJoint(); //PELVIS
		Joint rightHipJoint = body.getRightHipJoint();
		Joint leftHipJoint = body.getLeftHipJoint();
		Joint rightKneeJoint = body.getRightKneeJoint();
		Joint leftKneeJoint = body.getLeftKneeJoint();
		
		float bodyRotationJointAngle = buildHeadTorsoPelvisAngle(distance, body.isFlipHorizontal()); //headTorsoPelvisAngle
		float angle = buildKneeAngle(character);
		
		rightHipJoint.setCurrentAngle(-angle);
		leftHipJoint.setCurrentAngle(-angle+5);
		rightKneeJoint.setCurrentAngle(angle);
		leftKneeJoint.setCurrentAngle(angle);
		bodyRotationJoint.setCurrentAngle(bodyRotationJointAngle);
		
		body.setCurrentAttackingLimb(body.getRightLeg());
		
		// The thigh is stretched before the rest of the leg.
		if(character.getLimbStretchAir() > 0){
			StretchLimb.stretch(character, body, body.getRightTight());
			StretchLimb.stretch(character, body, body.getRightLeg());
		}
	}
	
	/**
	 * Shifts the vector's angle by -90 and negates it for a flipped body; for example, a vector
	 * angle of 120 gives 30, or -30 when flipped.
	 */
	private static float buildHeadTorsoPelvisAngle(VectorFloat distance, boolean isFlipHorizontal){ //PELVIS
		float bodyRotationJointAngle = VectorPhysics.vectorToAngle(distance) - 90; //headTorsoPelvisAngle
		if(isFlipHorizontal){
			bodyRotationJointAngle = -bodyRotationJointAngle;
		}
		return bodyRotationJointAngle;
	}
	
	/**
	 * Runs linearly from 200 at ratio 0 to 360 at ratio 1; for example, ratio 0.5 gives 280, and
	 * the hips take -280.
	 */
	private static float buildKneeAngle(Character character){
		return 200 + 160 * character.getCurrentAttackDistanceRatioToMax();
	}
	
}
