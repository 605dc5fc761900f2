package fighting.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.SoundPool;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import fighting.game.config.ConfigManager;
import fighting.game.controllers.AppController;
import fighting.game.models.tutorial.TutorialManager;

/**
 * Puts the host and the game's singletons back to a first start before each test, since they live
 * on between tests in one JVM.
 */
final class Game {

	/**
	 * Order matters: screens close first, then the singletons are cleared, so no running screen
	 * keeps an old singleton.
	 */
	static void reset() {
		// Screens kept in static fields are closed; a fight's game loop ends once its activity
		// finishes, and the next fight waits for it.
		for (Activity screen : new Activity[] {Fight.getLatestActivity(), SelectPlayer.getLatestActivity(),
				Options.getLatestActivity(), TitleScreen.getLatestActivity()}) {
			if (screen != null) {
				screen.finish();
			}
		}
		// Robolectric's player knows no media for raw resources until told to accept them.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(200, 0));
		// The config singleton's static field is nulled (owner null for a static field), so the
		// next getConfigManager builds a new one.
		AppController.release();
		set(ConfigManager.class, null, "configManager", null);
		TutorialManager.setCurrentMissionIndex(0);
	}

	static <T extends Activity> T open(Class<T> screen) {
		// setup takes the activity through create, start and resume.
		return Robolectric.buildActivity(screen).setup().get();
	}

	static Class<?> nextScreen(Activity from) {
		try {
			// If the screen started nothing, this fails with a NullPointerException rather than an
			// AssertionError.
			return Class.forName(shadowOf(from).getNextStartedActivity().getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	static boolean played(int soundResourceId) {
		SoundPool sounds = (SoundPool) get(AppController.getAppController(RuntimeEnvironment.getApplication()).getSoundManager(), "soundPool");
		return shadowOf(sounds).wasResourcePlayed(soundResourceId);
	}

	/**
	 * Waits for what the game's own threads (game loop, timers) bring about.
	 */
	static void await(String what, BooleanSupplier condition) {
		// One minute at most. A condition that is already true returns at once.
		long end = System.currentTimeMillis() + 60000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for " + what);
			}
			// Idling the main looper runs what the game threads posted to the UI thread, which
			// many conditions depend on.
			ShadowLooper.idleMainLooper();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	static MediaPlayer music() {
		return (MediaPlayer) get(AppController.getAppController(RuntimeEnvironment.getApplication()).getMusicManager(), "mediaPlayer");
	}

	static Object get(Object owner, String name) {
		try {
			// Only fields declared by the object's exact class are found, not inherited ones.
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static void set(Class<?> type, Object owner, String name, Object value) {
		try {
			// The declaring type is passed in, so static fields (owner null) and inherited ones
			// can be reached.
			Field field = type.getDeclaredField(name);
			field.setAccessible(true);
			field.set(owner, value);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private Game() {
	}
}
