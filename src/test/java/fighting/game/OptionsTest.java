/*
 * Tests the Options screen and the HowTo screen reached from it, using the ConfigManager singleton
 * that Game.reset clears. Seek bars are moved with setProgress and then reported through
 * onStopTrackingTouch, so each test checks both the bar and the stored setting. Which parts of
 * Options show depends on where it was opened from. From a fight only End Game and How to Play
 * show, while from character select the settings show as well. HowTo's buttons lead on to
 * character select, back to the screen that opened it, or into the tutorial.
 */
package fighting.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import fighting.game.config.ConfigManager;
import fighting.game.controllers.AppController;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class OptionsTest {

	private ConfigManager config;

	@Before
	public void setUp() {
		Game.reset();
		config = ConfigManager.getConfigManager(RuntimeEnvironment.getApplication());
	}

	/**
	 * Calls the listener the way a lifting finger would, so Options applies the value as it does
	 * at the end of a real drag.
	 */
	private static void slide(Options options, int seekBarId, int progress) {
		SeekBar bar = options.findViewById(seekBarId);
		bar.setProgress(progress);
		options.onStopTrackingTouch(bar);
	}

	private static int progress(Options options, int seekBarId) {
		return ((SeekBar) options.findViewById(seekBarId)).getProgress();
	}

	/**
	 * Worked cases for skill: 93 is capped to 90 and stored as 0.9, 47 snaps to 45 and 0.45, and 3
	 * is raised to 10 and 0.1. Speed 0 is raised to 1 and stored as a tenth of the bar, 0.1. The
	 * defaults are 15 (0.15) and 10 (1.0).
	 */
	@Test
	public void skillSnapsToFivesWithinTenToNinetyAndSpeedStaysAtATenthOrMore() {
		Options options = Game.open(Options.class);
		slide(options, R.id.seekBarSkillLevel, 93);
		assertEquals(90, progress(options, R.id.seekBarSkillLevel));
		assertEquals(0.9f, config.getSkillLevel(), 0.001f);
		slide(options, R.id.seekBarSkillLevel, 47);
		assertEquals(0.45f, config.getSkillLevel(), 0.001f);
		slide(options, R.id.seekBarSkillLevel, 3);
		assertEquals(10, progress(options, R.id.seekBarSkillLevel));
		assertEquals(0.1f, config.getSkillLevel(), 0.001f);

		slide(options, R.id.seekBarGameSpeed, 0);
		assertEquals(1, progress(options, R.id.seekBarGameSpeed));
		assertEquals(0.1f, config.getGameSpeed(), 0.001f);

		options.findViewById(R.id.buttonDefaultSkillLevel).performClick();
		options.findViewById(R.id.buttonDefaultGameSpeed).performClick();
		assertEquals(15, progress(options, R.id.seekBarSkillLevel));
		assertEquals(10, progress(options, R.id.seekBarGameSpeed));
		assertEquals(0.15f, config.getSkillLevel(), 0.001f);
		assertEquals(1f, config.getGameSpeed(), 0.001f);
	}

	@Test
	public void theCheckBoxesAreStoredAndSettingsSurviveANewOptionsScreen() {
		// Each click unchecks its box, so both boxes start out checked.
		config.isForceTutorial(false);
		Options options = Game.open(Options.class);
		options.findViewById(R.id.checkBoxShowHowToPlay).performClick();
		options.findViewById(R.id.checkBoxIsShowJoysticks).performClick();
		slide(options, R.id.seekBarSkillLevel, 60);
		assertFalse(config.isShowHowTo());
		assertFalse(config.isShowJoysticks());
		// Back closes the screen. The next Options screen reads its state from the stored
		// settings.
		options.onBackPressed();

		options = Game.open(Options.class);
		assertFalse(((CheckBox) options.findViewById(R.id.checkBoxShowHowToPlay)).isChecked());
		assertFalse(((CheckBox) options.findViewById(R.id.checkBoxIsShowJoysticks)).isChecked());
		assertEquals(60, progress(options, R.id.seekBarSkillLevel));
		// Speed was never moved, so it stays at its default of 10.
		assertEquals(10, progress(options, R.id.seekBarGameSpeed));
	}

	/**
	 * End Game and How to Play always show. The skill, speed and joystick settings are either all
	 * shown or all GONE.
	 */
	private static void assertShown(Options options, boolean settings) {
		assertEquals(View.VISIBLE, options.findViewById(R.id.endGameButton).getVisibility());
		assertEquals(View.VISIBLE, options.findViewById(R.id.howToPlayButton).getVisibility());
		int expected = settings ? View.VISIBLE : View.GONE;
		assertEquals(expected, options.findViewById(R.id.skillLevelSection).getVisibility());
		assertEquals(expected, options.findViewById(R.id.gameSpeedSection).getVisibility());
		assertEquals(expected, options.findViewById(R.id.checkBoxIsShowJoysticks).getVisibility());
	}

	@Test
	public void duringAFightOnlyEndGameAndHowToShowAndEndGameReturnsToTheTitleScreen() {
		// The title screen, a pick of Brian and the fight are opened in play order, and back then
		// opens Options from the fight.
		Game.open(TitleScreen.class);
		Game.open(SelectPlayer.class).findViewById(R.id.buttonBrian).performClick();
		Fight fight = Game.open(Fight.class);

		fight.onBackPressed();
		Options options = Game.open(Options.class);
		assertShown(options, false);

		options.findViewById(R.id.endGameButton).performClick();
		// End Game from Options also finishes the fight screen beneath it.
		assertTrue(fight.isFinishing());
		assertEquals(TitleScreen.class, Game.nextScreen(options));
	}

	@Test
	public void fromCharacterSelectEndGameShowsBesideTheSettingsAndReturnsToTheTitleScreen() {
		SelectPlayer select = Game.open(SelectPlayer.class);
		select.onBackPressed();
		assertEquals(Options.class, Game.nextScreen(select));

		Options options = Game.open(Options.class);
		assertShown(options, true);
		options.findViewById(R.id.endGameButton).performClick();
		// In the same way, the character select screen is finished as well as Options.
		assertTrue(select.isFinishing());
		assertEquals(TitleScreen.class, Game.nextScreen(options));
	}

	private static boolean isLandscape(HowTo howTo) {
		Drawable picture = ((ImageView) howTo.findViewById(R.id.image_view_instructions)).getDrawable();
		return picture.getIntrinsicWidth() > picture.getIntrinsicHeight();
	}

	@Test
	public void howToShowsThePictureForTheDisplay() {
		assertTrue(isLandscape(Game.open(HowTo.class)));
		// The portrait qualifiers apply to activities opened after this, so the second HowTo gets
		// the portrait picture.
		RuntimeEnvironment.setQualifiers("w480dp-h800dp-port-mdpi");
		assertFalse(isLandscape(Game.open(HowTo.class)));
	}

	@Test
	public void howToOkGoesToCharacterSelectOrBackToOptions() {
		HowTo howTo = Game.open(HowTo.class);
		// Opened on its own, HowTo's OK moves on to character select.
		howTo.findViewById(R.id.button_how_to_ok).performClick();
		assertEquals(SelectPlayer.class, Game.nextScreen(howTo));

		Options options = Game.open(Options.class);
		options.findViewById(R.id.howToPlayButton).performClick();
		assertEquals(HowTo.class, Game.nextScreen(options));
		howTo = Game.open(HowTo.class);
		Button ok = howTo.findViewById(R.id.button_how_to_ok);
		// Reached from Options, the button reads got_it_easy, and OK only closes HowTo without
		// starting any screen.
		assertEquals(howTo.getString(R.string.got_it_easy), ok.getText().toString());
		ok.performClick();
		assertTrue(howTo.isFinishing());
		assertNull(shadowOf(howTo).getNextStartedActivity());
	}

	@Test
	public void howToDoTheTutorialGoesToTheTutorial() {
		HowTo howTo = Game.open(HowTo.class);
		howTo.findViewById(R.id.button_how_to_do_the_tutorial).performClick();
		assertEquals(Tutorial.class, Game.nextScreen(howTo));
		// Choosing the tutorial also turns on tutorial mode in the shared game state.
		assertTrue(AppController.getAppController(howTo).getGameState().isTutorialMode());
	}
}
