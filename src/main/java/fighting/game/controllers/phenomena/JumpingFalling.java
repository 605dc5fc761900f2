/*
 * Drives each character's jump arc and side-jump drift from stored values: a start speed, a start
 * height, a start x and the elapsed time. Speed and height are computed from these on each frame
 * rather than built up step by step. makeJumpStart seeds the values on the Character and its Body.
 * updateIfNeeded then does one of three things: it resolves a landing, starts a ground or double
 * jump, or advances the arc and recomputes speed, height, pose morph, x and flip rotation.
 * Negative feet y is above the ground, so a jump starts with a negative speed that gravity pushes
 * positive, and nothing here runs while a slide or limb special move is active.
 */
package fighting.game.controllers.phenomena;

import fighting.game.audio.SoundManager;
import fighting.game.models.characters.Character;
import fighting.game.models.characters.body.Body;
import fighting.game.models.levels.Level;

public class JumpingFalling {

    /**
     * Share of jump progression that must pass before the side-jump flip begins; the remaining
     * 0.75 is stretched over a full 180 degree sweep.
     */
    private static final float jumpRotationAfterCompletionPercent = 0.25f;

    /**
     * Branch order matters: landing is resolved first, and a ground jump needs a falling speed of
     * exactly 0, so a new jump can only start on a frame after the landing has zeroed the speed.
     */
    public static void updateIfNeeded(float timeDelta, Character character, Character otherCharacter, Body body, float maxDistanceBetweenPlayers, SoundManager soundManager) {
        if (!character.getSlideCycle().isFired() && !StartStopSpecialMoves.isLimbSpecialMoveActive(character)) {
            //Landed down
            if (!character.isInAir() && character.getCurrentFallingSpeed() > 0) {
                character.setCurrentFallingSpeed(0);
                character.setTimeSinceJumpStart(0);
                body.setCurrentSideJumpWidthStrength(0);
                character.isBlockedInvincibleUntilTouchesGound(false);

                //Play sound
                if (character.getHealthAfterDamageComplete() <= 0 || character.isHitInvincibleUntilTouchesGound()) {
                    soundManager.playFallOnGround();
                } else {
                    soundManager.playTouchGround();
                }

                //Restore after special air down
                if (character.isHitInvincibleUntilTouchesGound()) {
                    // Resetting the pose and firing the recovery cycle hands the character to
                    // RecoveryStanding, which clears the hit-invincible flag when its cycle
                    // finishes.
                    body.setDefaultJointPosition();
                    character.getRecoveryStandingCycle().fire();
                }

                character.isCurrentlyAllowPassiveAttack(true);
                character.isDisableAttackUntiTouchesGround(false);
            }

            //Start normal jump
            else if (character.isTryJump() && !character.isInAir() && character.getCurrentFallingSpeed() == 0 && !FrozenCharacter.isPlayerFrozenForNow(character)) {
                // Negating the jump strength gives an upward start speed, and a start height of 0
                // is ground level.
                makeJumpStart(character, -character.getJumpStrength(), 0, character.getX(), character.isTryJumpSide(), character.getTrySideJumpWidthStrength());
            }

            //Start double air jump
            else if (character.isTryJump() && isAllowSideDoubleJumpRightNow(character, otherCharacter, maxDistanceBetweenPlayers)) {
                // A double jump restarts the arc from the current feet height, so the new height
                // curve continues from the character's position instead of from the ground.
                makeJumpStart(character, -character.getJumpStrength(), character.getFeetY(), character.getX(), character.isTryJumpSide(), character.getTrySideJumpWidthStrength());
            }

            //Jumping or falling
            else if (character.isInAir() || character.getCurrentFallingSpeed() != 0) {
                // Time accumulates from the reset in makeJumpStart, and every value below is
                // derived from this total.
                character.setTimeSinceJumpStart(character.getTimeSinceJumpStart() + timeDelta);

                //Calculating currentFallingSpeed
                float currentFallingSpeed = getFallingSpeed(character, character.getTimeSinceJumpStart());
                character.setCurrentFallingSpeed(currentFallingSpeed);

                //Setting y position of feet
                float currentHeight = getJumpingHeightAbsolute(character, character.getTimeSinceJumpStart(), character.getStartJumpHeight());
                // Clamping keeps the arc from going below ground level; the landing branch handles
                // the touchdown on a later frame.
                if (currentHeight > 0) {
                    currentHeight = 0;
                }

                //Setting body rotation
                float jumpPositionProgressionPercentage = getJumpProgressionPercentage(character, character.getTimeSinceJumpStart(), character.getStartCurrentFallingSpeed());
                if (character.isHitInvincibleUntilTouchesGound()) {
                    MorphPosition.setPositionInstant(body, body.getDefeatPosition());
                } else if (!body.isCrouched() && character.getHealthAfterDamageComplete() > 0) {
                    if (character.isAttackMode()) {
                        // The square root makes the attack pose reach the jump position sooner; at
                        // progression 0.25 the morph is already at 0.5.
                        MorphPosition.update((float) Math.sqrt(jumpPositionProgressionPercentage), body, body.getDefaultPosition(), body.getJumpPosition());
                    } else {
                        MorphPosition.update(jumpPositionProgressionPercentage, body, body.getDefaultPosition(), body.getJumpPosition());
                    }
                }

                //Updating character position x and additionally body in side jump
                if (character.isCurrentlyJumpSide() && character.isInAir()) {
                    float xJumpPosition = getJumpHorizontalPosition(character, character.getStartJumpX(), character.getBody().getCurrentSideJumpWidthStrength(), character.getTimeSinceJumpStart());
                    character.setX(xJumpPosition);

                    // Flipping is skipped for crouched, damaged, defeated or hit-invincible
                    // characters.
                    if (!body.isCrouched() && character.getReceivingDamage() <= 0 && character.getHealthAfterDamageComplete() > 0 && !character.isHitInvincibleUntilTouchesGound()) {
                        updateFlipIfNeeded(body, jumpPositionProgressionPercentage, currentFallingSpeed > 0, isJumpTowardOther(character, otherCharacter), character.isAttackMode());
                    }
                }
                body.setFeetY(currentHeight);
            }
        }
    }

