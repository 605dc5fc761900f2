/*
 * Answers an active human projectile with a matching CPU projectile, once it has flown for the
 * delay held in aiParameters. It does nothing while the CPU is airborne or frozen, or already has
 * an active projectile at the same height. Each counter re-randomizes the delay for the next one.
 */
package fighting.game.controllers.ai.behaviors.attacking;

import fighting.game.controllers.ai.AiParameters;
import fighting.game.controllers.ai.behaviors.AiBehavior;
import fighting.game.controllers.phenomena.FrozenCharacter;
import fighting.game.controllers.phenomena.StartStopSpecialMoves;
import fighting.game.controllers.phenomena.projectiles.ThrowingProjectiles;
import fighting.game.models.characters.Character;
import fighting.game.models.characters.moves.Move;
import fighting.game.models.characters.projectiles.ProjectileInfo;

public class CounterProjectile extends AiBehavior {

	public void updateIfActive(Character cpuPlayer, AiParameters aiParameters,
			Character humanPlayer) {
		if (!isActive() || cpuPlayer.isInAir()) {
			return;
		}

		ProjectileInfo humanProjectileInfo = humanPlayer.getProjectileInfo();

		// Waiting this delay makes the reaction less instant.
		if (humanProjectileInfo.getTimeSinceFired() < aiParameters.getDelayBeforeCounterProjectile()) {
			return;
		}

		if (!humanProjectileInfo.isActive() || FrozenCharacter.isPlayerFrozenForNow(cpuPlayer)) {
			return;
		}

		ProjectileInfo cpuProjectileInfo = cpuPlayer.getProjectileInfo();
		// don't counter projectile if the cpu player already has one active
		// at the same height
		if (cpuProjectileInfo.isActive()
				&& cpuProjectileInfo.isLowProjectile() == humanProjectileInfo
						.isLowProjectile()) {
			return;
		}

		// Null when the CPU has no move that fits the human projectile, in which case nothing
		// happens and the delay is kept.
		Move projectileMove = ThrowingProjectiles.tryGetMatchingProjectileMove(cpuPlayer,
				humanProjectileInfo);

		if (projectileMove != null) {
			StartStopSpecialMoves.beginSpecialMove(cpuPlayer, projectileMove);
			aiParameters.randomizeDelayBeforeCounterProjectile();
		}
	}
}
