/*
 * Occasionally starts the CPU's special move whose type is SpecialAirDownMove when the human is
 * grounded and close enough. The human must not be invincible, in turbo repeat or have a
 * projectile active, and the CPU must not be frozen. The allowed range grows with the CPU's
 * height, and each use re-randomizes a distance buffer in aiParameters.
 */
package fighting.game.controllers.ai.behaviors.attacking;

import fighting.game.controllers.ai.AiParameters;
import fighting.game.controllers.ai.behaviors.AiBehavior;
import fighting.game.controllers.phenomena.FrozenCharacter;
import fighting.game.controllers.phenomena.StartStopSpecialMoves;
import fighting.game.models.characters.Character;
import fighting.game.models.characters.moves.Move;
import fighting.game.models.characters.moves.specialmoves.SpecialAirDownMove;

import java.util.Random;

public class SpecialAirDownWhenInRangeAndNoProjectileNorTurboRepeat extends AiBehavior {

	private Random random = new Random();

	public void updateIfActive(Character cpuPlayer, AiParameters aiParameters,
			Character humanPlayer) {
		if (!isActive() || humanPlayer.isHitInvincibleUntilTouchesGound()
				|| humanPlayer.isBlockedInvincibleUntilTouchesGound()
				|| FrozenCharacter.isPlayerFrozenForNow(cpuPlayer)
				|| humanPlayer.getTurboRepeatCycle().isFired()
				|| humanPlayer.getProjectileInfo().isActive()
				|| humanPlayer.isInAir()) {
			return;
		}

		float distanceBetweenPlayers = Math.abs(cpuPlayer.getX() - humanPlayer.getX());

		float airDistanceRatio = 1.5f;
		// Reach scales with height: feet at Y -4 allow 4 × 1.5 = 6 units plus the buffer.
		float maxDistance = (Math.abs(cpuPlayer.getFeetY())) * airDistanceRatio;

		// Even in range, only about one call in 200 triggers the move.
		if (distanceBetweenPlayers < aiParameters.getBufferMaxDistanceSpecialMoveDown()
				+ maxDistance && random.nextFloat() < 0.005f) {
			// small per-frame chance to trigger while in range
			{
				Move specialMoveDown = tryGetSpecialMoveDown(cpuPlayer);

				if (specialMoveDown != null) {
					StartStopSpecialMoves.beginSpecialMove(cpuPlayer, specialMoveDown);
					aiParameters.randomizeBufferMaxDistanceSpecialMoveDown();
				}
			}
		}
	}

	/**
	 * Checks the 360, loop, loop-up and loop-down special slots in that order and returns the
	 * first that is a SpecialAirDownMove, or null if none is.
	 */
	private Move tryGetSpecialMoveDown(Character player) {
		Move special360 = player.getSpecial360();
		Move specialLoopGesture = player.getSpecialLoopGesture();
		Move specialLoopUpGesture = player.getSpecialLoopUpGesture();
		Move specialLoopDownGesture = player.getSpecialLoopDownGesture();
		
		if (special360 instanceof SpecialAirDownMove) {
			return special360;
		} else if (specialLoopGesture instanceof SpecialAirDownMove) {
			special360 = specialLoopGesture;
		}
		else if (specialLoopUpGesture instanceof SpecialAirDownMove) {
			special360 = specialLoopUpGesture;
		}
		else if (specialLoopDownGesture instanceof SpecialAirDownMove) {
			special360 = specialLoopDownGesture;
		}
		else {
			special360 = null;
		}
		
		return special360;
	}

}
