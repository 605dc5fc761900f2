/*
 * Sets the current stretch of six body segments to 0: the right arm, humerus, tight and leg, and
 * the left leg and tight.
 */
package fighting.game.controllers.phenomena;

import fighting.game.models.characters.Character;
import fighting.game.models.characters.body.Body;

public class UnStretch {

	public static void update(Character character, Body body){
		body.getRightArm().setCurrentStretch(0);
		body.getRightHumerus().setCurrentStretch(0);
		body.getRightTight().setCurrentStretch(0);
		body.getRightLeg().setCurrentStretch(0);
		
		body.getLeftLeg().setCurrentStretch(0);
		body.getLeftTight().setCurrentStretch(0);
	}
	
}