    /**
     * Drift is linear in time. For example, walk speed max 2, strength 1 and 100 ms give
     * startJumpX + 2*1.81*1*100/200 = startJumpX + 1.81. A negative strength drifts left.
     */
    public static float getJumpHorizontalPosition(Character character, float startJumpX, float sideJumpWidthStrength, float timeSinceJumpStart) {
        return startJumpX + character.getWalkSpeedMax() * 1.81f * sideJumpWidthStrength * timeSinceJumpStart / 200;
    }

    /**
     * The start speed is stored both as the current and the start speed, because progression and
     * height divide by or use the start value.
     */
    public static void makeJumpStart(Character character, float jumpStrength, float startJumpHeight, float startJumpX, boolean isTryJumpSide, float jumpSideWidthStrength) {
        float startFallingSpeed = buildStartJumpSpeed(jumpStrength);
        character.setCurrentFallingSpeed(startFallingSpeed);
        character.setStartCurrentFallingSpeed(startFallingSpeed);
        character.isCurrentlyJumpSide(isTryJumpSide);

        character.setTimeSinceJumpStart(0);
        character.setStartJumpHeight(startJumpHeight);
        character.setStartJumpX(startJumpX);
        character.getBody().setCurrentSideJumpWidthStrength(jumpSideWidthStrength);
    }

    /**
     * For example, a start speed of -3.25 and a current speed of -1.3 give 1 - 0.4 = 0.6.
     */
    public static float getJumpProgressionPercentage(Character character, float timeSinceJumpStartMs, float startJumpSpeed) {
        return 1 - Math.abs(getFallingSpeed(character, timeSinceJumpStartMs) / startJumpSpeed);
    }

