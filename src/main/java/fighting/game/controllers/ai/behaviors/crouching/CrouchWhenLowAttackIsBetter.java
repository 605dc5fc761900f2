package fighting.game.controllers.ai.behaviors.crouching;

import fighting.game.controllers.ai.AiParameters;
import fighting.game.controllers.ai.behaviors.AiBehavior;
import fighting.game.models.characters.Character;

public class CrouchWhenLowAttackIsBetter extends AiBehavior {

	public void updateIfActive(Character cpuPlayer, AiParameters aiParameters, Character humanPlayer) {

		// Returns if another behavior already set a crouch, so this one never overrides it.
		if (!isActive() || cpuPlayer.getTurboRepeatCycle().isFired() || cpuPlayer.isTryCrouch() 
				|| cpuPlayer.isInAir() || humanPlayer.isInAir()) { 
			return;
		}
		
		float crouchedRange;
		// A crouched human uses a different crouched attack range from a standing one.
		if (humanPlayer.getBody().isCrouched()) {
			crouchedRange = aiParameters.getMaxDistanceCrouchedAttackCrouched();
		} else {
			crouchedRange = aiParameters.getMaxDistanceCrouchedAttack();
		}
		
		float distance = Math.abs(cpuPlayer.getX() - humanPlayer.getX());
		
		// crouch, if use action causes low attack
		if (distance < crouchedRange) {
				// Inside normal attack range against a standing human the normal attack is kept,
				// so no crouch.
				if (distance < aiParameters.getMaxDistanceNormalAttack() 
						&& !humanPlayer.getBody().isCrouched()) {
						// in this situation use the normal attack - dont trigger the crouch action in the ai
				} else {
					cpuPlayer.isTryCrouch(true);
				}
		}
	}
}
