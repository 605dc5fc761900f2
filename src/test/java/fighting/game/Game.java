package fighting.game;

import android.media.MediaPlayer;

import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;

import fighting.game.config.ConfigManager;
import fighting.game.controllers.AppController;
import fighting.game.models.tutorial.TutorialManager;

/**
 * Puts the host and the game's singletons back to a first start before each test, since they live
 * on between tests in one JVM.
 */
final class Game {

	static void reset() {
		// Robolectric's player knows no media for raw resources until told to accept them.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(200, 0));
		AppController.release();
		set(ConfigManager.class, null, "configManager", null);
		TutorialManager.setCurrentMissionIndex(0);
	}

	static MediaPlayer music() {
		return (MediaPlayer) get(AppController.getAppController(null).getMusicManager(), "mediaPlayer");
	}

	static Object get(Object owner, String name) {
		try {
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static void set(Class<?> type, Object owner, String name, Object value) {
		try {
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
