/*
 * Requests a crouch when the human stands within the CPU's crouched attack range. It is skipped
 * while the CPU is airborne, already trying to crouch or in a fired turbo repeat cycle, or while
 * the human's feet lie below -0.6.
 */
package fighting.game.controllers.ai.behaviors.crouching;

import fighting.game.controllers.ai.AiParameters;
import fighting.game.controllers.ai.behaviors.AiBehavior;
import fighting.game.models.characters.Character;

public class CrouchWhenStandAndCouchedAttackRange extends AiBehavior {

	public void updateIfActive(Character cpuPlayer, AiParameters aiParameters, Character humanPlayer) {

		if (!isActive() || cpuPlayer.getTurboRepeatCycle().isFired() || cpuPlayer.isTryCrouch()
				|| humanPlayer.getBody().isCrouched() || cpuPlayer.isInAir() ||
				humanPlayer.getFeetY() < -0.6f) { 
			return;
		}
		
		float crouchedRange;
		if (humanPlayer.getBody().isCrouched()) {
			crouchedRange = aiParameters.getMaxDistanceCrouchedAttackCrouched();
		} else {
			crouchedRange = aiParameters.getMaxDistanceCrouchedAttack();
		}
		
		float distance = Math.abs(cpuPlayer.getX() - humanPlayer.getX());
		
		// crouch, if use action causes crouched attack
		if (distance < crouchedRange) {
			cpuPlayer.isTryCrouch(true);
		}
	}
}
