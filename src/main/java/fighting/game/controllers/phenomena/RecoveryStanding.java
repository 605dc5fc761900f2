/*
 * Animates a knocked-down character getting back up, or holds the defeat pose once victory is
 * declared. While the recovery cycle runs, it keeps a standing or crouched pose and rotates the
 * whole body from lying at -90 degrees to upright. It clears the hit-invincible flag once the
 * cycle finishes.
 */
package fighting.game.controllers.phenomena;

import fighting.game.models.characters.Character;
import fighting.game.models.characters.Cycle;
import fighting.game.models.characters.body.Body;

public class RecoveryStanding {

    public static void updateIfNeeded(float timeDelta, Character character, Body body) {
        if (Victory.isVictoryCycleFired()) {
            MorphPosition.setPositionInstant(body, body.getDefeatPosition());
            body.getBodyRotationJoint().setCurrentAngle(getRotationAngle(0));
        } else {
            Cycle recoveryStandingCycle = character.getRecoveryStandingCycle();

            if (recoveryStandingCycle.isFired()) {
                recoveryStandingCycle.increment(timeDelta);
                // The pose follows the crouch input on every frame, so only the body rotation
                // shows the rise.
                if (character.isTryCrouch()) {
                    MorphPosition.setPositionInstant(body, body.getCrouchedPosition());
                } else {
                    MorphPosition.setPositionInstant(body, body.getDefaultPosition());
                }

                float recoveryStandingPercentDone = recoveryStandingCycle.getPercentDone(true);
                body.getBodyRotationJoint().setCurrentAngle(getRotationAngle(recoveryStandingPercentDone));

                if (recoveryStandingCycle.isFinished()) {
                    character.isHitInvincibleUntilTouchesGound(false);
                }
            }
        }
    }

    /**
     * The rotation stays at -90 for the first three quarters, then rises linearly: at 0.875 the
     * second part is 0.5, giving -45, and at 1 it reaches 0.
     */
    private static float getRotationAngle(float percentDone) {
        float secondPartPercent;

        if (percentDone > 0.75f) {
            secondPartPercent = 4 * (percentDone - 0.75f);
        } else {
            secondPartPercent = 0;
        }

        return -90f * (1 - secondPartPercent);
    }
}
