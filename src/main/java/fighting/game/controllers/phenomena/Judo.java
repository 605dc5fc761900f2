/*
 * Handles throws. While the attacker's judo cycle runs, it animates the judo pose, either snapping
 * and rotating the hips or morphing from the default pose. Otherwise it checks for a throw: both
 * characters grounded, standing and close, the victim not invincible or already taking damage, and
 * a fast outward horizontal attack movement toward the facing side. A throw starts the cycle,
 * queues heavy damage, makes the victim invincible until landing and launches it. Near an arena
 * edge, it may first swap positions.
 */
package fighting.game.controllers.phenomena;

import fighting.game.audio.SoundManager;
import fighting.game.models.GameState;
import fighting.game.models.characters.Character;
import fighting.game.models.characters.Cycle;
import fighting.game.models.characters.body.Body;
import fighting.game.models.characters.body.positions.judo.JudoPosition;
import fighting.game.models.damage.AdjustmentTable;
import fighting.game.models.levels.Level;
import fighting.game.models.math.VectorFloat;

public class Judo {
	/**
	 * Added to 2, this sets the largest x gap at which a throw can start: 3.4.
	 */
	public static float judoRange = 1.4f;
	
	public static void updateIfNeeded(float timeDelta, Character attacker, Body attackerBody, Character attacked, GameState gameState, SoundManager soundManager){
		Cycle judoCycle = attacker.getJudoCycle();
		JudoPosition judoPosition = attackerBody.getJudoPosition();
		if(judoCycle.isFired()){
			judoCycle.increment(timeDelta);
			if(judoPosition.isInstant()){
				MorphPosition.setPositionInstant(attackerBody, judoPosition);
				// The hip angle grows with cycle progress, and the body turns half as far. For a
				// max angle of 90 at 50%, the hips are at 45 and the body at 22.5.
				float hipAngle = judoCycle.getPercentDone(true)*judoPosition.getMaxRotationAngle();
				if(judoPosition.isRotateLeftLeg())
					attackerBody.getLeftHipJoint().setCurrentAngle(hipAngle);
				attackerBody.getRightHipJoint().setCurrentAngle(hipAngle);
				attackerBody.getBodyRotationJoint().setCurrentAngle(hipAngle/2);
			} else MorphPosition.update(judoCycle.getPercentDone(true), attackerBody, attackerBody.getDefaultPosition(), attackerBody.getJudoPosition());
			ChangeGravityCenterXLimb.setGravityCenterLimb(attackerBody, attackerBody.getRightLeg());
		} else if(!(Math.abs(attacker.getX() - attacked.getX()) > 2f + judoRange) && !attacker.isInAir() && !attacked.isInAir() && attacker.isAttackMode() && !attacker.getBody().isCrouched() && !attacked.getBody().isCrouched() && !attacked.isHitInvincibleUntilTouchesGound() && !attacked.isBlockedInvincibleUntilTouchesGound() && !(attacked.getReceivingDamage() > 0)){
			VectorFloat previousAttackDistance = attacker.getPreviousAttackDistance();
			VectorFloat currentAttackDistance = attacker.getCurrentAttackDistance();
			float velocityX = currentAttackDistance.x - previousAttackDistance.x;
			float velocityY = currentAttackDistance.y - previousAttackDistance.y;				
			// The change in attack distance since the last update must be over 0.5 on some axis,
			// mostly horizontal, moving away from the body, with x on the facing side. For
			// example, going from (1, 0.2) to (1.8, 0.3) gives 0.8 against 0.1, which passes.
			if(Math.max(Math.abs(velocityX), Math.abs(velocityY)) > 0.5f && currentAttackDistance.getNorm() > previousAttackDistance.getNorm() && (attacker.getCurrentAttackDistance().x > 0) == attackerBody.isFlipHorizontal() && Math.abs(velocityX) > Math.abs(velocityY)){
				soundManager.playYa(attacker.getGender());
				judoCycle.setTotalTimeLength(judoPosition.getCycleLength());
				judoCycle.fire();
				if(!attacked.isHuman())
					attacked.getAiManager().resetActiveBehaviors();
				StartStopSpecialMoves.abortAllSpecialMoves(attacked);
				float damage = AdjustmentTable.getAdjustedDamage(attacker, attacked, 0.1001f);
				attacked.setLatestFullDamageToReceive(damage);
				// Damage is set rather than added. The gate above already ensured that nothing was
				// pending.
				attacked.setReceivingDamage(damage);
				attacked.isHitInvincibleUntilTouchesGound(true);
				TutorialMode.notifyThrowIfNeeded(attacker, gameState, soundManager);
				final float heavyThrowEffectSizeFactor = 0.78f;
				final float throwEffectDirectionToSide = 2f;
				// Beyond 70% of either bound, positions are swapped if needed, so the victim is
				// thrown toward the arena centre instead of into the edge.
				if(attacker.getX() > Level.getRightBoundForPlayer() * 0.7f){
					if(attacker.getX() > attacked.getX())
						invertPlayerPositions(attacker, attacked);
					JumpingFalling.makeJumpStart(attacked, -heavyThrowEffectSizeFactor, attacked.getFeetY() , attacked.getX(), true,  -throwEffectDirectionToSide);
				} else if(attacker.getX() < Level.getLeftBoundForPlayer() * 0.7f) {
					if(attacker.getX() < attacked.getX())
						invertPlayerPositions(attacker, attacked);
					JumpingFalling.makeJumpStart(attacked, -heavyThrowEffectSizeFactor, attacked.getFeetY() , attacked.getX(), true,  throwEffectDirectionToSide);
				}else if(attacked.isFlipHorizontal())
					JumpingFalling.makeJumpStart(attacked, -heavyThrowEffectSizeFactor, attacked.getFeetY() , attacked.getX(), true,  -throwEffectDirectionToSide);
				else JumpingFalling.makeJumpStart(attacked, -heavyThrowEffectSizeFactor, attacked.getFeetY() , attacked.getX(), true,  throwEffectDirectionToSide);
			}				
		}			
	}

	/**
	 * Swaps only the x positions. Facing and y are left unchanged.
	 */
	private static void invertPlayerPositions(Character attacker, Character attacked) {
		float xTemp = attacker.getX();
		attacker.setX(attacked.getX());
		attacked.setX(xTemp);
	}
}
