/*
 * Animates a title logo that grows from a quarter of its fitted size while spinning, then stops
 * upright at full size. startLogoAnimation loads the bitmap, reads the screen size, computes a fit
 * factor and starts a timer. Each timer tick updates scale and angle on the timer thread and posts
 * a redraw, and onDraw builds the matrix from those values. stopAnimation jumps straight to the
 * final pose.
 */
package fighting.game.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;

import fighting.game.ImmersiveActivity;
import fighting.game.R;

import java.util.Timer;
import java.util.TimerTask;

public class TitleLogoView extends View {

	private Timer timer;
	public TitleLogoView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	/**
	 * Until this runs, logoBitmap is null and onDraw draws nothing.
	 */
	public void startLogoAnimation(Activity activity) {

		logoBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.title);
		logoWidth = logoBitmap.getWidth();
		logoHeight = logoBitmap.getHeight();

		setViewPort(activity);

		float maxLogoWidth = Math.min(screenWidth, screenHeight);

		// Makes the logo's longer side equal the screen's shorter side; for example, on a 1080 by
		// 1920 screen a 540 by 270 logo gets a factor of 2.
		this.scaleResolutionAdjust = maxLogoWidth / Math.max(this.logoWidth, this.logoHeight);

		this.scale = 0.25f;

		this.paint = new Paint();

		timer = new Timer();
		// The first tick comes after 666 ms, then one every 16 ms on the timer thread, which is
		// why ticks use postInvalidate.
		timer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				updateAnimation();
			}

		}, 666, 16);

	}

	// ----------- Animation Code ---------------------//
	private float rotationSpeed = 12.5f;
	/**
	 * Growth per tick: from 0.25, 1.015 to the power n reaches 1 after about 94 ticks, while the
	 * logo turns 12.5 degrees per tick.
	 */
	private float scaleSpeed = 1.015f;

	private float rotationDegrees = 0;
	private float previousRotationDegrees = 0;

	private Matrix matrix = new Matrix();

	private float scale;
	private float scaleResolutionAdjust;

	private Paint paint;

	private Bitmap logoBitmap;

	private float screenWidth;
	private float screenHeight;

	private float logoWidth;
	private float logoHeight;

	public void setViewPort(Activity activity) {

		Display display = activity.getWindowManager().getDefaultDisplay();

		Point size = ImmersiveActivity.getDisplaySize(display);
		this.screenWidth = size.x;
		this.screenHeight = size.y;

	}

	public synchronized void stopAnimation() {
		if (timer != null) {
			timer.cancel();
			// A tick already running sees no timer and leaves the final pose alone.
			timer = null;
			scale = 1.0f;
			rotationDegrees = 0;
			previousRotationDegrees = 0;
			postInvalidate();
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		float totalScale = scale * this.scaleResolutionAdjust;

		// center of screen

		float offsetX = (screenWidth - (logoWidth * this.scaleResolutionAdjust)) / 2;

		// The full-size logo is centred horizontally but sits above the middle vertically, because
		// the spare height is divided by 2.5.
		float offsetY = (screenHeight - (logoHeight * this.scaleResolutionAdjust)) / (float) 2.5;

		matrix.reset();
		matrix.postScale(totalScale, totalScale);

		// Rotates about the centre of the scaled logo before it is moved into place.
		matrix.postRotate(rotationDegrees, logoWidth * totalScale / 2, logoHeight * totalScale / 2);

		// Adds half the gap between full and current size, so the growing logo stays centred on
		// its final spot.
		matrix.postTranslate(offsetX + ((logoWidth * this.scaleResolutionAdjust) - (logoWidth * totalScale)) / 2, offsetY
				+ ((logoHeight * this.scaleResolutionAdjust) - (logoHeight * totalScale)) / 2);

		if (logoBitmap != null)
			canvas.drawBitmap(logoBitmap, matrix, paint);
	}

	/**
	 * Shares the view's lock with stopAnimation, so a tick and a stop cannot interleave.
	 */
	private synchronized void updateAnimation() {
		if (timer == null)
			return;

		scale *= scaleSpeed;

		if (scale >= 1.0) {
			scale = 1.0f;

			// At full size it keeps spinning until the angle wraps; for example, 350 becomes 362.5
			// and then 2.5, so the previous angle is above 180 and the current one below it, and
			// the logo stops at 0.
			if (rotationDegrees < 180.0f && previousRotationDegrees > 180.0f) {
				rotationDegrees = 0.0f;
				timer.cancel();
				postInvalidate();
				return;
			}
		}

		previousRotationDegrees = rotationDegrees;

		rotationDegrees += rotationSpeed;
		while (rotationDegrees > 360.0f) {
			rotationDegrees -= 360.0f;
		}

		postInvalidate();

	}

}
