package fighting.game.controllers.ai.behaviors.walking;

import fighting.game.controllers.ai.AiParameters;
import fighting.game.controllers.ai.behaviors.AiBehavior;
import fighting.game.models.characters.Character;
import fighting.game.models.levels.Level;

/**
 * The CPU player will flee completely from the other player.
 * It won't try to move in front/back if the player is in the edge of the level (to avoid the
 * CPU player to try to move against borders or in the out-void).  
 *
 */
public class FleePlayerCompletely extends AiBehavior {

	public void updateIfActive(Character cpuPlayer, AiParameters aiParameters, Character humanPlayer) {
		// Returns while a turbo repeat is firing, so the walk speed set here never overrides
		// movement during that cycle.
		if(isActive() == false || cpuPlayer.getTurboRepeatCycle().isFired()) {
			return;
		}
		if(cpuPlayer.getX() < humanPlayer.getX()) {
			cpuPlayer.setTryWalkSpeed(-cpuPlayer.getWalkSpeedMax());
		}
		else if(cpuPlayer.getX() > humanPlayer.getX()) {
			cpuPlayer.setTryWalkSpeed(cpuPlayer.getWalkSpeedMax());
		}
		// Runs after the direction choice so that at either bound the speed is forced back to
		// zero, even when fleeing would point inward.
		if(cpuPlayer.getX() >= Level.getRightBoundForPlayer() || cpuPlayer.getX() <= Level.getLeftBoundForPlayer()) {
			cpuPlayer.setTryWalkSpeed(0f);		
		}
	}

}
