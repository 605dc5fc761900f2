/*
 * Sets the crouch flag on each update: crouch when trying to crouch on the ground, or whenever
 * sliding. The flag is forced off while the character is frozen in any of the states
 * FrozenCharacter lists apart from pending damage. A crouched body snaps straight to its crouched
 * pose.
 */
package fighting.game.controllers.phenomena;

import fighting.game.models.characters.Character;
import fighting.game.models.characters.body.Body;

public class Crouching {
	public static void updateIfNeeded(float timeDelta, Character character, Body body){
		body.isCrouched((character.isTryCrouch() && !character.isInAir()) || character.getSlideCycle().isFired());
		if(FrozenCharacter.isPlayerFrozenForNowAllowReceiveDamage(character))
			body.isCrouched(false);
		if(body.isCrouched())
			MorphPosition.setPositionInstant(body, body.getCrouchedPosition());		
	}
}
