/*
 * Drives the title screen under Robolectric: it checks where each button leads, how the rating
 * prompt behaves across repeated launches, and that music plays while the system bars are hidden.
 * Each test starts from Game.reset and a newly opened title screen. Some tests change install
 * info, config flags or stored preferences before clicking or reopening.
 */
package fighting.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import fighting.game.config.ConfigManager;

@RunWith(RobolectricTestRunner.class)
public class TitleScreenTest {

	private TitleScreen title;

	@Before
	public void setUp() {
		Game.reset();
		title = Game.open(TitleScreen.class);
	}

	/**
	 * Presses the view with the given id and returns the class of the screen the title asked to
	 * open, as reported by Game.nextScreen.
	 */
	private Class<?> click(int buttonId) {
		title.findViewById(buttonId).performClick();
		return Game.nextScreen(title);
	}

	@Test
	public void startsWithItsMusicPlayingAndTheSystemBarsHidden() {
		assertTrue(Game.music().isPlaying());
		// The host gives the shown window focus.
		title.onWindowFocusChanged(true);
		// Only the two hiding flags are compared, so any other visibility bits the screen sets
		// cannot fail the test.
		int systemBars = title.getWindow().getDecorView().getSystemUiVisibility();
		assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN,
				systemBars & (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN));
	}

	@Test
	public void startOnAFreshInstallGoesToTheTutorial() {
		// A fresh install has the tutorial forced, so Start routes there and closes the title.
		assertEquals(Tutorial.class, click(R.id.start));
		assertTrue(title.isFinishing());
	}

	@Test
	public void startOnceTheTutorialIsNotForcedGoesToHowToOrCharacterSelect() {
		// An install updated from an earlier version is not sent through the tutorial.
		PackageInfo installed = shadowOf(title.getPackageManager()).getInternalMutablePackageInfo(title.getPackageName());
		// One second between first install and last update marks the install as updated; the
		// how-to is still on, so Start leads to it.
		installed.lastUpdateTime = installed.firstInstallTime + 1000;
		assertEquals(HowTo.class, click(R.id.start));

		// A new title on a reset game has both the forced tutorial and the how-to switched off
		// through the boolean overloads, which leaves character select as Start's target.
		Game.reset();
		title = Game.open(TitleScreen.class);
		ConfigManager.getConfigManager(title).isForceTutorial(false);
		ConfigManager.getConfigManager(title).isShowHowTo(false);
		assertEquals(SelectPlayer.class, click(R.id.start));
	}

	@Test
	public void afterEnoughLaunchesAndDaysThePlayerIsAskedToRateUntilRated() {
		SharedPreferences rater = title.getSharedPreferences("apprater", 0);
		// Backdates the first launch by four days (4 × 24 × 3600 × 1000 = 345,600,000 ms); the L
		// keeps the product a long.
		rater.edit().putLong("date_firstlaunch", System.currentTimeMillis() - 4 * 24 * 3600 * 1000L).commit();
		// Together with the open in setUp this makes six launches, and the test expects no prompt
		// yet.
		for (int launch = 2; launch < 7; launch++) {
			Game.open(TitleScreen.class);
		}
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// The seventh launch shows the prompt.
		title = Game.open(TitleScreen.class);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(title.getString(R.string.app_rater), shadowOf(ask).getMessage().toString());
		// Declining starts no activity; the loop below then needs six more launches before the
		// next launch prompts again.
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertNull(shadowOf(title).getNextStartedActivity());

		for (int launch = 1; launch < 7; launch++) {
			Game.open(TitleScreen.class);
		}
		// Clears earlier dialogs so the dialog read next is the one this launch shows.
		ShadowAlertDialog.reset();
		title = Game.open(TitleScreen.class);
		// Accepting sends a VIEW intent for the app's store listing.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		Intent store = shadowOf(title).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=fighting.game", store.getDataString());

		// After rating, one more launch shows no prompt; the reset makes the null check
		// meaningful.
		ShadowAlertDialog.reset();
		Game.open(TitleScreen.class);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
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
