/*
 * Thin static helper that sets the limb a body uses as gravity centre.
 */
package fighting.game.controllers.phenomena;

import fighting.game.models.characters.body.Body;
import fighting.game.models.characters.limbs.Limb;

public class ChangeGravityCenterXLimb {
	
	public static void setGravityCenterLimb(Body body, Limb limb) {
		body.setGravityCenterLimb(limb);
	}

}
