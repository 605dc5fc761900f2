package fighting.game.controllers.ai.behaviors.jumping;

import fighting.game.controllers.ai.AiParameters;
import fighting.game.controllers.ai.behaviors.AiBehavior;
import fighting.game.controllers.phenomena.JumpingFalling;
import fighting.game.models.characters.Character;

import java.util.Random;

public class DoubleJump extends AiBehavior {
	
	private Random random = new Random();
	
	/**
	 * maxDistanceBetweenPlayers is passed on to JumpingFalling to check whether a side double jump
	 * is allowed.
	 */
	public void updateIfActive(Character cpuPlayer, AiParameters aiParameters, Character humanPlayer, 
			float maxDistanceBetweenPlayers) {
		
		// if a double jump is possible (side-double-jump) use it
		if (!isActive() || !cpuPlayer.isSideDoubleJump() || cpuPlayer.getTurboRepeatCycle().isFired()) return;
		
		if (JumpingFalling.isAllowSideDoubleJumpRightNow(cpuPlayer, humanPlayer, maxDistanceBetweenPlayers)) {
			// side double jump allowed right now
			cpuPlayer.isTryJump(true);
			cpuPlayer.isTryJumpSide(true);
			
			// jump direction depends on the facing of the cpu player
			if (cpuPlayer.isFlipHorizontal()) {
				cpuPlayer.setTrySideJumpWidthStrength(-1);
			} else {
				cpuPlayer.setTrySideJumpWidthStrength(1);
			}
		
		} else if (!cpuPlayer.isInAir() && random.nextFloat() < 0.01f){
			// otherwise rarely jump from the ground
			cpuPlayer.isTryJump(true);
			cpuPlayer.isTryJumpSide(true);
			
			// swap sides compared to the branch above
			if (cpuPlayer.isFlipHorizontal()) {
				cpuPlayer.setTrySideJumpWidthStrength(1);
			} else {
				cpuPlayer.setTrySideJumpWidthStrength(-1);
			}
		}
	}
}
