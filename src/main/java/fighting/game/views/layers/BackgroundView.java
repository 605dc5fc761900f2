/*
 * Shows the part of a level image above the horizon, sized from the ViewPort and shifted
 * horizontally for parallax. setImageResource must run before setViewPort, because the height uses
 * the horizon value and setXCenter reads the level's parallax scaling.
 */
package fighting.game.views.layers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.ViewGroup;

import fighting.game.models.levels.Level;
import fighting.game.views.ViewPort;

public class BackgroundView extends ImageLayerView {
    private Level level;

    public BackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPort(ViewPort viewPort) {

        this.viewPort = viewPort;

        // The horizon is measured against a 480-pixel-high source; at 720 pixels high with a
        // horizon of 120, the view is 720 - 0.25 * 720 = 540 pixels tall.
        float height = viewPort.getHeightPixels() - (horizonYPixelsPositionFromBottom / 480f) * viewPort.getHeightPixels();

        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = Math.round(height);
        params.width = Math.round(viewPort.getHeightPixels() * 3);
            /*the bg resource needs to be wider than it is taller so this height to height width
            will give more space for the background to move to provide the parallax effect.
             */
        setLayoutParams(params);
        setXCenter(xCenter);
    }


    public void setXCenter(float xCenter) {

        this.xCenter = xCenter;
        // The left edge in tiles is the parallax-scaled center, minus half the level, plus half
        // the screen; centered, with 45 and 26.67 tiles, that is -9.17 tiles, or -440 pixels.
        float xLeftBoundPixel = (xCenter * this.level.getBackgroundPrallaxDistanceScaling() - (viewPort.getLevelTotalXTileCount() / 2) + (viewPort.getScreenXTileCount() / 2)) * viewPort.getTileSizePixels();

        setX(xLeftBoundPixel);
    }

    public void setImageResource(int imageResourceId, int horizonYPixelsPositionFromBottom, Level level) {
        this.level = level;
        this.horizonYPixelsPositionFromBottom = horizonYPixelsPositionFromBottom;

        Bitmap bitmap = BitmapFactory.decodeResource(this.getContext().getResources(), imageResourceId);
        // Keeps the rows above the horizon and drops the bottom strip that GroundView shows.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight() - horizonYPixelsPositionFromBottom);

        setImageBitmap(bitmap);
    }

    public void setYBottom(float yBottom) {
        this.yBottom = yBottom;
        float yTopBoundPixel = (yBottom * viewPort.getTileSizePixels()) - viewPort.getHeightPixels();
        setY(yTopBoundPixel);
    }
}
