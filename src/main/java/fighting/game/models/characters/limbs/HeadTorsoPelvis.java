/*
 * Holds both hip joint points and both shoulder joint points for this limb. Each point is scaled
 * into bounded space like the polygon, and the inherited joint set then keeps it in step with
 * every transform of the limb.
 */
package fighting.game.models.characters.limbs;

import fighting.game.models.characters.joints.JointPosition;
import fighting.game.models.math.Polygon;
import fighting.game.models.math.VectorFloat;

public class HeadTorsoPelvis extends Limb {
	
	private JointPosition leftHipJointPosition;
	private JointPosition rightHipJointPosition;
	private JointPosition leftShoulderJointPosition;
	private JointPosition rightShoulderJointPosition;
	
	public HeadTorsoPelvis(float width, float height, float boundedWidth, float boundedHeight, int imageResourceId, int shadowImageResourceId, Polygon polygon,
			VectorFloat leftHipJointPosition, VectorFloat rightHipJointPosition,
			VectorFloat leftShoulderJointPosition, VectorFloat rightShoulderJointPosition) {
		// This must run first, because the Limb constructor creates jointPositionSet, which the
		// adds below need.
		super(width, height, boundedWidth, boundedHeight, imageResourceId, shadowImageResourceId, polygon);
		// Scales from image size to bounded size with the same ratios Limb applied to the polygon,
		// so a joint placed at a spot in the image stays at that spot on the scaled outline.
		leftHipJointPosition.permanentResize(boundedWidth / width, boundedHeight / height);
		this.leftHipJointPosition = new JointPosition(leftHipJointPosition);
		rightHipJointPosition.permanentResize(boundedWidth / width, boundedHeight / height);
		this.rightHipJointPosition = new JointPosition(rightHipJointPosition);
		leftShoulderJointPosition.permanentResize(boundedWidth / width, boundedHeight / height);
		this.leftShoulderJointPosition = new JointPosition(leftShoulderJointPosition);
		rightShoulderJointPosition.permanentResize(boundedWidth / width, boundedHeight / height);
		this.rightShoulderJointPosition = new JointPosition(rightShoulderJointPosition);
		
		// The add order fixes the raw array layout: left hip at 0-1, right hip at 2-3, left
		// shoulder at 4-5, right shoulder at 6-7.
		jointPositionSet.add(this.leftHipJointPosition);
		jointPositionSet.add(this.rightHipJointPosition);
		jointPositionSet.add(this.leftShoulderJointPosition);
		jointPositionSet.add(this.rightShoulderJointPosition);
	}
	
	/**
	 * Returns the live current vector, which each transform of this limb rewrites.
	 */
	public VectorFloat getCurrentLeftShoulderPosition() {
		return leftShoulderJointPosition.getCurrent();
	}
	
	public VectorFloat getCurrentRightShoulderPosition() {
		return rightShoulderJointPosition.getCurrent();
	}
	
	public VectorFloat getCurrentLeftHipJointPosition() {
		return leftHipJointPosition.getCurrent();
	}
	
	public VectorFloat getCurrentRightHipJointPosition() {
		return rightHipJointPosition.getCurrent();
	}

}
