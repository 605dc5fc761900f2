/*
 * Sets a limb's stretch to the character's current attack distance ratio times a maximum chosen by
 * stance, checking air first, then crouched, then standing; for example, ratio 0.5 and maximum 4
 * give stretch 2.
 */
package fighting.game.controllers.phenomena;

import fighting.game.models.characters.Character;
import fighting.game.models.characters.body.Body;
import fighting.game.models.characters.limbs.Limb;

public class StretchLimb {

	public static void stretch(Character character, Body body, Limb limb) {
		float maxStretch;
		if (character.isInAir()) {
			maxStretch = character.getLimbStretchAir();
		}
		else if (body.isCrouched()) {
			maxStretch = character.getLimbStretchCrouched();
		}
		else {
			maxStretch = character.getLimbStretch();
		}
		float stretch = character.getCurrentAttackDistanceRatioToMax() * maxStretch;
		limb.setCurrentStretch(stretch);
	}
}
