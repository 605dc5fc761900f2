package fighting.game;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;
import android.view.View;

/**
 * Base of the full screen game activities: the system bars stay hidden while the game has focus.
 */
public class ImmersiveActivity extends Activity {

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// Focus comes back after a dialog or the bars were swiped in, so they are hidden again.
		if (hasFocus) {
			// The LAYOUT flags keep the content sized as if the bars were absent, so it does not
			// shift when they show. Sticky lets a swipe show the bars only briefly.
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_STABLE
							| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
							| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
							| View.SYSTEM_UI_FLAG_FULLSCREEN
							| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}
	}

	/**
	 * The whole display, system bars included, since the game draws under the hidden bars.
	 */
	public static Point getDisplaySize(Display display) {
		Point size = new Point();
		display.getRealSize(size);
		return size;
	}
}
