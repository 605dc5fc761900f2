/*
 * Resolves an attacker's current limb against the attacked character's body on each update, then
 * applies the result. updateIfNeeded first checks a long list of cycle and state flags and stops
 * if this is not a valid hit, then asks detectCollisionType for miss, hit, blocked or
 * blockedUnlessCounter. A hit queues damage in receivingDamage and latestFullDamageToReceive,
 * plays a sound, aborts special moves, starts the impact animation and may throw the victim. A
 * block either applies chip damage or starts a block bounce. Both throw effects widen the launch
 * with getStretchAndSlideProjectionAdjustment.
 */
package fighting.game.controllers.phenomena;

import fighting.game.audio.SoundManager;
import fighting.game.models.GameState;
import fighting.game.models.characters.Character;
import fighting.game.models.characters.body.Body;
import fighting.game.models.characters.limbs.Arm;
import fighting.game.models.characters.limbs.HeadTorsoPelvis;
import fighting.game.models.characters.limbs.LaserSword;
import fighting.game.models.characters.limbs.Leg;
import fighting.game.models.characters.limbs.Limb;
import fighting.game.models.characters.limbs.Tight;
import fighting.game.models.damage.AdjustmentTable;
import fighting.game.models.math.PolygonPhysics;
import fighting.game.views.SpriteView;

