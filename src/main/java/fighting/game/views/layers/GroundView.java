/*
 * Builds the ground strip of a level image and places it under the background. setImageResource
 * crops the rows below the horizon and widens them with mirrored edges. setViewPort sizes the view
 * from the screen height, and setXCenter shifts the image through its matrix for parallax, with a
 * skew that grows with xCenter. setImageResource must come first, because the other two read the
 * level and the horizon height.
 */
package fighting.game.views.layers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import fighting.game.models.levels.Level;
import fighting.game.views.ViewPort;

/**
 * Displays a static image, replicated three times so it can scroll depending on the player's position
 * and level size.
 * It uses a matrix to scale and skew the ground to preserve the perspective of the sprites once they
 * begin moving.
 */
public class GroundView extends ImageLayerView {
    private float groundReplicationRatio = 1.3333334f;

    private float imageScale;

    private Matrix imageMatrix;
    private Level level;

    public GroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageMatrix = new Matrix();
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    public void setViewPort(ViewPort viewPort) {
        this.viewPort = viewPort;
        float groundHeight = (horizonYPixelsPositionFromBottom / 480f) * viewPort.getHeightPixels();

        // Source pixels are laid out on a 480-pixel-high reference, so this maps them to screen
        // pixels; a 720-pixel screen gives 1.5.
        this.imageScale = viewPort.getHeightPixels() / 480f;

        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = Math.round(groundHeight);
        // 3 times the replication ratio is 4, so a 720-pixel-high screen gives a 2880-pixel-wide
        // view.
        params.width = Math.round(viewPort.getHeightPixels() * (3 * groundReplicationRatio));

        setLayoutParams(params);
        setXCenter(xCenter);
    }

    public void setXCenter(float xCenter) {
        this.xCenter = xCenter;
        // Half the ground width is taken as 0.67 of the level width, 30 tiles for 45; centered,
        // with 26.67 visible tiles, the left edge is -16.67 tiles, or -800 pixels at 48-pixel
        // tiles.
        float xLeftBoundPixel = (xCenter * this.level.getGroundParallaxDistanceScaling() - (viewPort.getLevelTotalXTileCount() * (groundReplicationRatio / 2)) + (viewPort.getScreenXTileCount() / 2)) * viewPort.getTileSizePixels();

        imageMatrix.reset();
        imageMatrix.postScale(imageScale, imageScale);
        // The skew is applied after scaling, so lower rows shift further, in proportion to
        // xCenter; at xCenter 0 there is no skew.
        imageMatrix.postSkew(this.level.getGroundSkewRatio() * xCenter, 0);
        imageMatrix.postTranslate(xLeftBoundPixel, 0);

        setImageMatrix(imageMatrix);
    }

    public void setImageResource(int imageResourceId, int horizonYPixelsPositionFromBottom, Level level) {
        this.level = level;
        this.horizonYPixelsPositionFromBottom = horizonYPixelsPositionFromBottom;

        Bitmap groundImage = BitmapFactory.decodeResource(getContext().getResources(), imageResourceId);

        groundImage = Bitmap.createBitmap(groundImage, 0, groundImage.getHeight() - horizonYPixelsPositionFromBottom, groundImage.getWidth(), horizonYPixelsPositionFromBottom);

        int outputWidth = (int) (groundImage.getWidth() * groundReplicationRatio);
        Bitmap output = Bitmap.createBitmap(outputWidth, groundImage.getHeight(), groundImage.getConfig());

        Paint paint = new Paint();
        Canvas canvas = new Canvas(output);
        // The original is drawn a sixth of its width in: for a 600-pixel source, at x 100 of an
        // 800-pixel output.
        float originalStartPixel = (groundImage.getWidth() * ((groundReplicationRatio - 1) / 2));
        canvas.drawBitmap(groundImage, originalStartPixel, 0, paint);

        Matrix matrix = new Matrix();

        matrix.reset();
        matrix.postScale(-1, 1);
        // This flipped copy spans w + w/6 to 2w + w/6, so only a strip w/6 wide fits, which
        // mirrors the original's right edge.
        matrix.postTranslate((groundImage.getWidth() * 2) + originalStartPixel, 0);
        canvas.drawBitmap(groundImage, matrix, paint);


        matrix.reset();
        matrix.postScale(-1, 1);
        // This flipped copy ends at w/6 and fills the left margin with a mirror of the original's
        // left edge.
        matrix.postTranslate(originalStartPixel, 0);
        canvas.drawBitmap(groundImage, matrix, paint);

        ImageView imageView= this;

        imageView.setImageBitmap(output);

        System.gc();
    }

    public void setYBottom(float yBottom) {
        this.yBottom = yBottom;
        float yTopBoundPixel = (yBottom * viewPort.getTileSizePixels()) - viewPort.getHeightPixels();
        // This reduces to yBottom in pixels minus the ground height: with yBottom 15, 48-pixel
        // tiles and a horizon of 120, the top is at 720 - 180 = 540, where the background ends.
        float adjustedY = (float)Math.floor(yTopBoundPixel + viewPort.getHeightPixels() - ((horizonYPixelsPositionFromBottom / 480f) * viewPort.getHeightPixels()));
        setY(adjustedY);
    }
}
