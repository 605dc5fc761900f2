/*
 * Keeps a joint's point twice: a default built at construction and a current one that transforms
 * overwrite. reset copies the default x and y back into the current vector.
 */
package fighting.game.models.characters.joints;

import fighting.game.models.math.VectorFloat;

public class JointPosition {
	
	private VectorFloat defaultPosition;
	private VectorFloat currentPosition;
	
	public JointPosition(VectorFloat position) {
		this.defaultPosition = new VectorFloat(position);
		this.currentPosition = new VectorFloat(position);
	}
	
	public VectorFloat getCurrent() { return this.currentPosition; }
	
	public VectorFloat getDefault() { return this.defaultPosition; }
	
	public void reset() {
		this.currentPosition.x = this.defaultPosition.x;
		this.currentPosition.y = this.defaultPosition.y;
	}
}
