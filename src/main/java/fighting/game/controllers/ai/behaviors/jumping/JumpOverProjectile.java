/*
 * Makes a grounded CPU player side-jump when the human's active projectile cannot be dodged by
 * crouching and is closer than the jump-over distance from AiParameters. It stays put while its
 * turbo repeat cycle is fired, or while its own active projectile shares the human projectile's
 * low flag.
 */
package fighting.game.controllers.ai.behaviors.jumping;

import fighting.game.controllers.ai.AiParameters;
import fighting.game.controllers.ai.behaviors.AiBehavior;
import fighting.game.models.characters.Character;
import fighting.game.models.characters.projectiles.ProjectileInfo;

public class JumpOverProjectile extends AiBehavior {

	public void updateIfActive(Character cpuPlayer, AiParameters aiParameters, Character humanPlayer) {

		if (!isActive() || cpuPlayer.isInAir() || cpuPlayer.getTurboRepeatCycle().isFired()) return;
		
		// only projectiles which can't be avoided by crouching are jumped over
		ProjectileInfo humanProjectileInfo = humanPlayer.getProjectileInfo();
		if (!humanProjectileInfo.isActive() || humanProjectileInfo.isAvoidableByCrouching()) {
			return;
		}
		
		ProjectileInfo ProjectileInfo = cpuPlayer.getProjectileInfo();
		if (ProjectileInfo.isActive() && ProjectileInfo.isLowProjectile() == humanProjectileInfo.isLowProjectile()) {
			return;
		} 
		
		// jump planned...
		float distanceFromProjectile = Math.abs(cpuPlayer.getX() - humanProjectileInfo.getX());   
		if (distanceFromProjectile < aiParameters.getJumpOverProjectileDistance()) {
				
				// choose one side for side jump
				cpuPlayer.isTryJump(true);
				cpuPlayer.isTryJumpSide(true);
				// The width strength is -1 when the CPU is flipped horizontally and 1 otherwise,
				// so the direction of the side jump follows the CPU's facing.
				if (cpuPlayer.isFlipHorizontal()) {
					cpuPlayer.setTrySideJumpWidthStrength(-1);
				} else {
					cpuPlayer.setTrySideJumpWidthStrength(1);
				}
		}
	}
}
