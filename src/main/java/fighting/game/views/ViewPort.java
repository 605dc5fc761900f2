/*
 * Maps the game's tile-based world onto screen pixels. The screen height always spans 15 tiles, so
 * the tile size and the visible width in tiles follow from the pixel size given to set. The
 * constructor allocates the two matrices once and then calls set, which can be called again to
 * recompute every derived value and rebuild the same matrix objects in place. buildCameraPosition
 * uses the level and screen widths in tiles to clamp a horizontal camera offset.
 */
package fighting.game.views;

import android.graphics.Matrix;
import android.util.DisplayMetrics;
import android.view.Display;

public class ViewPort {
    /**
     * Assigned in every constructor call and never by set, so it refers to the most recently
     * constructed instance, or is null before any exists.
     */
    private static ViewPort latestViewPort;

    public static final float Y_TILE_COUNT = 15;
    public static final float LEVEL_TOTAL_X_TILE_COUNT = 45;

    private DisplayMetrics displayMetrics;

    private float widthPixels;
    private float heightPixels;

    private float xDpi;
    private float tileSizePixels;
    private float tileSizePixelsAdjustedToPhysicalSize;
    private float yTileCount;
    private float screenXTileCount;
    private float levelTotalXTileCount;
    private float floorHeightInTiles;
    private float floorHeightFromTopInPixels;

    private Matrix spritePositionMatrix;
    private Matrix shadowSpritePositionMatrix;

    public ViewPort(float widthPixels, float heightPixels, float floorHeightInTiles, float shadowSpriteSkew, float shadowSpriteYScaling, Display display) {
        latestViewPort = this;
        spritePositionMatrix = new Matrix();
        shadowSpritePositionMatrix = new Matrix();
        displayMetrics = new DisplayMetrics();

        set(widthPixels, heightPixels, floorHeightInTiles, shadowSpriteSkew, shadowSpriteYScaling, display);
    }

    public void set(float widthPixels, float heightPixels, float floorHeightInTiles, float shadowSpriteSkew, float shadowSpriteYScaling, Display display) {
        this.floorHeightInTiles = floorHeightInTiles;

        this.widthPixels = widthPixels;
        this.heightPixels = heightPixels;
        this.yTileCount = Y_TILE_COUNT;
        this.levelTotalXTileCount = LEVEL_TOTAL_X_TILE_COUNT;

        // Example: a 1280x720 screen gives 15 * 1280 / 720 = 26.67 tiles across and a tile size of
        // 720 / 15 = 48 pixels.
        this.screenXTileCount = this.yTileCount * widthPixels / heightPixels;
        this.tileSizePixels = heightPixels / yTileCount;

        this.xDpi = buildXDpi(display);
        // xdpi is horizontal pixels per inch, so this is the pixel length of 0.12 inch on the
        // physical screen, whatever the screen's height in pixels.
        this.tileSizePixelsAdjustedToPhysicalSize =  xDpi * 0.12f;

        // Pixel row of the floor line, measured from the top: with 48-pixel tiles and a floor 3
        // tiles high it is 720 - 144 = 576, the same y that setPositionMatrix translates to.
        this.floorHeightFromTopInPixels = this.heightPixels - this.tileSizePixels * floorHeightInTiles;

        setPositionMatrix(floorHeightInTiles, shadowSpriteSkew, shadowSpriteYScaling);
    }

    private float buildXDpi(Display display) {
        display.getMetrics(displayMetrics);
        return displayMetrics.xdpi;
    }

    /**
     * Both matrices map tile coordinates to screen pixels, with the origin at the horizontal
     * screen center on the floor line and one tile scaled to tileSizePixels; y grows downward as
     * in Android views.
     */
    private void setPositionMatrix(float floorHeightInTiles, float shadowSpriteSkew, float shadowSpriteYScaling) {
        this.spritePositionMatrix.reset();
        this.spritePositionMatrix.postScale(tileSizePixels, tileSizePixels);
        this.spritePositionMatrix.postTranslate(widthPixels / 2, (Y_TILE_COUNT - floorHeightInTiles) * tileSizePixels);

        this.shadowSpritePositionMatrix.reset();
        // The skew comes first, around the origin, so it shears x by the shadow's own tile-space y
        // before scaling; the extra y factor then flattens the shadow vertically.
        this.shadowSpritePositionMatrix.postSkew(shadowSpriteSkew, 0, 0, 0);
        this.shadowSpritePositionMatrix.postScale(tileSizePixels, tileSizePixels * shadowSpriteYScaling);
        this.shadowSpritePositionMatrix.postTranslate(widthPixels / 2, (Y_TILE_COUNT - floorHeightInTiles) * tileSizePixels);
    }

    public float getWidthPixels() {
        return widthPixels;
    }

    public float getHeightPixels() {
        return heightPixels;
    }

    public float getTileSizePixels() {
        return tileSizePixels;
    }

    public float getTileSizePixelsAdjustedToPhysicalSize() {
        return tileSizePixelsAdjustedToPhysicalSize;
    }

    public float getYTileCount() {
        return yTileCount;
    }

    public float getScreenXTileCount() {
        return screenXTileCount;
    }

    public float getLevelTotalXTileCount() {
        return levelTotalXTileCount;
    }

    public Matrix getSpritePositionMatrix() {
        return spritePositionMatrix;
    }

    public Matrix getShadowSpritePositionMatrix() {
        return shadowSpritePositionMatrix;
    }

    public float getFloorHeightInTiles() {
        return floorHeightInTiles;
    }

    public float getFloorHeightFromTopInPixels() {
        return floorHeightFromTopInPixels;
    }

    public static ViewPort getLatestViewPort() {
        return latestViewPort;
    }

    /**
     * Returns the camera offset in tiles as the negated midpoint of both players, clamped first to
     * half the level width and then so the visible screen stays inside the level.
     */
    public float buildCameraPosition(float player1XTiles, float player2XTiles) {
        float xPosition = (player1XTiles + player2XTiles) / -2;

        if (xPosition > levelTotalXTileCount / 2) {
            xPosition = levelTotalXTileCount / 2;
        } else if (xPosition < levelTotalXTileCount / -2) {
            xPosition = levelTotalXTileCount / -2;
        }

        // Example: a 45-tile level and 26.67 visible tiles give bounds of +/-9.17; players at 10
        // and 20 yield -15, which is clamped to -9.17.
        float maxXBound = (levelTotalXTileCount - screenXTileCount) / 2;
        float minXBound = maxXBound * -1;

        if (xPosition < minXBound) {
            xPosition = minXBound;
        } else if (xPosition > maxXBound) {
            xPosition =  maxXBound;
        }

        return xPosition;
    }
}
