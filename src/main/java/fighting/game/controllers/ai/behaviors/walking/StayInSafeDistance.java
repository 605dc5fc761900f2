package fighting.game.controllers.ai.behaviors.walking;

import fighting.game.controllers.ai.AiParameters;
import fighting.game.controllers.ai.behaviors.AiBehavior;
import fighting.game.models.characters.Character;
import fighting.game.models.levels.Level;

/**
 * The CPU player will stay in safe distance if this strategy is active, trying to move 
 * away from the human player at full speed when too close, slowing down as it approaches
 * the safe distance. 
 */
public class StayInSafeDistance extends AiBehavior {

	private static final float accelerationBufferZoneTileSize = 1f;  

	public void updateIfActive(Character cpuPlayer, AiParameters aiParameters, Character humanPlayer) {
		if(isActive() == false || cpuPlayer.getTurboRepeatCycle().isFired()) {
			return;
		}

		float distance = Math.abs(cpuPlayer.getX() - humanPlayer.getX());
		float safeDistance = aiParameters.getSafeDistance();
		// When too close, move at full speed away along the facing direction, but only while still
		// inside the level bounds.
		if(distance < safeDistance) {
			if(cpuPlayer.isFlipHorizontal()) {
				if(cpuPlayer.getX() < Level.getRightBoundForPlayer()) {
					cpuPlayer.setTryWalkSpeed(cpuPlayer.getWalkSpeedMax());
				}
			}
			else {
				if(cpuPlayer.getX() > Level.getLeftBoundForPlayer()) {
					cpuPlayer.setTryWalkSpeed(-cpuPlayer.getWalkSpeedMax());
				}
			}
		}
		else if(distance < safeDistance + accelerationBufferZoneTileSize) {
			// Beyond this zone nothing is set, so the previous walk speed stays in effect.
			float ratio = (safeDistance + accelerationBufferZoneTileSize) - distance;
			float speed = ratio * cpuPlayer.getWalkSpeedMax();
			if(cpuPlayer.isFlipHorizontal()) {
				if(cpuPlayer.getX() < Level.getRightBoundForPlayer()) {
					cpuPlayer.setTryWalkSpeed(speed);
				}
			}
			else {
				if(cpuPlayer.getX() > Level.getLeftBoundForPlayer()) {
					cpuPlayer.setTryWalkSpeed(-speed);
				}
			}
		}
			
	}

}
