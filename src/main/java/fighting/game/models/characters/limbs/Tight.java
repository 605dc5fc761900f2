/*
 * A limb with a hip joint and a knee joint. Both points are scaled into bounded space and then
 * updated whenever the limb is transformed.
 */
package fighting.game.models.characters.limbs;

import fighting.game.models.characters.joints.JointPosition;
import fighting.game.models.math.Polygon;
import fighting.game.models.math.VectorFloat;

public class Tight extends Limb {

	private JointPosition hipJointPosition;
	private JointPosition kneeJointPosition;
	
	public Tight(float width, float height, float boundedWidth, float boundedHeight, int imageResourceId, int shadowImageResourceId, Polygon polygon, VectorFloat hipJointPosition, VectorFloat kneeJointPosition) {
		super(width, height, boundedWidth, boundedHeight, imageResourceId, shadowImageResourceId, polygon);
		// These ratios match the ones Limb used on the polygon, which keeps the joints on the
		// scaled outline.
		hipJointPosition.permanentResize(boundedWidth / width, boundedHeight / height);
		this.hipJointPosition = new JointPosition(hipJointPosition);
		kneeJointPosition.permanentResize(boundedWidth / width, boundedHeight / height);
		this.kneeJointPosition = new JointPosition(kneeJointPosition);
		
		// The hip takes raw pair 0-1 and the knee takes pair 2-3.
		jointPositionSet.add(this.hipJointPosition);
		jointPositionSet.add(this.kneeJointPosition);
	}
	
	/**
	 * Returns the live vector that transforms rewrite.
	 */
	public VectorFloat getCurrentHipJointPosition() {
		return hipJointPosition.getCurrent();
	}
	
	public VectorFloat getCurrentKneeJointPosition() {
		return kneeJointPosition.getCurrent();
	}

}
