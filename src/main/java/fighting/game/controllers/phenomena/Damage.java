/*
 * Drains damage that Collisions and Judo queued into health over time. It bends the body toward
 * its hit pose and back, and pushes the victim backward. Chip damage from blocks skips the queue
 * and comes straight off health.
 */
package fighting.game.controllers.phenomena;

import fighting.game.audio.SoundManager;
import fighting.game.models.characters.Character;
import fighting.game.models.characters.Cycle;
import fighting.game.models.characters.body.Body;
import fighting.game.models.damage.AdjustmentTable;

public class Damage {
	public static void updateIfNeeded(float timeDelta, Character attacked, Character attacker, Body attackedBody){
		float receivingDamage = attacked.getReceivingDamage();
		if(!(receivingDamage <= 0) && !(attacked.getHealth() < 0)){
			// Drain per update is timeDelta times full damage divided by 350, so any full hit
			// drains in about 350 time units. For a full damage of 0.05 and a timeDelta of 16, the
			// divisor is 7000 and about 0.00229 is lost.
			float losingRateTimeDeltaDivisor = 350f/attacked.getLatestFullDamageToReceive();
			float energyToLose = (timeDelta/losingRateTimeDeltaDivisor);
			// The clamp keeps receivingDamage from going below zero, so it ends at exactly zero.
			if(energyToLose > receivingDamage)
				energyToLose = receivingDamage;
			receivingDamage -= energyToLose;
			attacked.setHealth(attacked.getHealth() - energyToLose);
			attacked.setReceivingDamage(receivingDamage);
			// This is the remaining fraction of the latest hit: 1 right after a single hit,
			// falling to 0.
			float percentCompleteOriginal = (receivingDamage)/attacked.getLatestFullDamageToReceive();
			float percentCompleteHalfBounceBack = percentCompleteOriginal * 2f; 
			// The value folds back above 1 into 2 minus itself. Remaining fractions 1, 0.75, 0.5
			// and 0 give 0, 0.5, 1 and 0, so the pose reaches full hit halfway through and then
			// returns.
			if(percentCompleteHalfBounceBack > 1)
				percentCompleteHalfBounceBack = 1 - (1 - percentCompleteHalfBounceBack) * -1;
			// No hit pose is played for a blow that leaves health at or below zero.
			if(attacked.getHealthAfterDamageComplete() > 0){
				if(attackedBody.isCrouched())
					MorphPosition.update(percentCompleteHalfBounceBack, attackedBody, attackedBody.getCrouchedPosition(), attackedBody.getCrouchedHitPosition());
				else if(attacked.isInAir())
					MorphPosition.update(percentCompleteHalfBounceBack, attackedBody, attackedBody.getJumpPosition(), attackedBody.getHitPosition());
				else MorphPosition.update(percentCompleteHalfBounceBack, attackedBody, attackedBody.getDefaultPosition(), attackedBody.getHitPosition());
			}
			// The push shrinks with the remaining fraction, so the knockback slows as the damage
			// drains.
			float xOffset = percentCompleteOriginal * timeDelta/100;
			float desiredXPosition;
			if(attacked.isFlipHorizontal())
				desiredXPosition = attacked.getX() + xOffset;
			else desiredXPosition = attacked.getX() - xOffset;
			attacked.setX(desiredXPosition);
			// A grounded attacker moves back by the part of the push that the arena edge stopped, so
			// a victim pinned at the edge pushes the attacker away instead.
			if(!attacker.isInAir())
				attacker.setX(attacker.getX() - (desiredXPosition - attacked.getX()));
		}
	}
	
	/**
	 * Chip damage is the adjusted 0.0101 base. The block sound and the blocker's bounce start only
	 * when the blocker's attacker-side bounce cycle is idle.
	 */
	public static void performChipDamageCollision(Character attacker, Character blocker, SoundManager soundManager){
		float chipDamage = AdjustmentTable.getAdjustedDamage(attacker, blocker, 0.0101f);
		blocker.setHealth(blocker.getHealth() - chipDamage);
		Cycle blockBounceCycleBlocker = blocker.getBlockBounceCycleBlocker();
		if(!blocker.getBlockBounceCycleAttacker().isFired()){
			soundManager.playBlock();
			blockBounceCycleBlocker.fire();
			blocker.setStartBlockBounceX(blocker.getX());
		}
		StartStopSpecialMoves.abortAllSpecialMoves(blocker);
	}
}
