/*
 * Requests a crouch for a grounded CPU player when the human is doing a twist kick during its
 * special air side cycle and stands within 10 units. It is skipped while the human has an active
 * projectile or the CPU's own active projectile is not low.
 */
package fighting.game.controllers.ai.behaviors.crouching;

import fighting.game.controllers.ai.AiParameters;
import fighting.game.controllers.ai.behaviors.AiBehavior;
import fighting.game.models.characters.Character;
import fighting.game.models.characters.projectiles.ProjectileInfo;

public class CrouchToAvoidTwistKick extends AiBehavior {

	private static final float maxDistanceCrouchBelowTwistKick = 10f;
	
	public void updateIfActive(Character cpuPlayer, AiParameters aiParameters, Character humanPlayer) {

		if (!isActive() || cpuPlayer.isInAir()) return;
		
		// only when the human has no active projectile
		ProjectileInfo humanProjectileInfo = humanPlayer.getProjectileInfo();
		if (humanProjectileInfo.isActive()) return;

		ProjectileInfo ProjectileInfo = cpuPlayer.getProjectileInfo();
		if (ProjectileInfo.isActive() && !ProjectileInfo.isLowProjectile()) {
			return;
		}
		
		// if crouch action is necessary
		if (!humanPlayer.getSpecialAirSideCycle().isFired() || !humanPlayer.isTwistKick()) {
			return;
		}

		// crouch planned...
		if (Math.abs(cpuPlayer.getX() - humanPlayer.getX()) < maxDistanceCrouchBelowTwistKick) {
			cpuPlayer.isTryCrouch(true);
		}
	}
}
