/*
 * Holds the state the layer views share: position in tiles, the ViewPort, and the horizon height
 * in source-image pixels, which the subclasses set and use to size and place themselves.
 */
package fighting.game.views.layers;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import fighting.game.views.ViewPort;

public abstract class ImageLayerView extends ImageView {
    protected float yBottom = 0;
    protected float xCenter = 0;


    protected ViewPort viewPort;
    protected int horizonYPixelsPositionFromBottom;

    public ImageLayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getXCenter() {
        return xCenter;
    }

    public ViewPort getViewPort() {
        return viewPort;
    }
    public float getYBottom() {
        return yBottom;
    }
}
