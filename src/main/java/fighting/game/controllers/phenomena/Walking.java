/*
 * Animates one step of walking and moves the character. The walk cycle restarts when the character
 * was standing still and advances at twice timeDelta. The body tilts with the walking speed,
 * mirrored when flipped. The hips swing in opposite directions and both knees bend in proportion
 * to the cycle's progress and the absolute speed. The arm joints are reset, and the x position
 * then changes by the speed.
 */
package fighting.game.controllers.phenomena;

import fighting.game.models.characters.Character;
import fighting.game.models.characters.Cycle;
import fighting.game.models.characters.body.Body;
import fighting.game.models.characters.joints.Joint;

public class Walking {

	public static void update(float timeDelta, Character character, Body body){
		Cycle walkCycle = character.getWalkCycle();
				
		// A previous speed of 0 means the walk is starting, so the cycle begins from its start.
		if (character.getPreviousWalkSpeed() == 0)
			walkCycle.reset();
		
		float currentWalkingSpeed = character.getCurrentWalkSpeed();
		
		walkCycle.increment(timeDelta * 2.0f);				
		
		
				
		if (character.isFlipHorizontal()){
			// The tilt is 5 times the speed, negated when flipped; for example, a speed of 1.0
			// gives 5 unflipped and -5 flipped.
			body.getBodyRotationJoint().setCurrentAngle(-5 * currentWalkingSpeed);									
		} else {
			body.getBodyRotationJoint().setCurrentAngle(5 * currentWalkingSpeed);									
		}
		
		Joint leftHipJoint = body.getLeftHipJoint();
		Joint rightHipJoint = body.getRightHipJoint();
		Joint leftKneeJoint = body.getLeftKneeJoint();
		Joint rightKneeJoint = body.getRightKneeJoint();
		
		body.getLeftElbowJoint().reset();
		body.getRightElbowJoint().reset();
		body.getLeftShoulderJoint().reset();
		body.getRightShoulderJoint().reset();
		
		// At half the cycle and a speed of 1, the hips move 15 in opposite directions and both
		// knees bend by 5. The absolute speed makes walking backwards swing the legs the same way.
		float hipAngleAdded = walkCycle.getPercentDone() * Math.abs(currentWalkingSpeed) * 30;
		
		leftHipJoint.setCurrentAngle(leftHipJoint.getDefaultAngle() + hipAngleAdded);
		rightHipJoint.setCurrentAngle(rightHipJoint.getDefaultAngle() - hipAngleAdded);
		
		float kneeAngleAdded = walkCycle.getPercentDone() * Math.abs(currentWalkingSpeed) * 10;
			
		leftKneeJoint.setCurrentAngle(leftKneeJoint.getDefaultAngle() - kneeAngleAdded);
		rightKneeJoint.setCurrentAngle(rightKneeJoint.getDefaultAngle() - kneeAngleAdded);
		
		body.getRightElbowJoint().reset();
		body.getRightShoulderJoint().reset();
		// The handle joint is null-checked and reset only when the body has one.
		if (body.getHandleJoint() != null) body.getHandleJoint().reset();
				
		moveFromWalking(character, currentWalkingSpeed, timeDelta);
	}

	public static void moveFromWalking(Character character, float walkingSpeed, float timeDelta){
		// The speed's sign sets the direction; for example, a speed of 1 with a timeDelta of 16
		// moves x by 0.08.
		character.setX(character.getX() + (walkingSpeed * timeDelta / 200));
	}
	
}
