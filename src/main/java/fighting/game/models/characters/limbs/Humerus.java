/*
 * A limb with a shoulder joint and an elbow joint. Both points are scaled into bounded space and
 * then kept in step with the limb's transforms.
 */
package fighting.game.models.characters.limbs;

import fighting.game.models.characters.joints.JointPosition;
import fighting.game.models.math.Polygon;
import fighting.game.models.math.VectorFloat;

public class Humerus extends Limb {
	
	private JointPosition shoulderJointPosition;
	private JointPosition elbowJointPosition;
	
	public Humerus(float width, float height, float boundedWidth, float boundedHeight, int imageResourceId, int shadowImageResourceId, Polygon polygon, VectorFloat shoulderJointPosition, VectorFloat elbowJointPosition) {
		// Calls super first, because it creates jointPositionSet and scales the polygon with the
		// same boundedWidth/width and boundedHeight/height ratios used on the joint points below.
		super(width, height, boundedWidth, boundedHeight, imageResourceId, shadowImageResourceId, polygon);
		shoulderJointPosition.permanentResize(boundedWidth / width, boundedHeight / height);
		this.shoulderJointPosition = new JointPosition(shoulderJointPosition);
		elbowJointPosition.permanentResize(boundedWidth / width, boundedHeight / height);
		this.elbowJointPosition = new JointPosition(elbowJointPosition);
		
		// The shoulder takes raw indexes 0-1 and the elbow takes 2-3.
		jointPositionSet.add(this.shoulderJointPosition);
		jointPositionSet.add(this.elbowJointPosition);
	}
	
	public VectorFloat getCurrentShoulderJointPosition() {
		return shoulderJointPosition.getCurrent();
	}
	
	public VectorFloat getCurrentElbowJointPosition() {
		return elbowJointPosition.getCurrent();
	}

}
