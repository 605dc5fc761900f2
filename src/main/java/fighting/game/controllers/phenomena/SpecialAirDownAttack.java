/*
 * Runs a diving attack from the air while the character's special air-down cycle is fired. On the
 * first frame it stores facing, x and feet height. Each frame it then poses the body for the
 * attack type, moves x up to maxDistanceX toward the stored facing side without passing the other
 * character, lowers the feet by up to maxDistanceY, and advances the cycle. Touching the ground or
 * finishing the cycle ends the dive and clears both invincibility flags.
 * abortSpecialAirDownAndStartFalling turns it into a plain fall handled by JumpingFalling.
 */
package fighting.game.controllers.phenomena;

import fighting.game.audio.SoundManager;
import fighting.game.models.characters.Character;
import fighting.game.models.characters.Cycle;
import fighting.game.models.characters.concrete.Baatar;
import fighting.game.models.characters.concrete.Eogan;
import fighting.game.models.characters.concrete.GeneralJung;
import fighting.game.models.characters.concrete.Gilles;

public class SpecialAirDownAttack {

    public static final float maxDistanceX = 15;
    /**
     * Adding this to feet y moves the character toward the ground, since negative y is in the air.
     */
    public static final float maxDistanceY = 10;

    public static void updateIfNeeded(float timeDelta, Character character, Character otherCharacter, SoundManager soundManager) {
        Cycle cycle = character.getSpecialAirDownCycle();

        //Starting
        if (cycle.isFired()) {
            // A value of 0 marks the first frame. The slide start fields are reused to hold the
            // dive's start facing and x.
            if (cycle.getCurrentValue() == 0) {
                if (character.isInAir()) {
                    playSound(character, soundManager);

                    character.isFlipHorizontalWhenBeginSlide(character.isFlipHorizontal());
                    character.setStartSlideX(character.getX());
                    character.setStartJumpHeight(character.getFeetY());
                } else {
                    // A dive fired on the ground is cancelled immediately and does nothing this
                    // frame.
                    cycle.stopAndReset();
                    return;
                }
            }

            // Progress is read before this frame's increment, so pose and position trail the cycle
            // by one step.
            float percentDone = cycle.getPercentDone(true);

            //Updating body position
            if (character.isSpinAttack()) {
                performSpinBall(timeDelta, character, percentDone, soundManager);
            } else if (character.isBodyHitDown()) {
                performBodyHitDown(character, percentDone);
            } else if (character.isAngelJump()) {
                performAngelJump(character);
            } else if (character.isKickDownAttack()) {
                performKickDown(character);
            } else {
                performSpinPunchDown(timeDelta, character, soundManager);
            }


            //Updating x
            if (character.isFlipHorizontalWhenBeginSlide()) {
                // For example, starting at 30 with the flip flag set and progress 0.5 gives 22.5.
                // If the other character is at 25, x is clamped to 25.
                character.setX(character.getStartSlideX() - maxDistanceX * percentDone);

                if (character.getX() < otherCharacter.getX()) {
                    character.setX(otherCharacter.getX());
                }
            } else {
                character.setX(character.getStartSlideX() + maxDistanceX * percentDone);

                if (character.getX() > otherCharacter.getX()) {
                    character.setX(otherCharacter.getX());
                }
            }

            //Updating y position
            character.setFeetY(character.getStartJumpHeight() + maxDistanceY * percentDone);

            //Updating cycle
            cycle.increment(timeDelta);

            //Falling on the ground if applicable
            if (character.getFeetY() >= 0 || cycle.isFinished()) {
                character.setFeetY(0);
                cycle.stopAndReset();
                soundManager.playFallOnGround();

                character.isHitInvincibleUntilTouchesGound(false);
                character.isBlockedInvincibleUntilTouchesGound(false);
            }
        }
    }

    private static void performBodyHitDown(Character character, float percentDone) {
        MorphPosition.setPositionInstant(character.getBody(), character.getBody().getBodyAttackPosition());
        character.getBody().setCurrentAttackingLimb(character.getBody().getHeadTorsoPelvis());
        character.getBody().getBodyRotationJoint().setCurrentAngle(90 * percentDone);
    }

