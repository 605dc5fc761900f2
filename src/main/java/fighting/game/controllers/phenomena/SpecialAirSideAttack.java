/*
 * Runs a sideways flying special attack frame by frame once its cycle has been fired elsewhere. On
 * the first frame updateIfNeeded picks the attacking limb, plays a sound, and records the starting
 * X and facing. On every frame it plays one of four animation variants, holds the feet at a fixed
 * flying height and slides the character horizontally by the cycle's progress. The move ends
 * through abortSpecialSpecialAirSideAndStartFalling, which hands the character to the
 * jumping/falling logic, when the cycle finishes or the character passes the opponent.
 */
package fighting.game.controllers.phenomena;

import fighting.game.audio.SoundManager;
import fighting.game.models.characters.Character;
import fighting.game.models.characters.Cycle;
import fighting.game.models.characters.concrete.Beatriz;
import fighting.game.models.characters.concrete.Eogan;
import fighting.game.models.characters.concrete.GeneralJung;
import fighting.game.models.characters.concrete.JinHo;

public class SpecialAirSideAttack {
	
	/**
	 * Full horizontal travel over the whole cycle; twist kicks cover only half of it.
	 */
	private static final float maxDistance = 32;
	/**
	 * Feet Y held on every frame of the move, except for reversed twist kicks, which use the value
	 * below.
	 */
	private static final float flyingHeight = -2;
	private static final float flyingHeightReverseTwistKick = -3;
	/**
	 * How far past the opponent's X the character may slide before the move is cut short.
	 */
	private static final float crossDistanceStop = 11;
	
	public static void updateIfNeeded(float timeDelta, Character character, Character otherCharacter, SoundManager soundManager) {
		Cycle cycle = character.getSpecialAirSideCycle();
		if(cycle.isFired()) {
			// A current value of zero means the cycle has not been incremented yet, so this setup
			// runs only on the first frame.
			if(cycle.getCurrentValue() == 0) {
				if(character.isReversedTwistKick()) {
					character.getBody().setCurrentAttackingLimb(character.getBody().getLeftLeg());
				}
				else if(character.isTwistKick()) {
					character.getBody().setCurrentAttackingLimb(character.getBody().getRightLeg());
				}
				else if(character.isElbowSideAttack()) {
					character.getBody().setCurrentAttackingLimb(character.getBody().getRightArm());
				}
				else {
					character.getBody().setCurrentAttackingLimb(character.getBody().getHeadTorsoPelvis());
				}
				playSound(character, soundManager);
				// The facing is latched here because performTwistKick toggles the live facing on
				// each spin, while the slide direction must stay fixed.
				character.isFlipHorizontalWhenBeginSlide(character.isFlipHorizontal());
				character.setStartSlideX(character.getX());
			}
			// Progress is read before the increment below, so the first frame is computed at 0.
			float percentDone = cycle.getPercentDone(true);
			if(character.isTwistKick()) {
				performTwistKick(timeDelta, character, soundManager);
			}
			else if(character.isSpinAttack()) {
				performSpinBall(timeDelta, character, percentDone, soundManager);
			}
			else if(character.isTwistLimbSideAttack()) {
				performTwistLimbSideAttack(timeDelta, character, percentDone, soundManager);
			}
			else {
				// The factor 10 makes the morph complete in the first tenth of the cycle: at
				// percentDone 0.05 it is halfway, and from 0.1 on it is clamped to 1.
				MorphPosition.update(Math.min(1, 10 * percentDone), character.getBody(), character.getBody().getJumpPosition(), character.getBody().getSpecialAirHeadPosition());
			}
			cycle.increment(timeDelta);
			if(character.isReversedTwistKick()) {
				character.setFeetY(flyingHeightReverseTwistKick);
			}
			else {
				character.setFeetY(flyingHeight);
			}
			// Example: start X 100, latched facing flipped, percentDone 0.5 gives X 92 for a twist
			// kick and X 84 for the other variants.
			if(character.isTwistKick()) {
				if(character.isFlipHorizontalWhenBeginSlide()) {
					character.setX(character.getStartSlideX() - (percentDone * maxDistance / 2));
				}
				else {
					character.setX(character.getStartSlideX() + (percentDone * maxDistance / 2));
				}
			}
			else {
				if(character.isFlipHorizontalWhenBeginSlide()) {
					character.setX(character.getStartSlideX() - (percentDone * maxDistance));
				}
				else {
					character.setX(character.getStartSlideX() + (percentDone * maxDistance));
				}
			}
			// Example for the crossing checks: moving left with the opponent at X 50, the move
			// aborts once X drops below 39.
			if(cycle.isFinished()) {
				abortSpecialSpecialAirSideAndStartFalling(character);
			}
			//stop when cross the other people
			else if((character.isFlipHorizontalWhenBeginSlide() && character.getX() < otherCharacter.getX() - crossDistanceStop)) {
				abortSpecialSpecialAirSideAndStartFalling(character);
			}
			else if((!character.isFlipHorizontalWhenBeginSlide() && character.getX() > otherCharacter.getX() + crossDistanceStop)) {
				abortSpecialSpecialAirSideAndStartFalling(character);
			}
		}
	}
	
