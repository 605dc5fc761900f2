package fighting.game.controllers.input.gesture;

import fighting.game.models.math.Segment;
import fighting.game.models.math.SegmentPhysics;
import fighting.game.models.math.VectorFloat;
import fighting.game.models.math.VectorPhysics;

/**
 * A fixed-capacity list of drag points that tracks their bounding extents and whether the path has
 * crossed itself.
 */
public class PositionStack {
	
	private static PositionStack latestPositionStack;

	private VectorFloat[] positionList;
	private VectorFloat[] screenPositionList;
	private Segment[] segmentList;
	private int index, size;
	private float top, bottom, left, right;
	private boolean isCrossed = false;
	
	public PositionStack(int maxSize) {
		// Runs before size and the arrays are set; it touches only the index, extents and crossed
		// flag.
		this.clear();
		this.size = maxSize;
		this.positionList = new VectorFloat[maxSize];
		this.screenPositionList = new VectorFloat[maxSize];
		for (int i = 0; i < maxSize; i++) {
			this.positionList[i] = new VectorFloat(0, 0);
			this.screenPositionList[i] = new VectorFloat(0, 0);
		}
		this.segmentList = new Segment[maxSize];
		// Each segment holds references to two adjacent stored points, so writing into a point
		// moves its segments too. The last slot stays null.
		for (int i = 0; i < maxSize - 1; i++)
			this.segmentList[i] = new Segment(this.positionList[i], this.positionList[i + 1]);
		PositionStack.latestPositionStack = this;
	}
	
	public static PositionStack getLatestPositionStack() {
		return PositionStack.latestPositionStack;
	}
	
	public void clear() {
		this.index = -1;
		// The extents start out inverted, so the first pushed point sets all four.
		this.top = 10000;
		this.bottom = -10000;
		this.left = 10000;
		this.right = -10000;
		this.isCrossed = false;
	}
	
	public void push(VectorFloat position, float screenX, float screenY) {
		// A full stack ignores further points instead of wrapping around.
		if (this.index >= this.size - 1)
			return;
		this.index++;
		this.positionList[this.index].x = position.x;
		this.positionList[this.index].y = position.y;
		this.screenPositionList[this.index].x = screenX;
		this.screenPositionList[this.index].y = screenY;
		if (position.x < this.left)
			this.left = position.x;
		if (position.x > this.right)
			this.right = position.x;
		if (position.y < this.top)
			this.top = position.y;
		if (position.y > this.bottom)
			this.bottom = position.y;
		// Once a crossing has been found, no more checks run until clear.
		if (this.index > 0 && !this.isCrossed) {
			int i;
			final Segment currentSegment = this.segmentList[this.index - 1];
			// The directly preceding segment shares a point with the current one, so it is skipped.
			for (i = this.index - 3; i >= 0; i--) {
				Segment segment = this.segmentList[i];
				if (SegmentPhysics.isIntersect(currentSegment, segment)) {
					this.isCrossed = true;
					return;
				}
			}
		}
	}
	
	/**
	 * Gets the position at the latest index of the list.
	 * @return
	 */
	public VectorFloat getLatestPosition() {
		// Null until at least two points are stored, although size() is already 1 after the first
		// push.
		return this.index < 1 ? null : this.positionList[this.index];
	}
	
	public int size() {
		return this.index + 1;
	}
	
	public VectorFloat getStartPosition() {
		return this.index < 1 ? null : this.positionList[0];
	}
	
	public float getTop() {
		return this.top;
	}
	
	public float getBottom() {
		return this.bottom;
	}
	
	public float getLeft() {
		return this.left;
	}
	
	public float getRight() {
		return this.right;
	}
	
	/**
	 * Whether - among the registered (pushed) position - there was a segment that was
	 * crossed by later ones.
	 * @return
	 */
	public boolean isCrossed() {
		return this.isCrossed;
	}
	
	/**
	 * The Euler angle of the segment between the first two points in degrees.
	 * @return
	 */
	public float getStartAngleDegree() {
		return VectorPhysics.vectorToAngle(this.segmentList[0]);
	}
	
	/**
	 * The Euler angle of the segment between the two last points in degrees.
	 * @return
	 */
	public float getEndAngleDegree() {
		// Needs index of at least 1; with a single point this reads segmentList[-1] and throws.
		return VectorPhysics.vectorToAngle(this.segmentList[this.index - 1]);
	}
	
	/**
	 * Gets the screen coordinate of the point at the supplied index.
	 * @param atIndex
	 * @return
	 */
	public VectorFloat getScreenPositionAtIndex(int atIndex) {
		return this.screenPositionList[atIndex];
	}
	
	public int getCurrentIndex() {
		return this.index;
	}
	
}
