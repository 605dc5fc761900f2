/*
 * Draws a gesture hint centred on the screen at one sixth of the viewport height. Both bitmaps are
 * decoded on first use into static fields shared by every instance. The mission index picks the
 * image and whether it is flipped vertically, and the player's facing decides whether it is
 * mirrored.
 */
package fighting.game.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import fighting.game.R;

public class TutorialGestureViewer {
	
	private Context context;
	
	private static Bitmap sideLoop;
	private static Bitmap loopDown;
	
	private Matrix transformationMatrix;
	
	private Paint paint;
	
	public TutorialGestureViewer(Context context) {
		this.context = context;
		transformationMatrix = new Matrix();
		paint = new Paint();
	}

	public void drawTutorialGesture(boolean isFlippedHorizontal, Canvas canvas, ViewPort viewPort, int currentMissionIndex) {
		
		if(sideLoop == null) {
			sideLoop = BitmapFactory.decodeResource(context.getResources(), R.drawable.gesture_loop);
		}
		if (loopDown == null) {
			loopDown = BitmapFactory.decodeResource(context.getResources(), R.drawable.gesture_loop_down);
		}
		
		TutorialGestureViewer.this.transformationMatrix.reset();
		
		// Missions below 17 use the side loop and later ones the downward loop.
		Bitmap bitmap = (currentMissionIndex < 17) ? TutorialGestureViewer.sideLoop: TutorialGestureViewer.loopDown;
		
		float desiredHeight = viewPort.getHeightPixels() / 6.0f;
		// For example, a 1080 px tall viewport gives 180, so a 360 px bitmap is scaled by 0.5.
		float scale = desiredHeight / bitmap.getHeight();
		transformationMatrix.postScale(scale, scale);
		
		if(isFlippedHorizontal) {
			// Mirroring about x = 0 pushes the image into negative x, so shifting by the scaled
			// width brings it back; the vertical flip for missions 15 and 17 does the same on y.
			transformationMatrix.postScale(-1.0f, 1.0f);
			transformationMatrix.postTranslate(bitmap.getWidth() * scale, 0.0f);
		}
		
		if(currentMissionIndex == 17 || currentMissionIndex == 15) {
			transformationMatrix.postScale(1.0f, -1.0f);
			transformationMatrix.postTranslate(0.0f, bitmap.getHeight() * scale);
		} 
		
		// Moves the image to the screen centre, then back by half its scaled size, so its centre
		// lands on the screen centre.
		transformationMatrix.postTranslate(viewPort.getWidthPixels()/ 2.0F, viewPort.getHeightPixels() / 2.0f);
		transformationMatrix.postTranslate((bitmap.getWidth() / -2.0f) * scale, (bitmap.getHeight() / -2.0f) * scale);
		
		
		canvas.drawBitmap(bitmap, transformationMatrix, paint);
		
	}
}
