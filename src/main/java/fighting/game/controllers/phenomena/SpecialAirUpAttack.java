/*
 * Runs a rising special attack that can start only from the ground. Its cycle's progress drives
 * three things: the feet rise quadratically, the horizontal advance follows a square root and is
 * clamped just short of the opponent's X, and the right arm stretches. The character is
 * hit-invincible while the move lasts. When the cycle finishes, attacks are disabled and
 * invincibility is cleared, and abortSpecialAirAndStartFalling hands the character to the falling
 * logic.
 */
package fighting.game.controllers.phenomena;

import fighting.game.audio.SoundManager;
import fighting.game.models.characters.Character;
import fighting.game.models.characters.Cycle;
import fighting.game.models.characters.concrete.BobMorris;
import fighting.game.models.characters.concrete.GeneralJung;
import fighting.game.models.characters.concrete.JinHo;
import fighting.game.models.characters.concrete.Lars;
import fighting.game.models.characters.concrete.Vince;

public class SpecialAirUpAttack {
	
	/**
	 * Horizontal reach of the rise at full progress, in the direction latched on the first frame.
	 */
	public static final float maxDistance = 5;
	private static final float maxHeight = -6;
	
	public static void updateIfNeeded(float timeDelta, Character character, Character otherCharacter, SoundManager soundManager) {
		Cycle cycle = character.getSpecialAirUpCycle();
		if(cycle.isFired()) {
			// On the first frame, a character already airborne has the cycle reset and nothing
			// else happens.
			if(cycle.getCurrentValue() == 0) {
				if(character.isInAir()) {
					cycle.stopAndReset();
					return;
				}
				if(character.isSpinAttack()) {
					character.getBody().setCurrentAttackingLimb(character.getBody().getHeadTorsoPelvis());
				}
				else if(character.isSpecialAirKick()) {
					character.getBody().setCurrentAttackingLimb(character.getBody().getRightLeg());
				}
				else {
					character.getBody().setCurrentAttackingLimb(character.getBody().getRightArm());
				}
				character.setStartJumpX(character.getX());
				character.isFlipHorizontalWhenBeginSlide(character.isFlipHorizontal());
				character.isHitInvincibleUntilTouchesGound(true);
				playSound(character, soundManager);
			}
			float percentDone = cycle.getPercentDone(true);
			// Example: percentDone 0.5 gives feet Y 0.25 * -6 = -1.5 and a distance ratio of about
			// 0.707, about 3.54 of the 5 units, so sideways motion leads and the rise catches up
			// late.
			character.setFeetY((float)Math.pow(percentDone, 2) * maxHeight);
			float distanceRatio = (float)Math.pow(percentDone, 0.5f);
			if(character.isFlipHorizontalWhenBeginSlide()) {
				// The clamp keeps the character 0.25 on its own side of the opponent's X, so it
				// never passes through them.
				character.setX(Math.max(otherCharacter.getX() + 0.25f, character.getStartJumpX() + (-maxDistance * distanceRatio)));
			}
			else {
				character.setX(Math.min(otherCharacter.getX() - 0.25f, character.getStartJumpX() + (maxDistance * distanceRatio)));
			}
			// Both arm segments reach a stretch of 0.4 at full progress.
			character.getBody().getRightArm().setCurrentStretch(distanceRatio / 2.5f);
			character.getBody().getRightHumerus().setCurrentStretch(distanceRatio / 2.5f);
			
			if(character.isSpinAttack()) {
				performSpinBall(timeDelta, character, percentDone, soundManager);
			}
			else if(character.isSpecialAirKick()) {
				// The kick variant finishes its morph at two thirds of the cycle (1.5 *
				// percentDone), and the uppercut below finishes at one fifth.
				MorphPosition.update(Math.min(1, 1.5f * percentDone), character.getBody(), character.getBody().getCrouchedPosition(), character.getBody().getSpecialAirKickPosition());
			}
			else {
				MorphPosition.update(Math.min(1, 5 * percentDone), character.getBody(), character.getBody().getCrouchedPosition(), character.getBody().getSpecialAirUppercutPosition());
			}
			cycle.increment(timeDelta);
			
			// Only this natural finish clears the invincibility flag and disables attacks; the
			// abort method by itself changes neither.
			if(cycle.isFinished()) {
				character.isDisableAttackUntiTouchesGround(true);
				character.isHitInvincibleUntilTouchesGound(false);
				abortSpecialAirAndStartFalling(character);
			}
		}
	}

	private static void performSpinBall(float timeDelta, Character character, float percentDone, SoundManager soundManager) {
		//morph position to a crouched body
		MorphPosition.update(Math.min(1, 10 * percentDone), character.getBody(), character.getBody().getJumpPosition(), character.getBody().getCrouchedPosition());
		
		Cycle spinCycle = character.getSpinCycle();
		float percentDoneBeforeIncremenent = spinCycle.getPercentDone(true);
		if(spinCycle.increment(timeDelta) || (percentDoneBeforeIncremenent < 0.5f && spinCycle.getPercentDone(true) >= 0.5f)) {
			soundManager.playFastAttempt();
		}
		
		float angle = spinCycle.getPercentDone(true) * 360;
		character.getBody().getBodyRotationJoint().setCurrentAngle(angle);
	}
	
	/**
	 * Unlike the side attack, the fall starts from the current feet height, so an early abort
	 * falls from wherever the rise had reached.
	 */
	public static void abortSpecialAirAndStartFalling(Character character) {
		character.getSpecialAirUpCycle().stopAndReset();
		JumpingFalling.makeJumpStart(character, 0, character.getFeetY(), character.getX(), false, 0);
	}
	
	/**
	 * Chooses a sound by concrete class; any other class plays nothing.
	 */
	private static void playSound(Character character, SoundManager soundManager) {
		if(character instanceof JinHo) {
			soundManager.playCalisse();
		}
		else if(character instanceof Lars) {
			soundManager.playCiboireDeCrisse();
		}
		else if(character instanceof BobMorris || character instanceof GeneralJung || character instanceof Vince) {
			soundManager.playSlide();
		}
	}
}
