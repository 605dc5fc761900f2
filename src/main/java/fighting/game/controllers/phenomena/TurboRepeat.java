/*
 * Repeats rapid attacks while the turbo repeat rate calculator reports repeated input. The repeat
 * runs only when the character is on the ground, not crouched, not walking and not sliding. For a
 * human, the main cycle starts at length 200 and is extended while input continues. The sub cycle
 * drives each single jab's distance and is re-fired with a new random angle every time it
 * finishes, until the main cycle ends. Leaving the required stance stops the repeat at once.
 */
package fighting.game.controllers.phenomena;

import fighting.game.audio.SoundManager;
import fighting.game.controllers.input.TurboRepeatRateCalculator;
import fighting.game.models.GameState;
import fighting.game.models.characters.Character;
import fighting.game.models.characters.Cycle;
import fighting.game.models.characters.body.Body;
import fighting.game.models.math.VectorFloat;

import java.util.Random;

public class TurboRepeat {
	
	/**
	 * Both the extension step and the remaining-time threshold that triggers an extension.
	 */
	public static final float halfCycleLength = 100;
	private static Random random = new Random();
			
	public static void updateIfNeeded(float timeDelta, Character character, Body body, GameState gameState, SoundManager soundManager) {
		if(character.isAllowTurboRepeat() && !character.getSlideCycle().isFired()) {
			Cycle turboRepeatCycle = character.getTurboRepeatCycle();
			Cycle turboRepeatSubCycle = character.getTurboRepeatSubCycle();
			TurboRepeatRateCalculator turboRepeatRateCalculator = TurboRepeatRateCalculator.getLatestTurboRepeatRateCalculator();
			if(!character.isInAir() && !body.isCrouched() && character.getTryWalkSpeed() == 0) {
				//check players turbo rate input
				if (character.isHuman()) {
					// Locks the shared calculator instance while its state is read.
					synchronized (turboRepeatRateCalculator) {
						if (turboRepeatRateCalculator.isTurboRepeat()) {
							if(!turboRepeatCycle.isFired()) {
								turboRepeatCycle.setTotalTimeLength(200);
								randomizeAttackAngle(character);
								turboRepeatCycle.fire();
								turboRepeatSubCycle.fire();
								TutorialMode.notifyTurboRepeatIfNeeded(character, gameState, soundManager);
							}
							else if(turboRepeatCycle.getTotalTimeLength() - turboRepeatCycle.getCurrentValue() - timeDelta <= halfCycleLength) {
								turboRepeatCycle.setTotalTimeLength(turboRepeatCycle.getTotalTimeLength() + halfCycleLength);
							}
						}
						
					}
				}
				
				//doing repeat if needed
				if(turboRepeatCycle.isFired()) {
					character.isAttackMode(true);
					turboRepeatCycle.increment(timeDelta);
					turboRepeatSubCycle.increment(timeDelta);
					
					float subCyclePercentDone = turboRepeatSubCycle.getPercentDone(true);
					character.setCurrentAttackDistanceRatioToMax(subCyclePercentDone);
					setAttackPosition(character, subCyclePercentDone);
					
					// Once the main cycle finishes, attack mode ends and the sub cycle is not
					// re-fired.
					if(turboRepeatCycle.isFinished()) {
						character.isAttackMode(false);
					}
					else if(turboRepeatSubCycle.isFinished()) {
						randomizeAttackAngle(character);
						turboRepeatSubCycle.fire();
					}
				}
			}
			//in the air, crouched or walking: stop the repeat
			else if(turboRepeatCycle.isFired()) {
				character.isAttackMode(false);
				turboRepeatCycle.stopAndReset();
			}
		}
	}

	/**
	 * X grows from 0 to 15 with sub cycle progress, negated when flipped, and keeps the Y picked
	 * by randomizeAttackAngle.
	 */
	private static void setAttackPosition(Character character, float subCyclePercentDone) {
		VectorFloat attackPosition = character.getCurrentAttackDistance();
		if(character.isFlipHorizontal()) {
			character.setCurrentAttackDistance(-15 * subCyclePercentDone, attackPosition.y);
		}
		else {
			character.setCurrentAttackDistance(15 * subCyclePercentDone, attackPosition.y);
		}
	}

	/**
	 * Y is random in [0, 20) for the laser sword and in [-10, 10) for any other limb. The X of ±15
	 * is replaced by setAttackPosition on the next repeat frame.
	 */
	public static void randomizeAttackAngle(Character character) {
		if(character.getBody().getCurrentAttackingLimb() == character.getBody().getLaserSword()) {
			if(character.isFlipHorizontal()) {
				character.setCurrentAttackDistance(-15.0f, random.nextFloat() * 20.0f);
			}
			else {
				character.setCurrentAttackDistance(15.0f, random.nextFloat() * 20.0f);
			}
		}
		else {
			if(character.isFlipHorizontal()) {
				character.setCurrentAttackDistance(-15.0f, random.nextFloat() * 20.0f - 10.0f);
			}
			else {
				character.setCurrentAttackDistance(15.0f, random.nextFloat() * 20.0f - 10.0f);
			}
		}
	}
}
