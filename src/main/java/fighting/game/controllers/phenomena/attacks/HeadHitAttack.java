/*
 * Poses the body for a head strike along the distance vector, with the right leg as the
 * gravity-center limb. Both hips and knees fold by the same progress-driven angle as the air kick.
 * The pelvis turns toward the vector offset by +90 rather than -90, and head-torso-pelvis becomes
 * the attacking limb. Nothing is stretched.
 */
package fighting.game.controllers.phenomena.attacks;

import fighting.game.controllers.phenomena.ChangeGravityCenterXLimb;
import fighting.game.models.characters.Character;
import fighting.game.models.characters.body.Body;
import fighting.game.models.characters.joints.Joint;
import fighting.game.models.math.VectorFloat;
import fighting.game.models.math.VectorPhysics;

public class HeadHitAttack {
	
	public static void update(Character character, Body body, VectorFloat distance){
		Joint bodyRotationJoint = body.getBodyRotationJoint(); //PELVIS
		Joint rightHipJoint = body.getRightHipJoint();
		Joint leftHipJoint = body.getLeftHipJoint();
		Joint rightKneeJoint = body.getRightKneeJoint();
		Joint leftKneeJoint = body.getLeftKneeJoint();
		
		ChangeGravityCenterXLimb.setGravityCenterLimb(body, body.getRightLeg());
		
		float bodyRotationJointAngle = buildHeadTorsoPelvisAngle(distance, body.isFlipHorizontal()); //headTorsoPelvisAngle
		float angle = buildKneeAngle(character);
		
		rightHipJoint.setCurrentAngle(-angle);
		// The left hip is held 5 degrees less folded than the right.
		leftHipJoint.setCurrentAngle(-angle+5);
		rightKneeJoint.setCurrentAngle(angle);
		leftKneeJoint.setCurrentAngle(angle);
		bodyRotationJoint.setCurrentAngle(bodyRotationJointAngle);
		
		body.setCurrentAttackingLimb(body.getHeadTorsoPelvis());
		
	}
	
	/**
	 * Adds 90 to the vector angle and negates the result for a flipped body; for example, a vector
	 * angle of 0 gives 90, or -90 when flipped.
	 */
	private static float buildHeadTorsoPelvisAngle(VectorFloat distance, boolean isFlipHorizontal){ //PELVIS
		float bodyRotationJointAngle = VectorPhysics.vectorToAngle(distance) + 90; //headTorsoPelvisAngle
		if(isFlipHorizontal){
			bodyRotationJointAngle = -bodyRotationJointAngle;
		}
		return bodyRotationJointAngle;
	}
	
	/**
	 * Runs linearly from 200 at ratio 0 to 360 at ratio 1, so ratio 0.25 gives 240.
	 */
	private static float buildKneeAngle(Character character){
		return 200 + 160 * character.getCurrentAttackDistanceRatioToMax();
	}
	
}
