/*
 * Each hit starts the character's impact cycle, but a cycle already running is not restarted. The
 * cycle then advances by timeDelta on each update while fired.
 */
package fighting.game.controllers.phenomena;

import fighting.game.models.characters.Character;
import fighting.game.models.characters.Cycle;

public class ImpactAnimation {
	public static void updateIfNeeded(float timeDelta, Character character){
		Cycle impactCycle = character.getImpactCycle();
		if(impactCycle.isFired())
			impactCycle.increment(timeDelta);
	}
	
	public static void startImpact(Character character){
		Cycle impactCycle = character.getImpactCycle();
		if(!impactCycle.isFired())
			impactCycle.fire();
	}
}
