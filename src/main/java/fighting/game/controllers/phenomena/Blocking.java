/*
 * Drives blocking each frame. It clears the blocking flag, advances any running block-bounce
 * cycles, and then, if the blocker is free to act, the opponent is threatening and the walk
 * speed's sign matches the flip condition, puts the blocker into a block pose. performBlockBounce
 * is the separate entry point for a blocked hit: it plays the block sound and starts bounce cycles
 * on both characters. Each cycle then moves its character from a stored start x over the following
 * frames.
 */
package fighting.game.controllers.phenomena;

import fighting.game.audio.SoundManager;
import fighting.game.models.characters.Cycle;
import fighting.game.models.characters.projectiles.ProjectileInfo;
import fighting.game.models.math.VectorFloat;

public class Blocking {
	
	/**
	 * A change above this in either axis of the attack distance counts as a visible attack motion.
	 */
	private static final float minimumNoticableAttakDistancePerFrame = 0.05f;
	/**
	 * If a projectile and the other character are closer than this value, blocking is allowed.
	 */
	private static final float minProjectileDistanceForBlocking = 10;
	/**
	 * How many tiles a character gets bounced away when blocking.
	 */
	private static final float bounceDistanceTileCount = 1f;
	
	public static void updateIfNeeded(float timeDelta, fighting.game.models.characters.Character blocker, fighting.game.models.characters.Character attacker) {
		// Cleared every frame, so blocking is true only in frames where performBlocking runs.
		blocker.isBlocking(false);
		// Bouncing is advanced before the early return, so a running bounce keeps moving even when
		// blocking is not allowed.
		Blocking.updateBlockBounceIfNeeded(timeDelta, blocker);
		// No blocking while bouncing as an attacker, while airborne, while attacking, or while
		// either projectile cycle runs.
		if (blocker.getBlockBounceCycleAttacker().isFired() || blocker.isInAir() ||
				blocker.isAttackMode() || blocker.getProjectileCycle().isFired()
				|| blocker.getLowProjectileCycle().isFired())
                    return;
		if (Blocking.isCanAllowBlockingNowFrom(attacker, blocker) && ((blocker.isFlipHorizontal() &&
                blocker.getTryWalkSpeed() > 0) || 
                (!blocker.isFlipHorizontal() && blocker.getTryWalkSpeed() < 0)))
			Blocking.performBlocking(blocker, attacker);
	}
	
	private static void performBlocking(fighting.game.models.characters.Character blocker, fighting.game.models.characters.Character attacker) {
		blocker.isBlocking(true);
		// Blocking cancels a running turbo repeat and leaves attack mode.
		if (blocker.getTurboRepeatCycle().isFired()) {
			blocker.isAttackMode(false);
			blocker.getTurboRepeatCycle().stopAndReset();
		}
		if (blocker.getBody().isCrouched()) {
			// Blocker blocks in low position.
			if (!attacker.isInAir() && !attacker.getTurboRepeatCycle().isFired()) {
				// A grounded attacker with no turbo repeat drives the pose between the rest and
				// block positions by its attack-distance ratio. Otherwise the block pose is set at
				// once.
				MorphPosition.update(attacker.getCurrentAttackDistanceRatioToMax(), blocker.getBody(), blocker.getBody().getCrouchedPosition(), blocker.getBody().getCrouchBlockPosition());
			} else {
				MorphPosition.setPositionInstant(blocker.getBody(), blocker.getBody().getCrouchBlockPosition());
			}
		} else {
			if (!attacker.isInAir() && !attacker.getTurboRepeatCycle().isFired()) {
				MorphPosition.update(attacker.getCurrentAttackDistanceRatioToMax(), blocker.getBody(), blocker.getBody().getDefaultPosition(), blocker.getBody().getBlockPosition());
			} else {
				MorphPosition.setPositionInstant(blocker.getBody(), blocker.getBody().getBlockPosition());
			}
		}
	}
	
	/**
	 * Both cycles can be running; each one fired moves the character this frame.
	 */
	private static void updateBlockBounceIfNeeded(float timeDelta, fighting.game.models.characters.Character character) {
		final Cycle blockBounceCycleAttacker = character.getBlockBounceCycleAttacker();
		final Cycle blockBounceCycleBlocker = character.getBlockBounceCycleBlocker();
		
		if (blockBounceCycleAttacker.isFired())
			Blocking.bounceByBlockCycle(timeDelta, character, blockBounceCycleAttacker);
		if (blockBounceCycleBlocker.isFired())
			Blocking.bounceByBlockCycle(timeDelta, character, blockBounceCycleBlocker);
	}
	
