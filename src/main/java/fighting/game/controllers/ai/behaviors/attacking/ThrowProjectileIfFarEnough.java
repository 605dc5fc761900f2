/*
 * Makes the CPU throw a projectile from range. This happens only while it is on the ground, has no
 * projectile of its own in flight and is not frozen. Past 8 units plus a buffer from AiParameters,
 * each call has a 2% chance to start a projectile move. ThrowingProjectiles chooses the move, and
 * the buffer is re-randomized after a successful start.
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

import java.util.Random;

public class ThrowProjectileIfFarEnough extends AiBehavior {

    private static final float minDistanceThrowProjectile = 8f;

    private Random random = new Random();

    public void updateIfActive(Character cpuPlayer, AiParameters aiParameters,
                               Character humanPlayer) {

        if(!isActive() || cpuPlayer.isInAir()) {
            return;
        }

        ProjectileInfo cpuProjectileInfo = cpuPlayer.getProjectileInfo();

        // While the CPU's own projectile is still active, no new throw is started.
        if (cpuProjectileInfo.isActive()) {
            return;
        }

        if(FrozenCharacter.isPlayerFrozenForNow(cpuPlayer)) {
            return;
        }

        float distanceBetweenPlayers = Math.abs(cpuPlayer.getX() - humanPlayer.getX());
        // The buffer raises the minimum distance. For example, a buffer of 3 means the players
        // must be more than 11 units apart.
        if (distanceBetweenPlayers > minDistanceThrowProjectile + aiParameters.getBufferMinDistanceProjectileAttack()
                && random.nextFloat() < 0.02f) {
            Move projectileMove = ThrowingProjectiles.tryGetRandomProjectileMove(cpuPlayer);
            // Null means the character has no projectile move; the buffer then stays the same.
            if (projectileMove != null) {
                StartStopSpecialMoves.beginSpecialMove(cpuPlayer, projectileMove);
                aiParameters.randomizeBufferMinDistanceProjectileAttack();
            }
        }
    }
}
