/*
 * Poses the body for a whole-body hit each update, using the character's attack progress ratio to
 * crouch it and spin it through a turn.
 */
package fighting.game.controllers.phenomena.attacks;

import fighting.game.controllers.phenomena.MorphPosition;
import fighting.game.models.characters.Character;
import fighting.game.models.characters.body.Body;
import fighting.game.models.math.VectorFloat;

public class BodyHitAttack {
	
	public static void update(Character character, Body body, VectorFloat distance){
		// Standing on the ground, the pose blends from default toward crouched as the ratio grows;
		// crouched or airborne, it jumps straight to crouched.
		if(!body.isCrouched() && !character.isInAir()) {
			MorphPosition.update(character.getCurrentAttackDistanceRatioToMax(), body, body.getDefaultPosition(), body.getCrouchedPosition());
		} else {
			MorphPosition.setPositionInstant(body, body.getCrouchedPosition());
		}
		// The spin is linear in the ratio: 0.5 gives 180 degrees and 1 gives a full turn.
		body.getBodyRotationJoint().setCurrentAngle(character.getCurrentAttackDistanceRatioToMax() * 360);
		body.setCurrentAttackingLimb(body.getHeadTorsoPelvis());
	}
	
}
