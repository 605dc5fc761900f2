/*
 * A limb with a single knee joint. Its point is scaled by the bounded-to-image ratios and then
 * follows the limb's rotations, translations, scales and flips.
 */
package fighting.game.models.characters.limbs;

import fighting.game.models.characters.joints.JointPosition;
import fighting.game.models.math.Polygon;
import fighting.game.models.math.VectorFloat;

public class Leg extends Limb {
	
	private JointPosition kneeJointPosition;

	public Leg(float width, float height, float boundedWidth, float boundedHeight, int imageResourceId, int shadowImageResourceId, Polygon polygon, VectorFloat kneeJointPosition) {
		super(width, height, boundedWidth, boundedHeight, imageResourceId, shadowImageResourceId, polygon);
		// Scaled after super, which has already resized the polygon by the same factors.
		kneeJointPosition.permanentResize(boundedWidth / width, boundedHeight / height);
		this.kneeJointPosition = new JointPosition(kneeJointPosition);
		
		jointPositionSet.add(this.kneeJointPosition);
	}
	
	public VectorFloat getCurrentKneeJointPosition() {
		return kneeJointPosition.getCurrent();
	}

}
