/*
 * Describes one joint by an integer id and three angles (default, lower limit, upper limit), plus
 * a current angle that starts at the default and returns to it on reset.
 */
package fighting.game.models.characters.joints;

public class Joint {
	
	/**
	 * Id values for the constructors' id argument; nothing in this class checks that an id is one
	 * of them.
	 */
	public final static int joint_type_left_hip = 0;
	public final static int joint_type_right_hip = 1;
	public final static int joint_type_left_knee = 2;
	public final static int joint_type_right_knee = 3;
	public final static int joint_type_left_elbow = 4;
	public final static int joint_type_right_elbow = 5;
	public final static int joint_type_left_shoulder = 6;
	public final static int joint_type_right_shoulder = 7;
	public final static int joint_type_handle = 8;
	public final static int joint_type_body_rotation = 9;
	
	private int id;
	private float defaultAngle;
	private float minAngle;
	private float maxAngle;
	private float currentAngle;
	
	public Joint(float defaultAngle, float minAngle, float maxAngle, int id) {
		this.id = id;
		this.defaultAngle = defaultAngle;
		this.minAngle = minAngle;
		this.maxAngle = maxAngle;
		this.currentAngle = this.defaultAngle;
	}
	
	public Joint(float defaultAngle, int id) {
		this.id = id;
		this.defaultAngle = defaultAngle;
		// With no limits given, the range spans every finite float; the lower bound is
		// -Float.MAX_VALUE, since Float.MIN_VALUE is the smallest positive float.
		this.minAngle = -Float.MAX_VALUE;
		this.maxAngle = Float.MAX_VALUE;
		this.currentAngle = this.defaultAngle;
	}

	public float getCurrentAngle() { return this.currentAngle; };
	
	public float getDefaultAngle() { return this.defaultAngle; };
	
	public float getMinAngle() { return this.minAngle; };
	
	public float getMaxAngle() { return this.maxAngle; };
	
	public void reset() { this.currentAngle = this.defaultAngle; };
	
	/**
	 * Stores the angle unchanged; minAngle and maxAngle are not applied here.
	 */
	public void setCurrentAngle(float angle) { this.currentAngle = angle; };
	
	public int getId() { return id; };
	
}
