/*
 * Starts and runs a crouching slide attack. A slide starts only in attack mode, with a positive
 * slide length, enough velocity, a crouched body, no slide already running, and an attack distance
 * whose horizontal sign matches the flip flag. It then stores the start x and facing. While the
 * slide cycle is fired, each frame places x at the stored start plus or minus the cycle's value.
 */
package fighting.game.controllers.phenomena;

import fighting.game.audio.SoundManager;
import fighting.game.models.characters.Character;
import fighting.game.models.characters.Cycle;
import fighting.game.models.characters.body.Body;
import fighting.game.models.math.VectorFloat;

public class SlidingAttack {

    public static void updateIfNeeded(float timeDelta, Character character, Body body, SoundManager soundManager) {
        Cycle slideCycle = character.getSlideCycle();
        VectorFloat attackDistance = character.getCurrentAttackDistance();

        //Trying to start slide
        if (character.isAttackMode()
                && character.getSlideLength() > 0
                && character.isEnoughVelocityForDamage()
                && (attackDistance.x < 0) == character.isFlipHorizontal()
                && body.isCrouched()
                && !slideCycle.isFired()) {

            VectorFloat currentAttackDistance = character.getCurrentAttackDistance();

            // Taken together, these tests block the slide whenever y is negative and |y| is more
            // than half of |x|. For example, x = 4 and y = -3 give 3 > 2, so no slide starts.
            boolean isKickButPunchInstead = Math.abs(currentAttackDistance.y) > Math.abs(currentAttackDistance.x) && currentAttackDistance.y < 0;
            isKickButPunchInstead |= Math.abs(currentAttackDistance.y) > Math.abs(2 * currentAttackDistance.x) && currentAttackDistance.y < 0;
            isKickButPunchInstead |= Math.abs(currentAttackDistance.y) > Math.abs(currentAttackDistance.x / 2) && currentAttackDistance.y < 0;

            if (!isKickButPunchInstead) {
                slideCycle.fire();
                character.setStartSlideX(character.getX());
                character.isFlipHorizontalWhenBeginSlide(character.isFlipHorizontal());
            }
        }

        //If sliding is active, increasing the cycle and updating character position x
        else if (slideCycle.isFired()) {
            boolean wasLargerThanHalf = slideCycle.getPercentDone() > 0.5f;

            // Time is divided by 90 before it advances the cycle. Crouch is forced so the body
            // stays low for the whole slide.
            slideCycle.increment(timeDelta / 90f);
            body.isCrouched(true);

            // The direction comes from the facing stored at the start, so turning during the slide
            // does not reverse it.
            if (character.isFlipHorizontalWhenBeginSlide()) {
                character.setX(character.getStartSlideX() - slideCycle.getCurrentValue());
            } else {
                character.setX(character.getStartSlideX() + slideCycle.getCurrentValue());
            }

            boolean isLargerThanHalfNow = slideCycle.getPercentDone() > 0.5f;

            // The slide sound plays once, on the frame where progress first passes half.
            if (!wasLargerThanHalf && isLargerThanHalfNow) {
                soundManager.playSlide();
            }
        }
    }

}
