/*
 * Makes a CPU that can slide crouch and attack forward when an active human projectile avoidable
 * by crouching comes within 5 units. It stays out of it when airborne or when the CPU already has
 * an active projectile at the same height.
 */
package fighting.game.controllers.ai.behaviors.attacking;

import fighting.game.controllers.ai.AiParameters;
import fighting.game.controllers.ai.behaviors.AiBehavior;
import fighting.game.models.characters.Character;
import fighting.game.models.characters.projectiles.ProjectileInfo;

public class SlideToAvoidHighProjectile extends AiBehavior {

	/**
	 * Distance measured between the CPU's x and the projectile's x, not the players'.
	 */
	private static final float maxProjectileDistanceFromPlayerToCrouch = 5;

	public void updateIfActive(Character cpuPlayer, AiParameters aiParameters,
			Character humanPlayer) {
		if (!isActive() || cpuPlayer.isInAir()) {
			return;
		}

		ProjectileInfo humanProjectileInfo = humanPlayer.getProjectileInfo();

		if (!humanProjectileInfo.isActive()
				|| !humanProjectileInfo.isAvoidableByCrouching()) {
			return;
		}

		// A slide length of zero or less means the crouched attack cannot carry the CPU forward,
		// so the behavior does nothing.
		if (cpuPlayer.getSlideLength() <= 0) {
			return;
		}

		// don't slide if the cpu player already has a projectile active
		// at the same height
		ProjectileInfo cpuProjectileInfo = cpuPlayer.getProjectileInfo();
		if (cpuProjectileInfo.isActive()
				&& cpuProjectileInfo.isLowProjectile() == humanProjectileInfo
						.isLowProjectile()) {
			return;
		}

		float distanceFromProjectile = Math
				.abs(cpuPlayer.getX() - humanProjectileInfo.getX());

		// Crouching plus a full forward attack, the same offset AttackWhenInRange applies during a
		// slide.
		if (distanceFromProjectile < maxProjectileDistanceFromPlayerToCrouch) {
			cpuPlayer.isTryCrouch(true);
			cpuPlayer.isAttackMode(true);
			cpuPlayer.setCurrentAttackDistanceRatioToMax(1);
			cpuPlayer.setCurrentAttackDistance(0, 0);
			if (cpuPlayer.isFlipHorizontal()) {
				cpuPlayer.setCurrentAttackDistance(-10, 0.01f);
			} else {
				cpuPlayer.setCurrentAttackDistance(10, 0.01f);
			}
		}
	}
}
