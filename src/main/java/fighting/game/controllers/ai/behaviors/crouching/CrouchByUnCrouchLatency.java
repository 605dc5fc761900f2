/*
 * Keeps the CPU player crouching after the human crouches: while the CPU's un-crouch latency cycle
 * is fired, each update advances it by the time delta and requests a crouch, and the cycle is
 * reset once the human stands.
 */
package fighting.game.controllers.ai.behaviors.crouching;

import fighting.game.models.characters.Character;
import fighting.game.models.characters.Cycle;

import java.util.Random;

public class CrouchByUnCrouchLatency {

	private static Random random = new Random();
	
	public static float getRandomCycleLenght() {
		// The result lies between 0 inclusive and 1000 exclusive.
		return random.nextFloat() * 1000;
	}
	
	public void update(float timeDelta, Character cpuPlayer, Character humanPlayer) {
		Cycle cpuUnCrouchLatencyCycle = cpuPlayer.getCpuUnCrouchLatencyCycle();
		
		// stop if players isnt crouching
		if (!humanPlayer.getBody().isCrouched()) {
			cpuUnCrouchLatencyCycle.stopAndReset();
		}
		
		// while the latency cycle runs, keep crouching
		if (cpuUnCrouchLatencyCycle.isFired()) {
			cpuUnCrouchLatencyCycle.increment(timeDelta);
			cpuPlayer.isTryCrouch(true);
		}	
	}
}
