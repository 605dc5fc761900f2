/*
 * Makes a grounded CPU player side-jump when it is close to a level bound with the human on the
 * inner side and near enough to attack or crowd it. The wall margin is rerolled each time the
 * behavior is activated, so the distance that counts as near a wall varies from one active phase
 * to the next.
 */
package fighting.game.controllers.ai.behaviors.jumping;

import fighting.game.controllers.ai.AiParameters;
import fighting.game.controllers.ai.behaviors.AiBehavior;
import fighting.game.models.characters.Character;
import fighting.game.models.levels.Level;

import java.util.Random;

public class JumpOverWhenStucked extends AiBehavior {

	private static final float maxDistanceToWall = 5f;
	
	/**
	 * A random margin from 0 up to but not including 5, set when isActive(true) is called; it
	 * stays 0 until the first activation.
	 */
	private float distanceToWall = 0;
	private Random random = new Random();
	
	public void updateIfActive(Character cpuPlayer, AiParameters aiParameters, Character humanPlayer) {
		
		if (!isActive() || cpuPlayer.isInAir() || cpuPlayer.getTurboRepeatCycle().isFired()) return;
		
		// no jump while the human performs a special air attack
		if (humanPlayer.getSpecialAirSideCycle().isFired() || humanPlayer.getSpecialAirUpCycle().isFired() 
				|| humanPlayer.getSpecialAirDownCycle().isFired()) return;
		
		// is only near wall
		if (! (cpuPlayer.getX() >= Level.getRightBoundForPlayer() - distanceToWall && humanPlayer.getX() < cpuPlayer.getX() ||
				cpuPlayer.getX() <= Level.getLeftBoundForPlayer() + distanceToWall && humanPlayer.getX() > cpuPlayer.getX())) return;
		
		// distance is fitting 
		float distance = Math.abs(cpuPlayer.getX() - humanPlayer.getX());
		// Normal attack range 3 and safe distance 4 give 4, so the jump fires only when the
		// players are less than 4 apart.
		float maxDistance = Math.max(aiParameters.getMaxDistanceNormalAttack(), aiParameters.getSafeDistance());
		
		if (distance < maxDistance) {
			cpuPlayer.isTryJump(true);
			cpuPlayer.isTryJumpSide(true);
			if (cpuPlayer.isFlipHorizontal()) {
				cpuPlayer.setTrySideJumpWidthStrength(-1);
			} else {
				cpuPlayer.setTrySideJumpWidthStrength(1);
			}
		}
	}
	
	@Override
	public void isActive(boolean isActive) {
		super.isActive(isActive);
		
		if (isActive) {
			distanceToWall = random.nextFloat() * maxDistanceToWall;
		}
	}

}
