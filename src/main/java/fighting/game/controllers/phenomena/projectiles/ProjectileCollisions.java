/*
 * Resolves what a character's active projectile does to the opponent on each update. If both
 * characters have active projectiles in the same height lane that have crossed each other by more
 * than a buffer, both are cancelled with a sound and an explosion. Otherwise the projectile is
 * tested against the opponent's limb polygons. A hit deals a small hit, a knockback hit on an
 * airborne target, or chip damage on a block, and the projectile is then switched off.
 */
package fighting.game.controllers.phenomena.projectiles;

import fighting.game.audio.SoundManager;
import fighting.game.controllers.phenomena.Collisions;
import fighting.game.controllers.phenomena.Damage;
import fighting.game.controllers.phenomena.LargeExplosionManager;
import fighting.game.controllers.phenomena.StartStopSpecialMoves;
import fighting.game.models.GameState;
import fighting.game.models.characters.Character;
import fighting.game.models.characters.body.Body;
import fighting.game.models.characters.limbs.Arm;
import fighting.game.models.characters.limbs.LaserSword;
import fighting.game.models.characters.limbs.Limb;
import fighting.game.models.characters.projectiles.ProjectileInfo;
import fighting.game.models.damage.AdjustmentTable;
import fighting.game.models.math.PolygonPhysics;
import fighting.game.models.math.VectorFloat;

public class ProjectileCollisions {
    /**
     * Distance in x that the attacker's projectile must travel past the other projectile before
     * they cancel. For example, a shot moving right at x 5.5 against another at 4.0 cancels, since
     * 5.5 > 4.0 + 1.
     */
    private static final float annihilitionXBuffer = 1f;
    
    /**
     * Only the attacker's projectile can score a hit here; the opponent's projectile is touched
     * only in the cancel case. Only the sign of the attacker's speed decides which side of the
     * other projectile counts as passed.
     */
    public static void updateIfNeeded(float timeDelta, Character attacker, Character attacked, GameState gameState, SoundManager soundManager) {
        ProjectileInfo projectileInfo = attacker.getProjectileInfo();
        if (projectileInfo.isActive()) {
            ProjectileInfo otherProjectileInfo = attacked.getProjectileInfo();
            // Cancelling needs both projectiles active and at the same height, both low or both
            // regular, so a low and a regular projectile pass through each other.
            if (otherProjectileInfo.isActive() &&
                projectileInfo.isLowProjectile() == otherProjectileInfo.isLowProjectile() &&
                ( (projectileInfo.getSpeed() > 0f && projectileInfo.getX() > otherProjectileInfo.getX() + annihilitionXBuffer) ||
                  (projectileInfo.getSpeed() < 0f && projectileInfo.getX() < otherProjectileInfo.getX() - annihilitionXBuffer))) {

                // annihilition
                soundManager.playAnnihilate();
                LargeExplosionManager.startExplosion(attacker);

                // annihilition effect
                projectileInfo.isActive(false);
                otherProjectileInfo.isActive(false);

                // make sure both AIs don't stand there like morons without doing anything
                if (!attacker.isHuman() &&
                    !attacked.isHuman()) {
                    attacker.getAiManager().resetActiveBehaviors();
                    attacked.getAiManager().resetActiveBehaviors();
                }
            } else if ((!attacked.getSlideCycle().isFired() || projectileInfo.isLowProjectile()) &&
                       (!attacked.getBody().isCrouched() || !projectileInfo.isAvoidableByCrouching() || projectileInfo.isLowProjectile()) &&
                       ProjectileCollisions.isDetectCollision(projectileInfo, attacked.getBody())) {
                // Reached only on a hit that was not dodged. A firing slide dodges regular shots
                // but not low ones. Crouching dodges only a regular shot flagged as avoidable by
                // crouching. An airborne target gets the big effect even while blocking.
                if (attacked.isInAir()) {
                    ProjectileCollisions.performBigCollisionEffect(attacker, attacked, soundManager);
                } else if (attacked.isBlocking()) {
                    // A standing block stops regular shots but not low ones, which land as a small
                    // hit; a crouching block stops both and takes only chip damage.
                    if (attacked.getBody().isCrouched() || !projectileInfo.isLowProjectile()) {
                        Damage.performChipDamageCollision(attacker, attacked, soundManager);
                    } else {
                        ProjectileCollisions.performSmallCollisionEffect(attacker, attacked, soundManager);
                    }
                } else {
                    ProjectileCollisions.performSmallCollisionEffect(attacker, attacked, soundManager);
                }
                    
                // collision! -- no need to check furtheer
                projectileInfo.isActive(false);
            }
        }
    }

    /**
     * Checks the projectile's position, side, bottom and top points and returns true as soon as
     * any one of them lies inside the current polygon of a limb that is not an Arm or a
     * LaserSword, so arms and swords never absorb a hit. A body with no limbs gives false.
     */
    private static boolean isDetectCollision(ProjectileInfo projectileInfo, Body attackedBody) {
        boolean collided = false;

        VectorFloat position       = projectileInfo.getPosition();
        VectorFloat sidePosition   = projectileInfo.getSidePosition();
        VectorFloat bottomPosition = projectileInfo.getBottomPosition();
        VectorFloat topPosition    = projectileInfo.getTopPosition();
        
        int limbListSize = attackedBody.limbCount();
        for (int limbIndex = 0; limbIndex < limbListSize; limbIndex++) {
            Limb limb = attackedBody.getLimb(limbIndex);

            if (!(limb instanceof LaserSword ||
                  limb instanceof Arm)) {
                if (PolygonPhysics.isInsidePolygon(position,   limb.getCurrentPolygon()) ||
                    PolygonPhysics.isInsidePolygon(sidePosition,   limb.getCurrentPolygon()) ||
                    PolygonPhysics.isInsidePolygon(bottomPosition, limb.getCurrentPolygon()) ||
                    PolygonPhysics.isInsidePolygon(topPosition,    limb.getCurrentPolygon())) {
                    collided = true;
                    break;
                } else {
                    collided = false;
                }
            }
        }

        return collided;
    }

    
    /**
     * Hurts like a small hit first, then applies the hard-collision throwing effect from
     * Collisions, passing the attacker's own body.
     */
    private static void performBigCollisionEffect(Character attacker, Character attacked, SoundManager soundManager) {
        ProjectileCollisions.performSmallCollisionEffect(attacker, attacked, soundManager); // effect that hurts attacked a little

        LargeExplosionManager.startExplosion(attacker);
        Collisions.performHardCollisionThrowingEffect(attacker, attacker.getBody(), attacked);
    }

    /**
     * Damage starts from the base 0.0501 and is scaled by AdjustmentTable for this pair. The same
     * amount is stored as both the latest full damage and the damage being received. A
     * computer-controlled target has its AI behaviours reset, and any special move it was
     * performing is aborted so that the hit interrupts it.
     */
    private static void performSmallCollisionEffect(Character attacker, Character attacked, SoundManager soundManager) {
        float damage = AdjustmentTable.getAdjustedDamage(attacker, attacked, 0.0501f);
        attacked.setLatestFullDamageToReceive(damage);
        attacked.setReceivingDamage(damage);
        if (!attacked.isHuman()) {
            attacked.getAiManager().resetActiveBehaviors();
        }
        soundManager.playFastHit();
        LargeExplosionManager.startExplosion(attacker);

        StartStopSpecialMoves.abortAllSpecialMoves(attacked);
    }
}
