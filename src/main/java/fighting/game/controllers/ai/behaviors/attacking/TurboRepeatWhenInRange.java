/*
 * Starts or extends the CPU's turbo repeat attack while the human player is within the normal
 * attack range, minus a random buffer. If the cycle is idle, it picks a new buffer and sets a
 * 200-unit cycle length. It then randomizes the attack angle and fires both the cycle and its
 * sub-cycle. If the cycle is already running and 100 or fewer units remain, the length grows by
 * 100, so the attack keeps going while the players stay in range.
 */
package fighting.game.controllers.ai.behaviors.attacking;

import fighting.game.controllers.ai.AiParameters;
import fighting.game.controllers.ai.behaviors.AiBehavior;
import fighting.game.controllers.phenomena.TurboRepeat;
import fighting.game.models.characters.Character;
import fighting.game.models.characters.Cycle;

import java.util.Random;

public class TurboRepeatWhenInRange extends AiBehavior {
    private Random random = new Random();

    /**
     * Every path returns false.
     */
    public boolean updateIfActive(Character cpuPlayer, AiParameters aiParameters,
                                  Character humanPlayer) {
        if (!isActive() || !cpuPlayer.isAllowTurboRepeat()) {
            return false;
        }

        float distance = Math.abs(cpuPlayer.getX() - humanPlayer.getX());
        // The buffer shrinks the range, so the CPU must come slightly closer than its maximum
        // normal attack distance.
        if(distance > aiParameters.getMaxDistanceNormalAttack()
                - aiParameters.getRandomDistanceBufferAttackRange()) {
            return false;
        }

        Cycle turboRepeatCycle = cpuPlayer.getTurboRepeatCycle();
        Cycle turboRepeatSubCycle = cpuPlayer.getTurboRepeatSubCycle();
        if (turboRepeatCycle.isFired()) {
            // For example, with a total of 200 and a current value of 120, the remaining 80 is at
            // most 100, so the total becomes 300.
            if (turboRepeatCycle.getTotalTimeLength() - turboRepeatCycle.getCurrentValue() <= 100f) {
                turboRepeatCycle.setTotalTimeLength(turboRepeatCycle.getTotalTimeLength() + 100f);
            }
        } else {
            // nextFloat gives a value in [0, 1), so each fresh start moves the range limit by less
            // than one unit.
            aiParameters.setRandomDistanceBufferAttackRange(random.nextFloat());
            turboRepeatCycle.setTotalTimeLength(200f);
            TurboRepeat.randomizeAttackAngle(cpuPlayer);
            turboRepeatCycle.fire();
            turboRepeatSubCycle.fire();
        }
        return false;
    }
}