    public static float getJumpingHeightAbsolute(Character character, float timeSinceJumpStartMs, float startJumpHeight) {
        // Height is h0 + (a t²/2 + v0 t)/10, using the same stored start speed as getFallingSpeed,
        // so it returns to h0 when t reaches -2 v0 / a.
        return startJumpHeight + (timeSinceJumpStartMs * timeSinceJumpStartMs * getFallingAccelerationPerMs(character) / 2 + character.getStartCurrentFallingSpeed() * timeSinceJumpStartMs) / 10;
    }

    public static float getFallingSpeed(Character character, float timeSinceJumpStartMs) {
        return character.getStartCurrentFallingSpeed() + getFallingAccelerationPerMs(character) * timeSinceJumpStartMs;
    }

    public static float getFallingAccelerationPerMs(Character character) {
        // Gravity scales with the character's jump speed, so a larger value shortens the rise and
        // quickens the fall.
        return 0.0007f * character.getJumpSpeed();
    }

    private static float buildStartJumpSpeed(float jumpStrength) {
        // For example, a jump strength of 10, passed in as -10, gives a start speed of -3.25.
        return jumpStrength * 0.325f;
    }

    private static boolean isJumpTowardOther(Character character, Character otherCharacter) {
        return (character.getBody().getCurrentSideJumpWidthStrength() > 0 && character.getX() < otherCharacter.getX()) ||
                (character.getBody().getCurrentSideJumpWidthStrength() < 0 && character.getX() > otherCharacter.getX());
    }

    /**
     * Allowed only for characters with side double jump, only while descending (speed above 0) in
     * an existing side jump, and only when at the maximum player distance or at either level
     * bound. Non-human characters do not need to hold a side direction.
     */
    public static boolean isAllowSideDoubleJumpRightNow(Character character, Character otherCharacter, float maxDistanceBetweenPlayers) {
        boolean result = false;

        if (character.isSideDoubleJump()) {
            if (!character.isHuman() || character.isTryJumpSide()) {
                if (character.getBody().getCurrentSideJumpWidthStrength() != 0 && !(character.getCurrentFallingSpeed() <= 0) && character.isInAir()) {
                    if (Math.abs(character.getX() - otherCharacter.getX()) >= maxDistanceBetweenPlayers) {
                        result = true;
                    } else if (character.getX() >= Level.getRightBoundForPlayer()) {
                        result = true;
                    } else if (character.getX() <= Level.getLeftBoundForPlayer()) {
                        result = true;
                    }
                }
            }
        }

        return result;
    }

    private static void updateFlipIfNeeded(Body body, float percentDone, boolean isFalling, boolean isJumpTowardOther, boolean isAttackMode) {
        // In attack mode, and during the first quarter of progression, the body rotation stays at
        // 0.
        if (!isAttackMode && percentDone > jumpRotationAfterCompletionPercent) {
            float maxPercentDone = 1 - jumpRotationAfterCompletionPercent;
            // For example, progression 0.625 gives (0.625 - 0.25)/0.75 = 0.5, which is a 90 degree
            // turn.
            float rotationProgress = (percentDone - jumpRotationAfterCompletionPercent) / maxPercentDone;

            body.getBodyRotationJoint().setCurrentAngle(getRotationAngle(rotationProgress, isFalling, isJumpTowardOther));
        } else {
            body.getBodyRotationJoint().setCurrentAngle(0);
        }
    }

    private static float getRotationAngle(float rotationProgress, boolean isFalling, boolean isJumpTowardOther) {
        // Progression rises to 1 at the apex and then falls. The rising half therefore sweeps to
        // ±180, and the falling half, with its sign reversed, goes from ∓180 back to 0. Together
        // they make one full turn, whose direction depends on whether the jump is toward the other
        // character.
        return isJumpTowardOther ?
                (isFalling ? (-180 * rotationProgress) : (rotationProgress * 180))
                : (isFalling ? (rotationProgress * 180) : (-180 * rotationProgress));
    }
}