	private static void bounceByBlockCycle(float timeDelta, fighting.game.models.characters.Character character, Cycle cycle) {
		// Worked example: at 50% done and not flipped, x = start - 0.5 tiles; when flipped, x =
		// start + 0.5. The cycle is incremented after x is set, so x uses the progress from before
		// this frame.
		float horizontalMoveDistance = bounceDistanceTileCount * cycle.getPercentDone(true);
		if (character.isFlipHorizontal())
			horizontalMoveDistance *= -1;
		character.setX(character.getStartBlockBounceX() - horizontalMoveDistance);
		cycle.increment(timeDelta);
	}
	
	/**
	 * The sound plays only if neither cycle is already running, so repeated blocked hits during a
	 * bounce stay silent. soundManager is called without a null check here.
	 */
	public static void performBlockBounce(fighting.game.models.characters.Character attacker, fighting.game.models.characters.Character blocker, SoundManager soundManager) {
		final Cycle blockBounceCycleAttacker = attacker.getBlockBounceCycleAttacker();
		final Cycle blockBounceCycleBlocker = blocker.getBlockBounceCycleBlocker();
		if (!blockBounceCycleAttacker.isFired() && !blockBounceCycleBlocker.isFired())
			soundManager.playBlock();
		// An airborne attacker has its jump start x shifted by 0.25: plus when flipped, minus
		// otherwise. A grounded attacker starts its own bounce cycle unless it is already bouncing
		// as a blocker.
		if (attacker.isInAir()) {
			// Perform a block bounce in the air by speeding up the jump.
			if (attacker.isFlipHorizontal())
				attacker.setStartJumpX(attacker.getStartJumpX() + 0.25f);
			else
				attacker.setStartJumpX(attacker.getStartJumpX() - 0.25f);
		} else if (!attacker.getBlockBounceCycleBlocker().isFired()) {
			attacker.setStartBlockBounceX(attacker.getX());
			blockBounceCycleAttacker.fire();
		}
		attacker.getSlideCycle().stopAndReset();
		// A blocker that is itself bouncing as an attacker gets no blocker bounce.
		if (blocker.getBlockBounceCycleAttacker().isFired())
			return;
		blockBounceCycleBlocker.fire();
		blocker.setStartBlockBounceX(blocker.getX());
	}
	
	/**
	 * Whether the supplied blocker character is currently allowed to switch to blocking mode.
	 * @return Whether character can block at all
	 */
	public static boolean isCanAllowBlockingNowFrom(fighting.game.models.characters.Character attacker,
            fighting.game.models.characters.Character blocker) {
		final ProjectileInfo projectileInfo = attacker.getProjectileInfo();
		// Blocking is allowed for an attacking opponent with visible motion or in the air, a
		// sliding opponent, or an active limb special move. An active projectile within 10 x units
		// also allows it: blocker x 20 and projectile x 12 give 8 < 10.
		return (((attacker.isAttackMode() &&
                (Blocking.isNoticableAttackVelocity(attacker) ||
				attacker.isInAir())) || attacker.getSlideCycle().isFired() ||
                StartStopSpecialMoves.isLimbSpecialMoveActive(attacker)) ||
				(projectileInfo.isActive() && Math.abs(blocker.getX() -
                        projectileInfo.getX()) < minProjectileDistanceForBlocking));
	}

	private static boolean isNoticableAttackVelocity(fighting.game.models.characters.Character attacker) {
		final VectorFloat attackDistance = attacker.getCurrentAttackDistance();
		final VectorFloat previousAttackDistance = attacker.getPreviousAttackDistance();
		// Either axis is enough: going from (1.00,0) to (1.04,0.06) passes on y alone.
		return Math.abs(attackDistance.x - previousAttackDistance.x) > minimumNoticableAttakDistancePerFrame
				|| Math.abs(attackDistance.y - previousAttackDistance.y) > minimumNoticableAttakDistancePerFrame;
	}
	
}
