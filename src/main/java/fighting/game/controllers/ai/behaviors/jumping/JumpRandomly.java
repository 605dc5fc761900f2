package fighting.game.controllers.ai.behaviors.jumping;

import fighting.game.controllers.ai.AiParameters;
import fighting.game.controllers.ai.behaviors.AiBehavior;
import fighting.game.controllers.phenomena.JumpingFalling;
import fighting.game.models.characters.Character;

import java.util.Random;

public class JumpRandomly extends AiBehavior {
	private Random random = new Random();
	
	public void updateIfActive(Character cpuPlayer, AiParameters aiParameters, Character humanPlayer, 
			float maxDistanceBetweenPlayers) {
		
		// Crouched, airborne or turbo repeating cpus never jump randomly.
		if (!isActive() || cpuPlayer.isInAir() || cpuPlayer.getBody().isCrouched()
				|| cpuPlayer.getTurboRepeatCycle().isFired()) return;
		
		// there is an incoming attack
		if (humanPlayer.getProjectileInfo().isActive() || humanPlayer.getSpecialAirSideCycle().isFired()
				|| humanPlayer.getSpecialAirUpCycle().isFired() || humanPlayer.getSpecialAirDownCycle().isFired()) return;
		
		// if sidedoublejump jump right now
		if (JumpingFalling.isAllowSideDoubleJumpRightNow(cpuPlayer, humanPlayer, maxDistanceBetweenPlayers)) {
			cpuPlayer.isTryJump(true);
			cpuPlayer.isTryJumpSide(true);
			if (cpuPlayer.isFlipHorizontal()) {
				cpuPlayer.setTrySideJumpWidthStrength(-1);
			} else {
				cpuPlayer.setTrySideJumpWidthStrength(1);
			}
			
		} else if (random.nextFloat() < 0.01f) {
				// trigger jump
				cpuPlayer.isTryJump(true);
				
				// there are three types to jump:
				// - to the left
				// - to the right
				// - upright 
				
				// walking in positive direction - jump in that direction
				if (cpuPlayer.getTryWalkSpeed() > 0) {
					cpuPlayer.isTryJumpSide(true);
					cpuPlayer.setTrySideJumpWidthStrength(1); 
					
				// walking in negative direction - jump in that direction
				} else if (cpuPlayer.getTryWalkSpeed() < 0) {
					cpuPlayer.isTryJumpSide(true);
					cpuPlayer.setTrySideJumpWidthStrength(-1);
					
				// not walking - upright jump
				} 						
			}
	}
}
