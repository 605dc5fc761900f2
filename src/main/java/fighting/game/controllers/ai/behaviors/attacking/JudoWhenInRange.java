/*
 * Starts a judo move when both players stand on the ground close together. It sets a backward
 * attack offset and attack mode, returning true only when it did so.
 */
package fighting.game.controllers.ai.behaviors.attacking;

import fighting.game.controllers.ai.AiParameters;
import fighting.game.controllers.ai.behaviors.AiBehavior;
import fighting.game.controllers.phenomena.Judo;
import fighting.game.models.characters.Character;

public class JudoWhenInRange extends AiBehavior {

	public boolean updateIfActive(Character cpuPlayer, AiParameters aiParameters,
			Character humanPlayer) {
		if (!isActive()) {
			return false;
		}

		if (cpuPlayer.getTurboRepeatCycle().isFired() || cpuPlayer.isInAir() || humanPlayer.isInAir()) {
			return false;
		}

		if (cpuPlayer.getBody().isCrouched() || humanPlayer.getBody().isCrouched()) {
			return false;
		}

		float distance = Math.abs(cpuPlayer.getX() - humanPlayer.getX());

		// 2/3 of the judo range plus a margin
		if (distance > 2 + Judo.judoRange * .666f) {
			return false;
		}

		// The offset points away from the facing side: flipped aims at +10, unflipped at -10.
		cpuPlayer.setCurrentAttackDistance(0, 0);
		if (cpuPlayer.isFlipHorizontal()) {
			cpuPlayer.setCurrentAttackDistance(10, 0.01f);
		} else {
			cpuPlayer.setCurrentAttackDistance(-10, 0.01f);
		}
		cpuPlayer.isAttackMode(true);

		return true;
	}
}
