/*
 * Draws one projectile frame per call. It advances the projectile's animation, then builds a
 * matrix that zooms the bitmap, mirrors it when the projectile moves left, and places it at the
 * projectile's world position. The viewport comes from ViewPort.getLatestViewPort, and the matrix
 * is reset and rebuilt on every call.
 */
package fighting.game.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import fighting.game.models.characters.projectiles.ProjectileInfo;

public class ProjectileViewer {

    private Matrix currentMatrix;

    private Paint projectilePaint;

    public ProjectileViewer() {
        currentMatrix = new Matrix();
        projectilePaint = new Paint();
    }

    public void drawProjectile(Canvas canvas, ProjectileInfo projectileInfo, float cameraXPositionInPixels, Context context) {
        // Bitmaps are built on first need, and every draw steps the animation one frame.
        projectileInfo.buildBitmapsIfNeeded(context);
        projectileInfo.incrementBitmap();

        ViewPort viewPort = ViewPort.getLatestViewPort();

        currentMatrix.reset();

        Bitmap bitmap = projectileInfo.getBitmap();
        // Bitmaps are scaled against a 75-pixel tile, so a 150-pixel tile doubles them; width and
        // height already include this zoom.
        float zoomScale = viewPort.getTileSizePixels() / 75f;
        float width = bitmap.getWidth()*zoomScale;
        float height = bitmap.getHeight()*zoomScale;

        // check if it should be reversed
        boolean isReversed = projectileInfo.getSpeed() < 0;
        // A negative speed means leftward movement, so the image is flipped about x = 0.
        if (isReversed) {
            currentMatrix.postScale(-1, 1);
        }

        // determine y translation for height from the ground
        float projectileHeightFromGround = projectileInfo.getYFromGround();
        // For example, 10 tile rows, a floor 2 tiles high and a height above ground of 1 give 9
        // tiles from the top.
        float projectileHeightFromTopTileCount = viewPort.getYTileCount() - viewPort.getFloorHeightInTiles()
                + projectileHeightFromGround;

        // Tile x is measured from the screen centre, then converted to pixels, and the camera
        // offset is added in pixels.
        float xPositionInTiles = viewPort.getScreenXTileCount() / 2f + projectileInfo.getX();
        float xPositionInPixels = xPositionInTiles * viewPort.getTileSizePixels() + cameraXPositionInPixels;

        currentMatrix.postTranslate(xPositionInPixels, projectileHeightFromTopTileCount * viewPort.getTileSizePixels());

        // move up by half the height, and horizontally by the width depending on the direction
        if (isReversed) {
            // The mirrored image spans -width to 0, so shifting by +width puts its left edge at
            // the position. Otherwise shifting by -width puts its right edge there. Either way the
            // image is centred vertically on its height.
            currentMatrix.postTranslate(width, -height*0.5f);
        } else {
            currentMatrix.postTranslate(-width, -height*0.5f);
        }

        // zoom
        currentMatrix.preScale(zoomScale, zoomScale);

        canvas.drawBitmap(projectileInfo.getBitmap(), currentMatrix, projectilePaint);
    }
}
