/*
 * Runs one frame of an attacker's move. It picks the move from the air and crouch state, then
 * decides from the attack distance whether the move is handled as a punch. When the attack speeds
 * up outward, it plays an attempt sound, with a time counter limiting how often, and sets the
 * attacker's damage flag. Finally it hands off to one attack class. The sound counter is static,
 * so every attacker and every call shares it.
 */
package fighting.game.controllers.phenomena;

import fighting.game.audio.SoundManager;
import fighting.game.controllers.phenomena.attacks.BothFeetAirKickAttack;
import fighting.game.controllers.phenomena.attacks.CrouchedKickAttack;
import fighting.game.controllers.phenomena.attacks.HeadHitAttack;
import fighting.game.controllers.phenomena.attacks.KickAttack;
import fighting.game.controllers.phenomena.attacks.LaserSwordAttack;
import fighting.game.controllers.phenomena.attacks.PunchAttack;
import fighting.game.models.characters.body.Body;
import fighting.game.models.characters.moves.Move;
import fighting.game.models.characters.moves.limbmoves.BothFeetHit;
import fighting.game.models.characters.moves.limbmoves.HeadHit;
import fighting.game.models.characters.moves.limbmoves.Kick;
import fighting.game.models.characters.moves.limbmoves.Punch;
import fighting.game.models.characters.moves.limbmoves.SwordHit;
import fighting.game.models.math.VectorFloat;

public class Attacking {
	
	/**
	 * Minimum change per axis between the previous and current attack distance. The distance must
	 * also grow before the attack counts as fast enough.
	 */
	public static final float minVelocityForAttemptSound = 0.5f;
	
	/**
	 * Static, so it builds up across all attackers and is reset only when an attempt sound plays.
	 */
	private static float timeCounterForSoundReset = 0;
	
	public static void update(float timeDelta, fighting.game.models.characters.Character attacker, Body attackBody, SoundManager optSoundManager) {
		final Move currentAttack = getCurrentMove(attacker, attackBody);
		final VectorFloat currentAttackDistance = attacker.getCurrentAttackDistance();
		// A move becomes a punch in any of these cases, each needing negative y. Crouched Kick
		// needs |y| > |x|. Standing Kick needs |y| > 2|x|. BothFeetHit needs |y| > |x|/2. Any move
		// also becomes a punch when the flip flag equals x > 0. For example, an unflipped body
		// with x = -1 is a punch.
		boolean currentAttackIsPunch = (attackBody.isCrouched() && currentAttack instanceof Kick
				&& Math.abs(currentAttackDistance.y) > Math.abs(currentAttackDistance.x)
				&& currentAttackDistance.y < 0) || (!attackBody.isCrouched() && (
				currentAttack instanceof Kick && Math.abs(currentAttackDistance.y) > Math.abs(currentAttackDistance.x * 2) && currentAttackDistance.y < 0)) ||
				(currentAttack instanceof BothFeetHit && Math.abs(currentAttackDistance.y) > Math.abs(currentAttackDistance.x / 2) && currentAttackDistance.y < 0)
				|| attackBody.isFlipHorizontal() == (currentAttackDistance.x > 0);
		timeCounterForSoundReset += timeDelta;
		if (Attacking.isEnoughAttackVelocity(attacker)) {
			// The side test is the negation of the last punch clause, so it fails whenever that
			// clause made the move a punch.
			if (timeCounterForSoundReset >= 100 && (attacker.getCurrentAttackDistance().x > 0) != attackBody.isFlipHorizontal()) {
				// A laser sword sound plays for SwordHit, or for a move treated as a punch while a
				// sword is held.
				if (currentAttack instanceof SwordHit || (currentAttackIsPunch && attackBody.getLaserSword() != null)) {
					if (optSoundManager != null)
						optSoundManager.playLaserSwordAttempt();
				} else {
					if (optSoundManager != null)
						optSoundManager.playFastAttempt();
				}
				timeCounterForSoundReset = 0;
			}
			// Set on every frame in one branch or the other, so the flag always reflects this
			// frame's velocity.
			attacker.isEnoughVelocityForDamage(true);
		} else {
			attacker.isEnoughVelocityForDamage(false);
		}
		// This is very very hacky...
		// Whether the current attack should actually be a punch.
		if (currentAttack instanceof Punch || currentAttackIsPunch) {
			// With a sword held, punches go to the sword attack and return early, skipping the
			// punch update.
			if (attackBody.getLaserSword() != null) {
				LaserSwordAttack.update(attacker, attackBody, currentAttackDistance);
				return;
			}
			// The last argument is true only when the move really is a Punch and was not
			// reclassified.
			PunchAttack.update(attacker, attackBody, currentAttackDistance, !currentAttackIsPunch);
		} else if (currentAttack instanceof Kick) {
			if (attackBody.isCrouched())
				CrouchedKickAttack.update(attacker, attackBody, currentAttackDistance);
			else 
				KickAttack.update(attacker, attackBody, currentAttackDistance);
		} else if (currentAttack instanceof BothFeetHit) {
			BothFeetAirKickAttack.update(attacker, attackBody, currentAttackDistance);
		} else if (currentAttack instanceof HeadHit) {
			HeadHitAttack.update(attacker, attackBody, currentAttackDistance);
		} else if (currentAttack instanceof SwordHit) {
			LaserSwordAttack.update(attacker, attackBody, currentAttackDistance);
		}
	}
	
	/**
	 * Compares the previous and current attack distances. With previous (1,0) and current
	 * (1.6,0.2), dx is 0.6 > 0.5 and the norm goes from 1 to about 1.61, so it returns true.
	 * Pulling back from 1.6 to 1.0 fails the norm check.
	 */
	public static boolean isEnoughAttackVelocity(fighting.game.models.characters.Character character) {
		final VectorFloat currentAttackDistance = character.getPreviousAttackDistance();
		final VectorFloat newAttackDistance = character.getCurrentAttackDistance();
		final float xVelocity = newAttackDistance.x - currentAttackDistance.x;
		final float yVelocity = newAttackDistance.y - currentAttackDistance.y;
		return Math.max(Math.abs(xVelocity), Math.abs(yVelocity)) > minVelocityForAttemptSound &&
				newAttackDistance.getNorm() > currentAttackDistance.getNorm();
	}
	
	/**
	 * Being in the air takes precedence over crouching.
	 */
	private static Move getCurrentMove(fighting.game.models.characters.Character attacker, Body attackBody) {
		if (attacker.isInAir())
			return attacker.getAirAttack();
		else
			return attackBody.isCrouched() ? attacker.getCrouchedAttack() : attacker.getNormalAttack();
	}

}
