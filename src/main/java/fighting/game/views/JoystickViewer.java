/*
 * Draws touch feedback over the game: a joystick for a touch that began on the left half, and a
 * line tracing the recorded gesture points for a right touch. setViewPort sizes the circles and
 * reads the show-joysticks setting. Before it runs, the viewer is active and the radii are the raw
 * unit values. update must be called each frame. It reads touch state from the latest
 * TouchInputManager, and a path object is reused between frames.
 */
package fighting.game.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import fighting.game.config.ConfigManager;
import fighting.game.controllers.input.TouchInputManager;
import fighting.game.controllers.input.gesture.PositionStack;
import fighting.game.models.math.VectorFloat;

public class JoystickViewer {

    /**
     * Both radii are in tile units; setViewPort turns them into pixels.
     */
    private static final float largeCircleRadius = 4;
    private static final float smallCircleRadius = 3;

    private Context context;

    private Paint circlePaint;
    private Paint stickPaint;
    private Paint tracePaint;
    private Path tracePath;

    private boolean isActive = true;

    private float currentLargeCircleRadius = largeCircleRadius;
    private float currentSmallCircleRadius = smallCircleRadius;

    public JoystickViewer(Context context) {
        this.context = context;

        circlePaint = new Paint();
        circlePaint.setAntiAlias(false);
        circlePaint.setStrokeWidth(2);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(Color.rgb(0, 128, 255));

        stickPaint = new Paint();
        stickPaint.setAntiAlias(false);
        stickPaint.setColor(Color.WHITE);
        stickPaint.setStyle(Paint.Style.STROKE);
        stickPaint.setStrokeWidth(8);

        tracePaint = new Paint();
        tracePaint.setAntiAlias(false);
        tracePaint.setColor(Color.WHITE);
        tracePaint.setStyle(Paint.Style.STROKE);
        tracePaint.setStrokeWidth(4);

        tracePath = new Path();
    }

    public void setViewPort(ViewPort viewPort) {
        // For example, an adjusted tile size of 20 pixels gives a 80-pixel outer circle and a
        // 60-pixel inner circle.
        currentLargeCircleRadius = largeCircleRadius * viewPort.getTileSizePixelsAdjustedToPhysicalSize();
        currentSmallCircleRadius = smallCircleRadius * viewPort.getTileSizePixelsAdjustedToPhysicalSize();
        // Re-read on every viewport change, so a change to the setting takes effect on the next
        // call.
        isActive = ConfigManager.getConfigManager(context).isShowJoysticks();
    }

    public void update(Canvas canvas, PositionStack positionStack, float screenWidth) {
        if (!this.isActive) {
            return;
        }

        TouchInputManager touchInputManager = TouchInputManager.getLatestTouchInputManager();
        if (touchInputManager.isTouchLeft()) {
            VectorFloat leftTouchDownPosition = touchInputManager.getLeftTouchDownPosition();
            VectorFloat leftTouchMovePosition = touchInputManager.getLeftTouchMovePosition();

            // Only touches that began at or left of the middle get a joystick: with a width of
            // 1080, a touch-down at x 540 draws one and a touch-down at x 541 does not.
            if (leftTouchDownPosition.x <= (screenWidth / 2f)) {
                drawJoystickAt(canvas, leftTouchDownPosition, leftTouchMovePosition);
            }
        }
        if (touchInputManager.isTouchRight()) {
            VectorFloat rightTouchDownPosition = touchInputManager.getRightTouchDownPosition();
            VectorFloat rightTouchMovePosition = touchInputManager.getRightTouchMovePosition();
            drawTraceAt(canvas, rightTouchDownPosition, rightTouchMovePosition, positionStack, false, screenWidth);
        }
    }

    /**
     * The outer circle marks where the finger went down, the line is the stick, and the inner
     * circle follows the finger's current position.
     */
    private void drawJoystickAt(Canvas canvas, VectorFloat startPosition, VectorFloat endPosition) {
        canvas.drawCircle(startPosition.x, startPosition.y, currentLargeCircleRadius, circlePaint);
        canvas.drawLine(startPosition.x, startPosition.y, endPosition.x, endPosition.y, stickPaint);
        canvas.drawCircle(endPosition.x, endPosition.y, currentSmallCircleRadius, circlePaint);
    }

    private void drawTraceAt(Canvas canvas, VectorFloat startPosition, VectorFloat endPosition,
                             PositionStack positionStack, boolean isLeft, float screenWidth) {
        if (positionStack == null) {
            return;
        }

        int lastIndex = positionStack.getCurrentIndex();
        // A trace needs at least two recorded points, indexes 0 through lastIndex.
        if (lastIndex < 1) {
            return;
        }

        // The path is shared across frames, so the previous frame's segments must be cleared
        // first.
        tracePath.reset();

        // skip the recorded points that lie on the left half of the screen
        VectorFloat screenPosition = positionStack.getScreenPositionAtIndex(0);
        int screenPositionIndex = 1;
        // The loop skips points in the left half. With a half width of 500 and point x values 100,
        // 200, 700, 800, it stops on the point at 700 with the index at 3. If every point is on
        // the left, it ends on the last point, and the trace is a single segment from there to the
        // finger.
        while (screenPositionIndex <= lastIndex && screenPosition.x <= (screenWidth / 2f)) {
            screenPosition = positionStack.getScreenPositionAtIndex(screenPositionIndex);
            screenPositionIndex++;
        }
        tracePath.moveTo(screenPosition.x, screenPosition.y);

        for (int x = screenPositionIndex; x <= lastIndex; x++) {
            screenPosition = positionStack.getScreenPositionAtIndex(x);
            tracePath.lineTo(screenPosition.x, screenPosition.y);
        }

        // Ending at the live touch position keeps the trace attached to the finger between
        // recorded points.
        tracePath.lineTo(endPosition.x, endPosition.y);
        canvas.drawPath(tracePath, tracePaint);
    }
}