public class Collisions {		
	public static void updateIfNeeded(float timeDelta, Character attacker, Body attackerBody, Character attacked, GameState gameState, SoundManager soundManager){
		Body attackedBody = attacked.getBody();
		// While receivingDamage is above zero, a new hit is refused until Damage drains it, unless
		// the attacker's turbo repeat cycle is running. The check below also refuses a hit while
		// the attacked is invincible or a judo or block bounce is running. It needs either enough
		// attacker velocity or an air or slide contact that still allows a passive attack. It also
		// needs attack mode or an active limb special move.
		float receivingDamage = attacked.getReceivingDamage();			
			
		//Proceeds only if this is a valid hit.			
		if((attacker.getTurboRepeatCycle().isFired() || !(receivingDamage > 0)) && !attacked.isHitInvincibleUntilTouchesGound() && !attacked.isBlockedInvincibleUntilTouchesGound() && !attacker.getJudoCycle().isFired() && !attacker.getBlockBounceCycleAttacker().isFired() && (!attacker.getSpecialAirSideCycle().isFired() || !attacker.isTwistKick() || !attacked.getBody().isCrouched()) && (!attacker.getSpecialAirDownCycle().isFired() || !attacked.getSpecialAirUpCycle().isFired()) && ((attacker.isEnoughVelocityForDamage() || ((attacker.isInAir() || attacker.getSlideCycle().isFired() || attacked.isInAir()) && (attacker.isCurrentlyAllowPassiveAttack() || attacked.isInAir()) && (!StartStopSpecialMoves.isLimbSpecialMoveActive(attacked) || StartStopSpecialMoves.isLimbSpecialMoveActive(attacker))))) && (attacker.isAttackMode() || StartStopSpecialMoves.isLimbSpecialMoveActive(attacker))){
				
			// A standing attacker's laser sword can only land on head, torso or pelvis limbs. It
			// passes through arms and legs.
			boolean isOnlyAttackHeadTorsoPelvis;
			if(attackerBody.getCurrentAttackingLimb() instanceof LaserSword && !attackerBody.isCrouched())
				isOnlyAttackHeadTorsoPelvis = true;
			else
				isOnlyAttackHeadTorsoPelvis = false;

			// During a limb special move, contact with the attacked's arms and sword is ignored,
			// so the move can reach the body.
			boolean isIgnoreAttackArmOrSword = StartStopSpecialMoves.isLimbSpecialMoveActive(attacker);
			// When the attacked stands and the attacker crouches or slides, a block on a leg or
			// thigh counts as a hit. Low attacks therefore get under a standing block.
			boolean isDisableBlockOnLegAndTight;
			if(!attackedBody.isCrouched() && (attackerBody.isCrouched() || attacker.getSlideCycle().isFired()))
				isDisableBlockOnLegAndTight = true;
			else
				isDisableBlockOnLegAndTight = false;
			// The two fixed true flags make contact with the attacked's sword, or with its own
			// attacking limb while it is in attack mode, report blockedUnlessCounter rather than a
			// hit.
			CollisionType collisionType = detectCollisionType(attackerBody.getCurrentAttackingLimb(), attacked, attackedBody, true, isIgnoreAttackArmOrSword, true, isOnlyAttackHeadTorsoPelvis, isDisableBlockOnLegAndTight);
			// A clash still becomes a hit when only the attacker is moving fast enough to deal
			// damage.
			if(collisionType == CollisionType.blockedUnlessCounter && attacker.isEnoughVelocityForDamage() && !attacked.isEnoughVelocityForDamage())
				collisionType = CollisionType.hit;
			if(collisionType == CollisionType.hit){						
				float damage;
				// Base damage before AdjustmentTable scaling is 0.1001 for a special air up attack
				// and 0.0251 during turbo repeat. Otherwise it is 0.0501, so turbo hits are about
				// half a normal hit.
				if(attacker.getSpecialAirUpCycle().isFired())
					damage = AdjustmentTable.getAdjustedDamage(attacker, attacked, 0.1001f);
				else if(attacker.getTurboRepeatCycle().isFired())
					damage = AdjustmentTable.getAdjustedDamage(attacker, attacked, 0.0251f);
				else
					damage = AdjustmentTable.getAdjustedDamage(attacker, attacked, 0.0501f);
				// latestFullDamageToReceive sets the drain rate and the pose fraction in Damage.
				// receivingDamage adds up, so turbo hits can stack.
				attacked.setLatestFullDamageToReceive(damage);
				attacked.setReceivingDamage(attacked.getReceivingDamage() + damage);
				// Clearing the passive flag makes a slow air or slide contact count only once.
				attacker.isCurrentlyAllowPassiveAttack(false);
				if(!attacked.isHuman())
					attacked.getAiManager().resetActiveBehaviors();
				if(attackerBody.getCurrentAttackingLimb() != null && attackerBody.getCurrentAttackingLimb() == attackerBody.getLaserSword())
					soundManager.playLaserSwordHit();
				else
					soundManager.playFastHit();
				StartStopSpecialMoves.abortAllSpecialMoves(attacked);
				if(attacker.getSpecialAirDownCycle().isFired())
					StartStopSpecialMoves.abortAllSpecialMoves(attacker);
				TutorialMode.notifyNormalAttackIfNeeded(attacker, attacked, gameState, soundManager);
				SpriteView.isDrawPlayer1OverPlayer2(gameState.getPlayer1() == attacker);
				ImpactAnimation.startImpact(attacked);
				// The victim is thrown when it is airborne, when a limb special move lands, or
				// when a crouched non-sword attack lands. A turbo repeat hit never throws.
				if((attacked.isInAir() || StartStopSpecialMoves.isLimbSpecialMoveActive(attacker) || (attackerBody.isCrouched() && attackerBody.getCurrentAttackingLimb() != attackerBody.getLaserSword())) && !attacker.getTurboRepeatCycle().isFired())
					performHardCollisionThrowingEffect(attacker, attackerBody, attacked);						
			}
			else if(collisionType == CollisionType.blocked){
				if(StartStopSpecialMoves.isLimbSpecialMoveActive(attacker)){
					// A blocked air-side twist kick chips and bounces the blocker only once, while
					// the blocker's bounce cycle is not already running. It does not end the move.
					if(attacker.isTwistKick() && attacker.getSpecialAirSideCycle().isFired()){
						if(!attacked.getBlockBounceCycleBlocker().isFired()){
							Damage.performChipDamageCollision(attacker, attacked, soundManager);
							attacked.setStartBlockBounceX(attacked.getX());
							attacked.getBlockBounceCycleBlocker().fire();
						}
					} else {
						// Any other blocked special move is aborted, and the attacker is thrown
						// back off the blocker.
						StartStopSpecialMoves.abortAllSpecialMoves(attacker);
						Damage.performChipDamageCollision(attacker, attacked, soundManager);
						performHardBlockingThrowingEffect(attacked, attackedBody, attacker);
					}
				}
				else Blocking.performBlockBounce(attacker, attacked, soundManager);
				SpriteView.isDrawPlayer1OverPlayer2(gameState.getPlayer1() == attacker);
			}
		}		
	}
	
