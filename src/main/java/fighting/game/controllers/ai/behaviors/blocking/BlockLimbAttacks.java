/*
 * Makes the CPU block the human's close-range attacks. It does so only when the CPU is neither
 * sliding nor turbo repeating, is within the safe distance plus one unit, and
 * Blocking.isCanAllowBlockingNowFrom allows it. makeBlock turns off attack mode and sets the walk
 * speed to +1 when the CPU is flipped and -1 otherwise. If the attacker is trying to crouch, the
 * CPU crouches too.
 */
package fighting.game.controllers.ai.behaviors.blocking;

import fighting.game.controllers.ai.AiParameters;
import fighting.game.controllers.ai.behaviors.AiBehavior;
import fighting.game.controllers.ai.behaviors.crouching.CrouchByUnCrouchLatency;
import fighting.game.controllers.phenomena.Blocking;
import fighting.game.models.characters.Character;

public class BlockLimbAttacks extends AiBehavior {

    public void updateIfActive(float timeDelta, Character cpuPlayer,
                               AiParameters aiParameters, Character humanPlayer) {
        if (!isActive() || cpuPlayer.getSlideCycle().isFired()
                || cpuPlayer.getTurboRepeatCycle().isFired()) {
            return;
        }

        float distance = Math.abs(cpuPlayer.getX() - humanPlayer.getX());
        // For example, a safe distance of 4 lets the CPU block up to 5 units away.
        float safeDistance = aiParameters.getSafeDistance() + 1f;
        if (distance > safeDistance) {
            return;
        }

        if (Blocking.isCanAllowBlockingNowFrom(humanPlayer, cpuPlayer)) {
            makeBlock(cpuPlayer, humanPlayer);
        }
    }

    private void makeBlock(Character blocker, Character attacker) {
        if (attacker.isTryCrouch()) {
            // The latency cycle is given a random length and fired only if it is not already
            // running, so an ongoing latency is not restarted.
            if (!blocker.getCpuUnCrouchLatencyCycle().isFired()) {
                blocker.getCpuUnCrouchLatencyCycle().setTotalTimeLength(CrouchByUnCrouchLatency.getRandomCycleLenght());
                blocker.getCpuUnCrouchLatencyCycle().fire();
            }

            blocker.isTryCrouch(true);
        }

        blocker.isAttackMode(false);
        if (blocker.isFlipHorizontal()) {
            blocker.setTryWalkSpeed(1f);
        } else {
            blocker.setTryWalkSpeed(-1f);
        }
    }
}
