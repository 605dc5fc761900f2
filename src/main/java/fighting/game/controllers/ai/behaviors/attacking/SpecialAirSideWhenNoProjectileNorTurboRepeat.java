/*
 * Decides on each call whether the CPU character starts a sideways air special move against the
 * human player. updateIfActive first returns early under a set of blocking conditions. Otherwise
 * it rolls a 0.5% chance, but only while the players are closer than a limit built from
 * maxDistance plus a buffer held in AiParameters. tryGetSpecialSideMove then picks the first of
 * the CPU's four gesture slots that holds a SpecialAirSideMove. Once the move starts, the buffer
 * is randomized again, so the next distance limit differs.
 */
package fighting.game.controllers.ai.behaviors.attacking;

import fighting.game.controllers.ai.AiParameters;
import fighting.game.controllers.ai.behaviors.AiBehavior;
import fighting.game.controllers.phenomena.FrozenCharacter;
import fighting.game.controllers.phenomena.StartStopSpecialMoves;
import fighting.game.models.characters.Character;
import fighting.game.models.characters.moves.Move;
import fighting.game.models.characters.moves.specialmoves.SpecialAirSideMove;
import fighting.game.models.levels.Level;

import java.util.Random;

public class SpecialAirSideWhenNoProjectileNorTurboRepeat extends AiBehavior {

    /**
     * Base horizontal reach. The real limit adds the AiParameters buffer, so a buffer of 2 gives a
     * limit of 17 units.
     */
    private float maxDistance = 15f;

    private Random random = new Random();

    public void updateIfActive(Character cpuPlayer, AiParameters aiParameters,
                               Character humanPlayer) {
        // the last two checks skip the move when the cpu player faces a nearby level bound
        if(!isActive() || cpuPlayer.isInAir() || humanPlayer.isHitInvincibleUntilTouchesGound() || humanPlayer.isBlockedInvincibleUntilTouchesGound()
                || FrozenCharacter.isPlayerFrozenForNow(cpuPlayer)
                || humanPlayer.getTurboRepeatCycle().isFired() || humanPlayer.getProjectileInfo().isActive()
                || (!cpuPlayer.isFlipHorizontal() && cpuPlayer.getX() > Level.getRightBoundForPlayer() - 3f)
                || (cpuPlayer.isFlipHorizontal() && cpuPlayer.getX() < Level.getLeftBoundForPlayer() + 3f)) {
            return;
        }

        // The absolute value makes the distance the same whichever side each player stands on.
        float distanceBetweenPlayers = Math.abs(cpuPlayer.getX() - humanPlayer.getX());
        // The roll succeeds on about one call in two hundred, so how often the move starts per
        // second depends on how often this method is called.
        if (distanceBetweenPlayers < maxDistance + aiParameters.getBufferMaxDistanceSpecialSideMove()
                && random.nextFloat() < 0.005f) {
            Move specialAirSideMove = tryGetSpecialSideMove(cpuPlayer);
            // Null means no slot holds a side air move; in that case the buffer is also left
            // unchanged.
            if (specialAirSideMove != null) {
                StartStopSpecialMoves.beginSpecialMove(cpuPlayer, specialAirSideMove);
                aiParameters.randomizeBufferMaxDistanceSpecialAirSideMove();
            }
        }
    }

    /**
     * The order of the checks sets the priority: 360, then loop, then loop up, then loop down. The
     * first match wins, and the result is null if none match.
     */
    private Move tryGetSpecialSideMove(Character cpuPlayer) {
        Move specialAirSideMove = null;
        Move special360 = cpuPlayer.getSpecial360();
        Move specialLoopGesture = cpuPlayer.getSpecialLoopGesture();
        Move specialLoopUpGesture = cpuPlayer.getSpecialLoopUpGesture();
        Move specialLoopDownGesture = cpuPlayer.getSpecialLoopDownGesture();

        if (special360 instanceof SpecialAirSideMove) {
            specialAirSideMove = special360;
        } else if (specialLoopGesture instanceof SpecialAirSideMove) {
            specialAirSideMove = specialLoopGesture;
        } else if (specialLoopUpGesture instanceof SpecialAirSideMove) {
            specialAirSideMove = specialLoopUpGesture;
        } else if (specialLoopDownGesture instanceof SpecialAirSideMove) {
            specialAirSideMove = specialLoopDownGesture;
        }
        return specialAirSideMove;
    }
}