	/**
	 * Morphs into the special air head position while spinning both shoulders, kept 180 degrees
	 * apart, at a quarter of the spin cycle's normal speed.
	 */
	private static void performTwistLimbSideAttack(float timeDelta, Character character, float percentDone, SoundManager soundManager) {
		//morph position to a fighting body
		MorphPosition.update(Math.min(1, 10 * percentDone), character.getBody(), character.getBody().getJumpPosition(), character.getBody().getSpecialAirHeadPosition());
		
		//rotating limbs
		Cycle spinCycle = character.getSpinCycle();
		float percentDoneBeforeIncremenent = spinCycle.getPercentDone(true);
		// Plays the sound twice per spin: when increment returns true, and when progress crosses
		// the halfway mark during this step.
		if(spinCycle.increment(timeDelta / 4) || (percentDoneBeforeIncremenent < 0.5f && spinCycle.getPercentDone(true) >= 0.5f)) {
			soundManager.playFastAttempt();
		}
		
		//set rotation
		float angle = spinCycle.getPercentDone(true) * 360;
		character.getBody().getRightShoulderJoint().setCurrentAngle(angle);
		character.getBody().getLeftShoulderJoint().setCurrentAngle(180.0f + angle);
	}

	/**
	 * Morphs into a crouched ball and rotates the whole body through the spin cycle, with the same
	 * two-sounds-per-spin rule as above.
	 */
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
	 * Each time the spin cycle's increment returns true, a sound plays and the live facing flips.
	 * The stretch rises with spin progress: from -1 to 0 on both legs for the reversed kick, and
	 * from -2.5 to 0 on the right leg only otherwise. Example: progress 0.4 gives -0.6 for the
	 * reversed kick and -1.5 for the normal one.
	 */
	private static void performTwistKick(float timeDelta, Character character, SoundManager soundManager) {
		Cycle spinCycle = character.getSpinCycle();
		if(spinCycle.increment(timeDelta)) {
			soundManager.playFastAttempt();
			character.isFlipHorizontal(!character.isFlipHorizontal());
		}
		if(character.isReversedTwistKick()) {
			float stretch = spinCycle.getPercentDone(true) - 1;
			character.getBody().getRightTight().setCurrentStretch(stretch);
			character.getBody().getRightLeg().setCurrentStretch(stretch);
			character.getBody().getLeftTight().setCurrentStretch(stretch);
			character.getBody().getLeftLeg().setCurrentStretch(stretch);
			MorphPosition.setPositionInstant(character.getBody(), character.getBody().getReversedTwistKickPosition());
		}
		else {
			float stretch = spinCycle.getPercentDone(true) * 2.5f - 2.5f;
			character.getBody().getRightTight().setCurrentStretch(stretch);
			character.getBody().getRightLeg().setCurrentStretch(stretch);
			MorphPosition.setPositionInstant(character.getBody(), character.getBody().getTwistKickPosition());
		}
	}

	/**
	 * Chooses a sound by the character's concrete class; a class matching no branch plays nothing.
	 */
	private static void playSound(Character character, SoundManager soundManager) {
		if(character instanceof Eogan) {
			soundManager.playBapteme();
		}
		else if(character instanceof GeneralJung) {
			soundManager.playFireSound();
		}
		else if(character instanceof JinHo) {
			soundManager.playEstieDeCalisseDeTabarnak();
		}
		else if(character instanceof Beatriz) {
			soundManager.playCalvinisseF();
		}
		else if(character instanceof Beatriz) {
			soundManager.playSlide();
		}
	}

	/**
	 * Also called from StartStopSpecialMoves.abortAllSpecialMoves. The fall always starts from
	 * flyingHeight at the current X, whatever variant was running, and attacks stay disabled until
	 * the character lands.
	 */
	public static void abortSpecialSpecialAirSideAndStartFalling(Character character) {
		character.getSpecialAirSideCycle().stopAndReset();
		character.isDisableAttackUntiTouchesGround(true);
		JumpingFalling.makeJumpStart(character, 0, flyingHeight, character.getX(), false, 0);
	}
}
