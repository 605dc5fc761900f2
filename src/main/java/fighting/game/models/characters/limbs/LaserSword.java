/*
 * A limb with one handle joint. Its point is scaled into bounded space like the polygon and moves
 * with every transform of the limb.
 */
package fighting.game.models.characters.limbs;

import fighting.game.models.characters.joints.JointPosition;
import fighting.game.models.math.Polygon;
import fighting.game.models.math.VectorFloat;

public class LaserSword extends Limb {

	private JointPosition handleJointPosition;
	
	public LaserSword(float width, float height, float boundedWidth, float boundedHeight, int imageResourceId, int shadowImageResourceId, Polygon polygon, VectorFloat handleJointPosition) {
		super(width, height, boundedWidth, boundedHeight, imageResourceId, shadowImageResourceId, polygon);
		handleJointPosition.permanentResize(boundedWidth / width, boundedHeight / height);
		this.handleJointPosition = new JointPosition(handleJointPosition);
		
		// With a single joint, the raw point arrays hold just one x,y pair.
		jointPositionSet.add(this.handleJointPosition);
	}
	
	/**
	 * A live vector, updated after each transform of this limb.
	 */
	public VectorFloat getCurrentHandleJointPosition() {
		return handleJointPosition.getCurrent();
	}

}