    private static void performSpinBall(float timeDelta, Character character, float percentDone, SoundManager soundManager) {
        // The pose blends from jump to crouched over the first tenth of the dive: progress 0.05
        // gives 0.5, and from 0.1 onward it stays crouched.
        MorphPosition.update(Math.min(1, 10 * percentDone), character.getBody(), character.getBody().getJumpPosition(), character.getBody().getCrouchedPosition());
        Cycle spinCycle = character.getSpinCycle();

        float percentDoneBeforeIncremenent = spinCycle.getPercentDone(true);
        // The sound plays when increment returns true or when spin progress crosses half, so up to
        // twice per spin.
        if (spinCycle.increment(timeDelta) || (percentDoneBeforeIncremenent < 0.5f && spinCycle.getPercentDone(true) >= 0.5f)) {
            soundManager.playFastAttempt();
        }

        // The body angle follows spin progress; for example, 0.25 gives 90 degrees.
        float angle = spinCycle.getPercentDone(true) * 360;
        character.getBody().getBodyRotationJoint().setCurrentAngle(angle);
        character.getBody().setCurrentAttackingLimb(character.getBody().getHeadTorsoPelvis());
    }

    private static void performKickDown(Character character) {
        MorphPosition.setPositionInstant(character.getBody(), character.getBody().getSpecialKickDownPosition());
        character.getBody().setCurrentAttackingLimb(character.getBody().getRightLeg());
        // Both right leg parts are stretched to 0.6 while the kick pose is held.
        character.getBody().getRightTight().setCurrentStretch(0.6f);
        character.getBody().getRightLeg().setCurrentStretch(0.6f);
    }

    private static void performAngelJump(Character character) {
        MorphPosition.setPositionInstant(character.getBody(), character.getBody().getSpecialAngelJumpPosition());
        character.getBody().setCurrentAttackingLimb(character.getBody().getHeadTorsoPelvis());
        character.getBody().getBodyRotationJoint().setCurrentAngle(135);
    }

    private static void performSpinPunchDown(float timeDelta, Character character, SoundManager soundManager) {
        MorphPosition.setPositionInstant(character.getBody(), character.getBody().getSpecialAirUppercutPosition());
        character.getBody().getBodyRotationJoint().setCurrentAngle(135);
        character.getBody().setCurrentAttackingLimb(character.getBody().getRightArm());

        Cycle spinCycle = character.getSpinCycle();

        float percentDoneBeforeIncremenent = spinCycle.getPercentDone(true);
        if (spinCycle.increment(timeDelta) || (percentDoneBeforeIncremenent < 0.5f && spinCycle.getPercentDone(true) >= 0.5f)) {
            soundManager.playFastAttempt();
        }

        float angle = spinCycle.getPercentDone(true) * 360;
        character.getBody().getRightShoulderJoint().setCurrentAngle(angle);
        // The left shoulder stays half a turn from the right, so the arms point in opposite
        // directions.
        character.getBody().getLeftShoulderJoint().setCurrentAngle(180 + angle);
    }

    private static void playSound(Character character, SoundManager soundManager) {
        // Only these four character classes get a start sound; any other plays none.
        if (character instanceof Baatar) {
            soundManager.playYa(true);
        } else if (character instanceof Eogan) {
            soundManager.playViarge();
        } else if (character instanceof Gilles) {
            soundManager.playSlide();
        } else if (character instanceof GeneralJung) {
            soundManager.playFireSound();
        }
    }

    /**
     * Cancels the dive and disables attacks until landing. In the air, a jump with strength 0
     * starts from the current height with speed 0 and no side drift, so JumpingFalling's update
     * then runs a fall from rest. On the ground, both invincibility flags are cleared here
     * instead.
     */
    public static void abortSpecialAirDownAndStartFalling(Character character) {
        character.getSpecialAirDownCycle().stopAndReset();

        character.isDisableAttackUntiTouchesGround(true);

        if (character.getFeetY() < 0) {
            JumpingFalling.makeJumpStart(character, 0, character.getFeetY(), character.getX(), false, 0);
        } else {
            character.isHitInvincibleUntilTouchesGound(false);
            character.isBlockedInvincibleUntilTouchesGound(false);
        }
    }
}
