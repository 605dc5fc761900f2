package fighting.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fighting.game.config.ConfigManager;

@RunWith(RobolectricTestRunner.class)
public class TitleScreenTest {

	private TitleScreen title;

	@Before
	public void setUp() {
		Game.reset();
		title = Game.open(TitleScreen.class);
	}

	private Class<?> click(int buttonId) {
		title.findViewById(buttonId).performClick();
		return Game.nextScreen(title);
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
		title = Game.open(TitleScreen.class);
		ConfigManager.getConfigManager(title).isForceTutorial(false);
		ConfigManager.getConfigManager(title).isShowHowTo(false);
		assertEquals(SelectPlayer.class, click(R.id.start));
	}

	@Test
	public void tutorialOptionsAndExitLeadWhereTheySay() {
		assertEquals(Options.class, click(R.id.options));
		assertEquals(Tutorial.class, click(R.id.tutorial));

		title = Game.open(TitleScreen.class);
		title.findViewById(R.id.exit).performClick();
		assertTrue(title.isFinishing());
	}
}