	/**
	 * Launches the blocked character away from the blocker. It swaps hit invincibility for block
	 * invincibility until landing. A flipped character gets a positive side factor of 1 plus the
	 * adjustment, and an unflipped one gets the negative of that.
	 */
	public static void performHardBlockingThrowingEffect(Character blocker, Body blockerBody, Character blocked){
		blocked.isHitInvincibleUntilTouchesGound(false);
		blocked.isBlockedInvincibleUntilTouchesGound(true);
		float stretchAndSlideProjectionAdjustment = getStretchAndSlideProjectionAdjustment(blocker, blockerBody);
		if(blocked.isFlipHorizontal())
			JumpingFalling.makeJumpStart(blocked, -0.75f, blocked.getFeetY(), blocked.getX(), true,  1f + stretchAndSlideProjectionAdjustment);
		else 
			JumpingFalling.makeJumpStart(blocked, -0.75f, blocked.getFeetY(), blocked.getX(), true,  -1f - stretchAndSlideProjectionAdjustment);
	}
	
	/**
	 * Launches the attacked character with hit invincibility until landing. The side factor sign
	 * follows flip, as in the blocking throw.
	 */
	public static void performHardCollisionThrowingEffect(Character attacker, Body attackerBody, Character attacked){
		attacked.isHitInvincibleUntilTouchesGound(true);
		float stretchAndSlideProjectionAdjustment = getStretchAndSlideProjectionAdjustment(attacker, attackerBody);
		if(attacked.isFlipHorizontal())
			JumpingFalling.makeJumpStart(attacked, -0.75f, attacked.getFeetY(), attacked.getX(), true,  1f + stretchAndSlideProjectionAdjustment);
		else 
			JumpingFalling.makeJumpStart(attacked, -0.75f, attacked.getFeetY(), attacked.getX(), true,  -1f - stretchAndSlideProjectionAdjustment);
	}
	
	/**
	 * Only one case applies: crouched (slide length plus crouched stretch), airborne (air
	 * stretch), or standing (stretch). Each positive value is divided by 5. For example, a
	 * crouched slide length of 5 and a crouched stretch of 2.5 give 1 + 0.5 = 1.5. That makes the
	 * throw factor 2.5 in magnitude.
	 */
	private static float getStretchAndSlideProjectionAdjustment(Character character, Body body){
		float adjustment = 0;
		if(body.isCrouched()){
			if(character.getSlideLength() > 0) 
				adjustment += character.getSlideLength()/5f;
			if(character.getLimbStretchCrouched() > 0)
				adjustment += character.getLimbStretchCrouched()/5f;
		} else if(character.isInAir()) {
			if(character.getLimbStretchAir() > 0)
				adjustment += character.getLimbStretchAir()/5f;
		} else if(character.getLimbStretch() > 0)
			adjustment += character.getLimbStretch()/5f;
		return adjustment;
	}
			
	/**
	 * Scans the attacked's limbs in index order. The first clean contact returns hit or blocked at
	 * once. A sword contact or a clash only records blockedUnlessCounter, and a later limb can
	 * still override it. A null attacking limb, or no contact at all, gives miss.
	 */
	private static CollisionType detectCollisionType(Limb currentAttackingLimb, Character attacked, Body attackedBody, boolean isIgnoreAttackSword, boolean isIgnoreAttackArmOrSword, boolean isBlockCollisionToAttackingLimb, boolean isOnlyAttackHeadTorsoPelvis, boolean isDisableBlockOnLegAndTight){
		CollisionType collisionType;
		if(currentAttackingLimb == null)
			collisionType = CollisionType.miss;
		else {
			collisionType = CollisionType.miss;
			int limbListSize = attackedBody.limbCount();
			Limb limb;
			for(int limbIndex=0;limbIndex<limbListSize;limbIndex++){
				limb = attackedBody.getLimb(limbIndex);
				if((!isOnlyAttackHeadTorsoPelvis || limb instanceof HeadTorsoPelvis) && (!isIgnoreAttackArmOrSword || (!(limb instanceof Arm) && !(limb instanceof LaserSword))) && PolygonPhysics.isDetectCollision(currentAttackingLimb.getCurrentPolygon(), limb.getCurrentPolygon(), attacked.getCurrentImpactStartPosition())){
					if(isIgnoreAttackSword && limb instanceof LaserSword)
						collisionType = CollisionType.blockedUnlessCounter;
					else if(!isBlockCollisionToAttackingLimb || limb != attackedBody.getCurrentAttackingLimb() || !attackedBody.isAttackMode()){
						if(attacked.isBlocking())
							return (isDisableBlockOnLegAndTight && (limb instanceof Leg || limb instanceof Tight))?CollisionType.hit:CollisionType.blocked;
						else return CollisionType.hit;
					} else collisionType = CollisionType.blockedUnlessCounter;
				} 
			}
		}
		return collisionType;
	}
}
