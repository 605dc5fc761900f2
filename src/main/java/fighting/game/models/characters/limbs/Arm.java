/*
 * An arm limb with an elbow joint and a handle joint. Their points are scaled like the limb's
 * polygon, and the inherited joint set then moves them with every transform.
 */
package fighting.game.models.characters.limbs;

import fighting.game.models.characters.joints.JointPosition;
import fighting.game.models.math.Polygon;
import fighting.game.models.math.VectorFloat;

public class Arm extends Limb {
	
	private JointPosition elbowJointPosition;
	private JointPosition handleJointPosition;
	
	public Arm(float width, float height, float boundedWidth, float boundedHeight, int imageResourceId, int shadowImageResourceId, Polygon polygon, VectorFloat elbowJointPosition, VectorFloat handleJointPosition) {
		super(width, height, boundedWidth, boundedHeight, imageResourceId, shadowImageResourceId, polygon);
		// Limb applies the same factors to the polygon, so the joints stay on the outline. For
		// example, a 100 by 200 image bounded to 40 by 80 gives 0.4 and 0.4.
		elbowJointPosition.permanentResize(boundedWidth / width, boundedHeight / height);
		this.elbowJointPosition = new JointPosition(elbowJointPosition);
		handleJointPosition.permanentResize(boundedWidth / width, boundedHeight / height);
		this.handleJointPosition = new JointPosition(handleJointPosition);
		
		jointPositionSet.add(this.elbowJointPosition);
		jointPositionSet.add(this.handleJointPosition);
	}
	
	public VectorFloat getCurrentElbowJointPosition() {
		return elbowJointPosition.getCurrent();
	}
	
	public VectorFloat getCurrentHandleJointPosition() {
		return handleJointPosition.getCurrent();
	}

}
