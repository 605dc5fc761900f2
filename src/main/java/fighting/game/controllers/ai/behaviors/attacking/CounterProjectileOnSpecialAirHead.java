/*
 * Fires a CPU projectile when the human's special air side move is underway and the two face each
 * other. It acts only if they are at least a randomized minimum distance apart. It does nothing
 * while the CPU is airborne or frozen, or already has an active projectile.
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

public class CounterProjectileOnSpecialAirHead extends AiBehavior {

	public void updateIfActive(Character cpuPlayer, AiParameters aiParameters,
			Character humanPlayer) {
		if (!isActive() || FrozenCharacter.isPlayerFrozenForNow(cpuPlayer) || cpuPlayer.isInAir()) {
			return;
		}

		ProjectileInfo cpuProjectileInfo = cpuPlayer.getProjectileInfo();

		// don't counter if the cpu player already has a projectile active
		if (cpuProjectileInfo.isActive()) {
			return;
		}

		if (humanPlayer.getSpecialAirSideCycle().isFired()
				&& cpuPlayer.isFlipHorizontal() != humanPlayer.isFlipHorizontal()) {
			float distanceBetweenPlayers = Math.abs(cpuPlayer.getX() - humanPlayer.getX());

			if (distanceBetweenPlayers < aiParameters
					.getMinDistanceCounterProjectileOnSpecialAirHead()) {
				return;
			}

			// A low projectile is preferred, with a regular-height one as fallback.
			Move projectileMove = ThrowingProjectiles.tryGetLowProjectileMove(cpuPlayer);

			if (projectileMove == null) {
				projectileMove = ThrowingProjectiles.tryGetRegularHeightProjectileMove(cpuPlayer);
			}

			if (projectileMove != null) {
				StartStopSpecialMoves.beginSpecialMove(cpuPlayer, projectileMove);
				// The minimum distance changes after each counter so the trigger point is not
				// fixed.
				aiParameters.randomizeMinDistanceCounterProjectileOnSpecialAirHead();
			}
		}
	}
}
