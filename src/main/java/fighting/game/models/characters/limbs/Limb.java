/*
 * Abstract base for the limb types. It holds the part's outline as a DynamicPolygon with a default
 * state and a current state, its two bitmaps, and its joint points. Each transform call applies
 * the change to the current state, passing in the default state, and then maps the default joint
 * points through the resulting matrix, so the joints follow the outline. Subclasses add their
 * joints to jointPositionSet after this constructor returns.
 */
package fighting.game.models.characters.limbs;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import fighting.game.models.characters.joints.JointPositionSet;
import fighting.game.models.math.DynamicPolygon;
import fighting.game.models.math.Polygon;
import fighting.game.models.math.VectorFloat;

public abstract class Limb {

	private Bitmap bitmap;
	private Bitmap shadowBitmap;
	private float width;
	private float height;
	
	private int imageResourceId;
	private int shadowImageResourceId;

	private DynamicPolygon dynamicPolygon;
	/**
	 * Bounded size divided by image size; for example, an image 200 wide bounded to 50 gives 0.25.
	 */
	private float imageScaleAdjustX;
	private float imageScaleAdjustY;
	/**
	 * Only stored and returned; no transform in this class reads it.
	 */
	private float currentStretch = 0f;
	
	protected JointPositionSet jointPositionSet;
	private Polygon debugPolygon = null;
	
	public Limb(float imageWidth, float imageHeight, float boundedWidth, float boundedHeight, int imageResourceId, int shadowImageResourceId, Polygon polygon) {
		// Divides by image size, so a zero width or height gives an infinite or NaN factor.
		imageScaleAdjustX = boundedWidth / imageWidth;
		imageScaleAdjustY = boundedHeight / imageHeight;
		polygon.premanentResize(imageScaleAdjustX, imageScaleAdjustY);
		width = boundedWidth;
		height = boundedHeight;
		this.imageResourceId = imageResourceId;
		this.shadowImageResourceId = shadowImageResourceId;
		dynamicPolygon = new DynamicPolygon(polygon);
		// Empty here; subclass constructors fill it after super returns.
		jointPositionSet = new JointPositionSet();
	}

	public float getWidth() {
		return width;
	}
	
	public float getHeight() {
		return height;
	}
	
	public int getResourceId() {
		return imageResourceId;
	};
	
	public int getShadowResourceId() {
		return shadowImageResourceId;
	};
	
	public float getX() {
		return dynamicPolygon.getCurrentState().getX();
	}
	
	public float getBottom() {
		return dynamicPolygon.getCurrentState().getBottomBound();
	}
	
	/**
	 * Puts the polygon and the joint points back to their defaults directly, without mapping them
	 * through the matrix.
	 */
	public void reset() {
		dynamicPolygon.getCurrentState().reset(dynamicPolygon.getDefaultState());
		jointPositionSet.reset();
	}
	
	public void setRotate(float degrees) {
		dynamicPolygon.getCurrentState().setRotate(dynamicPolygon.getDefaultState(), degrees);
		applyMatrixToJointPositions();
	}
	
	public void setRotate(float degrees, VectorFloat rotationPoint) {
		dynamicPolygon.getCurrentState().setRotate(dynamicPolygon.getDefaultState(), degrees, rotationPoint);
		applyMatrixToJointPositions();
	}
	
	public void postTranslate(float xOffsetToAdd, float yOffsetToAdd) {
		dynamicPolygon.getCurrentState().postTranslate(dynamicPolygon.getDefaultState(), xOffsetToAdd, yOffsetToAdd);
		applyMatrixToJointPositions();
	}
	
	public void preScale(float scaleX, float scaleY) {
		dynamicPolygon.getCurrentState().preScale(dynamicPolygon.getDefaultState(), scaleX, scaleY);
		applyMatrixToJointPositions();
	}
	
	/**
	 * Translates by the difference between the two points: changing (10, 5) to match (30, 20)
	 * posts a translate of (20, 15). The offsets are read before postTranslate runs, which matters
	 * when positionToChange is one of this limb's own live joint vectors that the translate then
	 * rewrites.
	 */
	public void matchJointPosition(VectorFloat positionToChange, VectorFloat positionToMatch) {
		float xOffset = positionToMatch.x - positionToChange.x;
		float yOffset = positionToMatch.y - positionToChange.y;
		postTranslate(xOffset, yOffset);
	}
	
	public void postFlipHorizontal() {
		dynamicPolygon.getCurrentState().postFlipHorizontal(dynamicPolygon.getDefaultState());
		applyMatrixToJointPositions();
	}
	
	public void postConcat(Matrix matrix) {
		dynamicPolygon.getCurrentState().postConcat(dynamicPolygon.getDefaultState(), matrix);
		applyMatrixToJointPositions();
	}
	
	public Matrix getTransformationMatrix() {
		return dynamicPolygon.getCurrentState().getTransformationMatrix();
	}
	
	public float getImageScaleAdjustX() {
		return imageScaleAdjustX;
	}
	
	public float getImageScaleAdjustY() {
		return imageScaleAdjustY;
	}
	
	public float getLeftBound() {
		return dynamicPolygon.getCurrentState().getLeftBound();
	}
	
	public float getRightBound() {
		return dynamicPolygon.getCurrentState().getRightBound();
	}
	
	public Bitmap getBitmap() {
		return bitmap;
	}
	
	public Bitmap getShadowBitmap() {
		return shadowBitmap;
	}
	
	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
	
	public void setShadowBitmap(Bitmap shadowBitmap) {
		this.shadowBitmap = shadowBitmap;
	}
	
	public void setCurrentStretch(float currentStretch) {
		this.currentStretch = currentStretch;
	}
	
	/**
	 * Maps every default joint point through the current matrix into the current raw array, then
	 * copies the pairs back into each JointPosition. Because it maps from the defaults and not
	 * from the previous current points, repeated transforms do not compound on the joints.
	 */
	private void applyMatrixToJointPositions() {
		dynamicPolygon.getCurrentState().getTransformationMatrix().mapPoints(jointPositionSet.getCurrentRawPointList(), jointPositionSet.getDefaultRawPointList());
		jointPositionSet.updateFromRawPointList();
	}
	
	public Polygon getCurrentPolygon() {
		return dynamicPolygon.getCurrentState();
	}
	
	public float getCurrentStretch() {
		return currentStretch;
	}
	
	public Polygon getDebugPolygon() {
		return debugPolygon;
	}
}
