package fighting.game.controllers.input.gesture;

import fighting.game.models.math.AnglePhysics;
import fighting.game.models.math.VectorFloat;
import fighting.game.models.math.VectorPhysics;

/**
 * Turns the recent trail of a drag into a GestureType; only loops, judged by whether the trail
 * crosses itself, are recognised.
 */
public class GestureRecognizer {
	
	/**
	 * Holds whichever instance was constructed last, so a new recognizer replaces the old one for
	 * static callers.
	 */
	private static GestureRecognizer latestGestureRecognizer;
	
	
	/**
	 * In a loop, how far the end position of the loop must at least
	 * be from the very top or bottom of the loop in order for the gesture to be
	 * interpreted as a loop.
	 */
	private static final float minLoopHeight = 1.5f;
	/**
	 * The stack stops taking points once 17 are stored, so a longer drag is judged on its first 17
	 * points only.
	 */
	private static final int positionStackSize = 17;
	/**
	 * Points closer than this to the last stored point are dropped, so a slow or still finger does
	 * not fill the stack.
	 */
	private static final float minimumDistanceBetweenPoints = 2.5f;
	/**
	 * The maximum degree difference from the target direction which will still be accepted
	 * in order to consider the end angle as pointing in that direction.
	 */
	private static final float angleMaxDifferenceTolerance = 30f;
	/**
	 * Counts stored points, not segments; with fewer than three there is no segment that could be
	 * crossed.
	 */
	private static final int minSegmentCountForRecognition = 3;
	
	private VectorFloat currentPosition;
	private PositionStack positionStack;

	public GestureRecognizer() {
		this.positionStack = new PositionStack(positionStackSize);
		this.currentPosition = new VectorFloat(0, 0);
		GestureRecognizer.latestGestureRecognizer = this;
	}
	
	/**
	 * Registers a new position if it is far enough from the latest registered one.
	 * @param xPos
	 * @param yPos
	 */
	public void register(final float distanceFromTouchDownX, final float distanceFromTouchDownY, float xPos, float yPos) {
		// The same VectorFloat is reused on every call, so push copies its values instead of
		// keeping the reference.
		this.currentPosition.x = distanceFromTouchDownX;
		this.currentPosition.y = distanceFromTouchDownY;
		final VectorFloat latestPoint = this.positionStack.getLatestPosition();
		// While fewer than two points are stored the latest position is null, so the first two
		// positions are always pushed.
		if (latestPoint == null || VectorPhysics.distance(this.currentPosition, latestPoint) > minimumDistanceBetweenPoints)
			this.positionStack.push(this.currentPosition, xPos, yPos);
	}
	
	/**
	 * Resets this GestureRecognizer.
	 */
	public void reset() {
		// Clearing only resets the index and extents; the preallocated points are overwritten by
		// later pushes.
		this.positionStack.clear();
	}
	
	/**
	 * Gets the type of gesture of the character has currently been by
	 * the input of the player.
	 * @param character
	 * @return
	 */
	public GestureType getCurrentGesture(fighting.game.models.characters.Character character) {
		final VectorFloat endPosition = this.positionStack.getLatestPosition();
		// Returns None for an empty trail as well as for one too short to hold a loop.
		if (endPosition == null || this.positionStack.size() < minSegmentCountForRecognition)
			return GestureType.None;
		
		final float endAngle = this.positionStack.getEndAngleDegree();
		final float top = this.positionStack.getTop();
		final float bottom = this.positionStack.getBottom();
		final boolean isCrossed = this.positionStack.isCrossed();
		
		// Only a trail that crossed itself can be a loop; anything else is None.
		if (isCrossed) {
			if (isAngleSide(endAngle)) {
				final float distanceFromTop = Math.abs(endPosition.y - top);
				final float distanceFromBottom = Math.abs(endPosition.y - bottom);
				// Y grows downward (90 degrees is down), so top holds the smallest y; ending far
				// from the top means the loop ended low. For example with top 0, bottom 4 and an
				// end y of 3.5, the distance from the top is 3.5 and the result is LoopSide.
				if (distanceFromTop > distanceFromBottom && distanceFromTop > minLoopHeight)
					return GestureType.LoopSide;
				// Equal distances, or a larger distance that is still within minLoopHeight, fall
				// through to None.
				if (distanceFromBottom > distanceFromTop && distanceFromBottom > minLoopHeight)
					return GestureType.Round;
			} else {
				if (isAngleDown(endAngle))
					return GestureType.LoopDown;
				if (isAngleUp(endAngle))
					return GestureType.LoopUp;
			}
		}
		return GestureType.None;
	}
	
	/**
	 * Whether the supplied angle is - with a slight margin - overall up.<br>
	 * 270 degrees would be directly up.
	 * @param angle
	 * @return
	 */
	private boolean isAngleUp(float angle) {
		return AnglePhysics.getAbsoluteDifference(angle, 270) < angleMaxDifferenceTolerance;
	}
	
	/**
	 * Whether the supplied angle is - with a slight margin - overall down.<br>
	 * 90 degrees would be directly down.
	 * @param angle
	 * @return
	 */
	private boolean isAngleDown(float angle) {
		return AnglePhysics.getAbsoluteDifference(angle, 90) < angleMaxDifferenceTolerance;
	}
	
	/**
	 * Whether the supplied angle is - with a slight margin - overall to the side.<br>
	 * 0 degrees and 180 degrees would be considered to be to the side.
	 * @param angle
	 * @return
	 */
	private boolean isAngleSide(float angle) {
		// The tolerance is strict, so an angle exactly 30 degrees away from 0 or 180 does not
		// count as sideways.
		return AnglePhysics.getAbsoluteDifference(angle, 0) < angleMaxDifferenceTolerance ||
			AnglePhysics.getAbsoluteDifference(angle, 180) < angleMaxDifferenceTolerance;
	}

	public static GestureRecognizer getLatestGestureRecognizer() {
		return latestGestureRecognizer;
	}
	
}
