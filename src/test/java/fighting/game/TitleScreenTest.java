package fighting.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fighting.game.config.ConfigManager;

@RunWith(RobolectricTestRunner.class)
public class TitleScreenTest {

	private TitleScreen title;

	@Before
	public void setUp() {
		Game.reset();
		title = Robolectric.buildActivity(TitleScreen.class).setup().get();
	}

	private Class<?> click(int buttonId) {
		title.findViewById(buttonId).performClick();
		return nextScreen(title);
	}

	static Class<?> nextScreen(Activity from) {
		try {
			return Class.forName(shadowOf(from).getNextStartedActivity().getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void startsWithItsMusicPlaying() {
		assertTrue(Game.music().isPlaying());
	}

	@Test
	public void startOnAFreshInstallGoesToTheTutorial() {
		assertEquals(Tutorial.class, click(R.id.start));
		assertTrue(title.isFinishing());
	}

	@Test
	public void startOnceTheTutorialIsNotForcedGoesToHowToOrCharacterSelect() {
		ConfigManager.getConfigManager(title).isForceTutorial(false);
		assertEquals(HowTo.class, click(R.id.start));

		Game.reset();
		title = Robolectric.buildActivity(TitleScreen.class).setup().get();
		ConfigManager.getConfigManager(title).isForceTutorial(false);
		ConfigManager.getConfigManager(title).isShowHowTo(false);
		assertEquals(SelectPlayer.class, click(R.id.start));
	}

	@Test
	public void tutorialOptionsAndExitLeadWhereTheySay() {
		assertEquals(Options.class, click(R.id.options));
		assertEquals(Tutorial.class, click(R.id.tutorial));

		title = Robolectric.buildActivity(TitleScreen.class).setup().get();
		title.findViewById(R.id.exit).performClick();
		assertTrue(title.isFinishing());
	}
}
