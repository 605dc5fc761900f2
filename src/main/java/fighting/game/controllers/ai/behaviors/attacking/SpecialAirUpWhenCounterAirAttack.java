/*
 * Lets the CPU answer a jumping human player with an upward air special move while the CPU stands
 * on the ground. Two triggers share tryGetSpecialAirUppercutMove, which scans the four gesture
 * slots for a SpecialAirUpMove. The first trigger is random, with a 2% chance per call inside a
 * range that shrinks as the AiParameters buffer grows. The second has no roll and fires when the
 * human's special air down cycle is running within 30 units. Either trigger re-randomizes the
 * buffer after it starts the move.
 */
package fighting.game.controllers.ai.behaviors.attacking;

import fighting.game.controllers.ai.AiParameters;
import fighting.game.controllers.ai.behaviors.AiBehavior;
import fighting.game.controllers.phenomena.FrozenCharacter;
import fighting.game.controllers.phenomena.StartStopSpecialMoves;
import fighting.game.models.characters.Character;
import fighting.game.models.characters.moves.Move;
import fighting.game.models.characters.moves.specialmoves.SpecialAirUpMove;

import java.util.Random;

public class SpecialAirUpWhenCounterAirAttack extends AiBehavior {

    private Random random = new Random();

    public void updateIfActive(Character cpuPlayer, AiParameters aiParameters,
                               Character humanPlayer) {
        // the last two checks require the human player to be jumping in the direction it faces
        if(!isActive() || !humanPlayer.isInAir() || cpuPlayer.isInAir() || humanPlayer.isHitInvincibleUntilTouchesGound() || humanPlayer.isBlockedInvincibleUntilTouchesGound()
                || FrozenCharacter.isPlayerFrozenForNow(cpuPlayer)
                || (humanPlayer.isFlipHorizontal() && humanPlayer.getBody().getCurrentSideJumpWidthStrength() >= 0f)
                || (!humanPlayer.isFlipHorizontal() && humanPlayer.getBody().getCurrentSideJumpWidthStrength() <= 0f)) {
            return;
        }
        // The distance is computed once here and reused by both triggers below.
        float distanceBetweenPlayers = Math.abs(cpuPlayer.getX() - humanPlayer.getX());
        // The buffer is subtracted, so a larger buffer narrows the range. For example, a buffer of
        // 1.5 gives a limit of 8 units, and a buffer of 9.5 or more stops this trigger entirely.
        if (distanceBetweenPlayers < 9.5f - aiParameters.getBufferMaxDistanceSpecialAirUppecut()
                && random.nextFloat() < 0.02f) {
            Move specialAirUppercutMove = tryGetSpecialAirUppercutMove(cpuPlayer);
            if (specialAirUppercutMove != null) {
                StartStopSpecialMoves.beginSpecialMove(cpuPlayer, specialAirUppercutMove);
                aiParameters.randomizeBufferMaxDistanceSpecialAirUppecut();
                // Returning here keeps the second trigger from starting the move again in the same
                // call.
                return;
            }
        }

        // 6.5 plus 23.5 gives a 30-unit range. With no random roll, this trigger is tried on every
        // call in which the human's special air down cycle is fired and the early checks pass.
        if(humanPlayer.getSpecialAirDownCycle().isFired() && distanceBetweenPlayers < 6.5f + 23.5f) {
            Move specialAirUppercutMove = tryGetSpecialAirUppercutMove(cpuPlayer);
            if (specialAirUppercutMove != null) {
                StartStopSpecialMoves.beginSpecialMove(cpuPlayer, specialAirUppercutMove);
                aiParameters.randomizeBufferMaxDistanceSpecialAirUppecut();
            }
        }
    }

    /**
     * The slots are checked in a fixed priority order: 360, loop, loop up, loop down. The method
     * returns null when none holds a SpecialAirUpMove.
     */
    private Move tryGetSpecialAirUppercutMove(Character cpuPlayer) {
        Move specialAirUpperCuttMove = null;
        Move special360 = cpuPlayer.getSpecial360();
        Move specialLoopGesture = cpuPlayer.getSpecialLoopGesture();
        Move specialLoopUpGesture = cpuPlayer.getSpecialLoopUpGesture();
        Move specialLoopDownGesture = cpuPlayer.getSpecialLoopDownGesture();

        if (special360 instanceof SpecialAirUpMove) {
           specialAirUpperCuttMove = special360;
        } else if (specialLoopGesture instanceof SpecialAirUpMove) {
            specialAirUpperCuttMove = specialLoopGesture;
        } else if (specialLoopUpGesture instanceof SpecialAirUpMove) {
            specialAirUpperCuttMove = specialLoopUpGesture;
        } else if (specialLoopDownGesture instanceof SpecialAirUpMove) {
            specialAirUpperCuttMove = specialLoopDownGesture;
        }
        return specialAirUpperCuttMove;
    }
}
