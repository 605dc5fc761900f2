package fighting.game.controllers.ai.behaviors.walking;

import fighting.game.controllers.ai.AiParameters;
import fighting.game.controllers.ai.behaviors.AiBehavior;
import fighting.game.models.characters.Character;

/**
 * The CPU player will stay in max attack range if this strategy is active, trying to move 
 * towards the human player with the accelerate of movement proportional to distance from human player
 * (to the slowest as possible if very close). 
 */
public class StayInAttackRange extends AiBehavior {

	private static final float accelerationBufferZoneTileSize = 1f;  
	
	public void updateIfActive(Character cpuPlayer, AiParameters aiParameters, Character humanPlayer) {
		if(isActive() == false || cpuPlayer.getTurboRepeatCycle().isFired()) {
			return;
		}
		float distance = Math.abs(cpuPlayer.getX() - humanPlayer.getX());
		float maxAttackRange;
		if(humanPlayer.getBody().isCrouched()) {
			maxAttackRange = aiParameters.getMaxDistanceCrouchedAttackCrouched();
		}
		else if(humanPlayer.isInAir()) {
			maxAttackRange = aiParameters.getMaxDistanceAirAttack();
		}
		else {
			maxAttackRange = Math.max(aiParameters.getMaxDistanceNormalAttack(), aiParameters.getMaxDistanceCrouchedAttack());
		}
		// Aims one tile inside the attack range; e.g. a range of 4 becomes 3 and the slowdown zone
		// covers distances 2 to 3.
		maxAttackRange -= accelerationBufferZoneTileSize;
		// The buffer is 1 tile, so ratio stays in 0..1 and speed never exceeds walk speed max; at
		// distance 2.5 it is half speed.
		if(distance > maxAttackRange - accelerationBufferZoneTileSize && distance <= maxAttackRange) {
			float ratio = distance - (maxAttackRange - accelerationBufferZoneTileSize);
			float speed = ratio * cpuPlayer.getWalkSpeedMax();
			// Direction comes from the facing flag rather than from comparing x, so it assumes the
			// CPU player already faces the human player.
			if(cpuPlayer.isFlipHorizontal()) {
				cpuPlayer.setTryWalkSpeed(-speed);
			}
			else {
				cpuPlayer.setTryWalkSpeed(speed);
			}
		}
		else if(distance > maxAttackRange) {
			if(cpuPlayer.isFlipHorizontal()) {
				cpuPlayer.setTryWalkSpeed(-cpuPlayer.getWalkSpeedMax());
			}
			else {
				cpuPlayer.setTryWalkSpeed(cpuPlayer.getWalkSpeedMax());
			}
		}
			
	}

}
