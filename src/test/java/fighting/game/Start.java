package fighting.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the game's launcher activity, TitleScreen, in Robolectric, the host that stands in for
 * Android here, prints its buttons and saves what it shows to target/title_screen.png. It is not
 * one of the tests: run it with mvn test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class Start {

	@Test
	public void titleScreen() throws Exception {
		Game.reset();
		TitleScreen titleScreen = Robolectric.buildActivity(TitleScreen.class).setup().get();

		// The logo grows and turns on a timer of its own for about two seconds.
		Thread.sleep(3000);
		// The timer runs in real time, so the sleep is longer than the animation. Idling then
		// applies the UI updates it posted before drawing.
		ShadowLooper.idleMainLooper();

		// The decor view covers the whole window, 800 by 480 pixels under these qualifiers.
		View screen = titleScreen.getWindow().getDecorView();
		printButtons(screen);
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// The path is relative to the working directory. FileOutputStream does not create the
		// target folder, so it must exist.
		try (OutputStream out = new FileOutputStream("target/title_screen.png")) {
			// PNG is lossless, so the quality value of 100 has no effect.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Title screen saved to target/title_screen.png");
	}

	/**
	 * Depth first through the tree. CheckBoxes count as Buttons, but an ImageButton does not.
	 */
	private static void printButtons(View view) {
		if (view instanceof Button) {
			System.out.println("Button: " + ((Button) view).getText());
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printButtons(group.getChildAt(i));
			}
		}
	}
}
