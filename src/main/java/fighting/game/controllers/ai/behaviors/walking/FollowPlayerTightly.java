package fighting.game.controllers.ai.behaviors.walking;

import fighting.game.controllers.ai.AiParameters;
import fighting.game.controllers.ai.behaviors.AiBehavior;
import fighting.game.models.characters.Character;

/**
 * The CPU player will follow the other player trying to be as much tight as possible.
 */
public class FollowPlayerTightly extends AiBehavior {

	public void updateIfActive(Character cpuPlayer, AiParameters aiParameters, Character humanPlayer) {
		// Skipped while a turbo repeat is firing; at equal x neither branch runs and the previous
		// walk speed stays.
		if(isActive() == false || cpuPlayer.getTurboRepeatCycle().isFired()) {
			return;
		}
		if(cpuPlayer.getX() < humanPlayer.getX()) {
			cpuPlayer.setTryWalkSpeed(cpuPlayer.getWalkSpeedMax());
		}
		else if(cpuPlayer.getX() > humanPlayer.getX()) {
			cpuPlayer.setTryWalkSpeed(-cpuPlayer.getWalkSpeedMax());
		}
	}

}
