package fighting.game.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import fighting.game.R;

/**
 * Paused/HUD text view whose visibility is applied during the next draw, or posted to the UI
 * thread when an invisible view is shown.
 */
public class HudMessage extends TextView {

    private static HudMessage latestHudMessage;

    private String value;

    private boolean isVisible = true;

    public HudMessage(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Each new instance replaces the static reference, so getLatestHudMessage returns only the
        // most recently inflated view.
        latestHudMessage = this;

        value = getResources().getString(R.string.paused);
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Visibility is synced from the flag on each draw, so hide and show take effect after the
        // invalidate they post.
        if (isVisible) {
            this.setVisibility(View.VISIBLE);
        } else {
            this.setVisibility(View.INVISIBLE);
        }

        this.setText(value);
        super.onDraw(canvas);
    }

    public static HudMessage getLatestHudMessage() {
        return latestHudMessage;
    }

    public void hide() {
        isVisible = false;
        // postInvalidate can be called from threads other than the UI thread.
        postInvalidate();
    }

    public void show() {
        isVisible = true;
        // An invisible view is not drawn, so onDraw cannot show it again; the UI thread does.
        post(new Runnable() {
            @Override
            public void run() {
                setVisibility(View.VISIBLE);
            }
        });
    }
}
