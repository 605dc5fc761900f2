/*
 * Draws both fighters' names near the top corners as bitmaps of bold white text over a black copy.
 * setViewPort must run before the first draw, because it sets the viewport and the top offset. The
 * name bitmaps are built once, on the first draw, from that viewport's height, and are kept
 * afterwards.
 */
package fighting.game.views;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import fighting.game.models.characters.Character;

public class PlayerNameViewer {

    private Paint paintWhite = new Paint();
    private Paint paintBlack;

    private ViewPort viewPort;

    private Bitmap player1Name;
    private Bitmap player2Name;
    private float topPosition;

    public PlayerNameViewer() {
        paintWhite.setColor(Color.WHITE);
        paintWhite.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        paintBlack = new Paint();
        paintBlack.setColor(Color.BLACK);
        paintBlack.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }



    public void drawPlayerNames(Canvas canvas, Character player1, Character player2) {
        if (player1Name == null) {
            player1Name = buildPlayerNameImage(player1.getName());
        }

        if (player2Name == null) {
            player2Name = buildPlayerNameImage(player2.getName());
        }

        // Both names are inset half a tile from the screen edges, and player 2's bitmap is
        // right-aligned by subtracting its width.
        float xOffset = viewPort.getTileSizePixels() * 0.5f;

        canvas.drawBitmap(player1Name, xOffset, topPosition, paintWhite);
        canvas.drawBitmap(player2Name, viewPort.getWidthPixels() - player2Name.getWidth() - xOffset, topPosition, paintWhite);
    }

    private Bitmap buildPlayerNameImage(String playerName) {
        // For example, a height of 1080 gives a font size of 54 and an offset of (int)(54/17) = 3.
        final float fontSize = viewPort.getHeightPixels() / 20f;
        final int blackShadowOffset = (int)(fontSize/17f);

        paintBlack.setTextSize(fontSize);
        paintWhite.setTextSize(fontSize);

        Rect bounds = new Rect();
        paintWhite.getTextBounds(playerName, 0, playerName.length(), bounds);

        // Integer math: text bounds 200 by 40 with an offset of 3 give a 206 by 59 bitmap, because
        // 40*14/10 is 56. The extra height leaves room below the baseline.
        Bitmap playerNameViewer = Bitmap.createBitmap(bounds.width() + (blackShadowOffset * 2),
                (bounds.height()*14/10) + blackShadowOffset, Bitmap.Config.ARGB_8888);
        Canvas playerCanvas = new Canvas(playerNameViewer);

        // The black copy is drawn first at x 0 with its baseline at the text height, then the
        // white copy on top, shifted right and down by the offset.
        playerCanvas.drawText(playerName, 0, bounds.height(), paintBlack);
        playerCanvas.drawText(playerName, blackShadowOffset, bounds.height() + blackShadowOffset, paintWhite);

        return playerNameViewer;
    }

    public void setViewPort(ViewPort viewPort) {
        this.viewPort = viewPort;
        // For example, a height of 1040 puts the names 80 pixels from the top.
        this.topPosition = (viewPort.getHeightPixels() / 13f);
    }
}
