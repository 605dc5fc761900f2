/*
 * Loads a drawable resource and returns a new bitmap of the same width, height and config that
 * holds its horizontal mirror image.
 */
package fighting.game.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public class ImageHelper {

    public static Bitmap reverseImageBitmap(Context context, int imageId) {
        Bitmap characterImage = BitmapFactory.decodeResource(context.getResources(),
                imageId);

        Matrix matrix = new Matrix();

        // horizontal flip
        matrix.setScale(-1, 1);
        // Scaling by -1 sends each x to -x, outside the bitmap; shifting by the width brings it
        // back, so with width 100 the left edge 0 lands at 100 and the right edge 100 lands at 0.
        matrix.postTranslate(characterImage.getWidth(), 0);

        Bitmap alteredBitmap = Bitmap.createBitmap(characterImage.getWidth(), characterImage.getHeight(),
                characterImage.getConfig());
        Paint paint = new Paint();

        Canvas canvas = new Canvas(alteredBitmap);
        canvas.drawBitmap(characterImage, matrix, paint);

        return alteredBitmap;
    }
}
