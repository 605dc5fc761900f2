/*
 * Requests a crouch for a grounded CPU player when the human's active projectile can be dodged by
 * crouching and is near the CPU. It does nothing while the CPU's own active projectile shares the
 * human projectile's low flag.
 */
package fighting.game.controllers.ai.behaviors.crouching;

import fighting.game.controllers.ai.AiParameters;
import fighting.game.controllers.ai.behaviors.AiBehavior;
import fighting.game.models.characters.Character;
import fighting.game.models.characters.projectiles.ProjectileInfo;

public class CrouchToAvoidHighProjectile extends AiBehavior {

	private static final float maxProjectileDistanceFromPlayerToCrouch = 5f;
	
	public void updateIfActive(Character cpuPlayer, AiParameters aiParameters, Character humanPlayer) {

		if (!isActive() || cpuPlayer.isInAir()) return;
		
		// if crouch action is necessary
		ProjectileInfo humanProjectileInfo = humanPlayer.getProjectileInfo();
		if (!humanProjectileInfo.isActive() || !humanProjectileInfo.isAvoidableByCrouching()) {
			return;
		}
		
		ProjectileInfo ProjectileInfo = cpuPlayer.getProjectileInfo();
		if (ProjectileInfo.isActive() && ProjectileInfo.isLowProjectile() == humanProjectileInfo.isLowProjectile()) {
			return;
		} 
		
		// crouch planned...
		if (Math.abs(cpuPlayer.getX() - humanProjectileInfo.getX()) < maxProjectileDistanceFromPlayerToCrouch) {
			cpuPlayer.isTryCrouch(true);
		}
	}
}
