/*
 * Makes the CPU block the human's active projectile. It skips when the CPU is already blocking, in
 * the air, sliding or turbo repeating. It also skips when the CPU is crouched and the projectile
 * can be avoided by crouching. A third skip applies when the CPU's own active projectile has the
 * same low or high kind. When blocking, it crouches for low projectiles, turns off attack mode and
 * sets the walk speed to +1 if flipped or -1 otherwise.
 */
package fighting.game.controllers.ai.behaviors.blocking;

import fighting.game.controllers.ai.AiParameters;
import fighting.game.controllers.ai.behaviors.AiBehavior;
import fighting.game.controllers.phenomena.Blocking;
import fighting.game.models.characters.Character;
import fighting.game.models.characters.projectiles.ProjectileInfo;

public class BlockProjectile extends AiBehavior {

    public void updateIfActive(float timeDelta, Character cpuPlayer,
                               AiParameters aiParameters, Character humanPlayer) {
        if (!isActive() || cpuPlayer.isBlocking() || cpuPlayer.isInAir() || cpuPlayer.getSlideCycle().isFired()
                || cpuPlayer.getTurboRepeatCycle().isFired()) {
            return;
        }

        ProjectileInfo humanProjectileInfo = humanPlayer.getProjectileInfo();
        if (!humanProjectileInfo.isActive()
                || (humanProjectileInfo.isAvoidableByCrouching() && cpuPlayer.getBody().isCrouched())) {
            return;
        }

        ProjectileInfo cpuProjectileInfo = cpuPlayer.getProjectileInfo();
        // The check compares only whether each projectile is low. Two active low projectiles, or
        // two active non-low ones, skip the block.
        if (cpuProjectileInfo.isActive()
                && cpuProjectileInfo.isLowProjectile() == humanProjectileInfo.isLowProjectile()) {
            return;
        }

        if (Blocking.isCanAllowBlockingNowFrom(humanPlayer, cpuPlayer)) {
            makeBlock(cpuPlayer, humanPlayer, humanProjectileInfo);
        }
    }

    private void makeBlock(Character blocker, Character attacker, ProjectileInfo projectileInfo) {
        // Only low projectiles set the crouch. For other projectiles, any crouch state is left as
        // it was.
        if (projectileInfo.isLowProjectile()) {
            blocker.isTryCrouch(true);
        }
        blocker.isAttackMode(false);
        if (blocker.isFlipHorizontal()) {
            blocker.setTryWalkSpeed(1f);
        } else {
            blocker.setTryWalkSpeed(-1f);
        }
    }
}
