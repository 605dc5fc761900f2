/*
 * Walks the tutorial flow: from the title into a lesson briefing, into that lesson's fight, and
 * back to the next briefing once the fight reports success. The GameState fetched in setUp is the
 * object the lessons configure, so the tests read the fighters and the tutorial mode from it after
 * screens change. Lessons are chosen directly through TutorialManager's static mission index,
 * which a Tutorial screen opened afterwards follows.
 */
package fighting.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import fighting.game.config.ConfigManager;
import fighting.game.controllers.AppController;
import fighting.game.models.GameState;
import fighting.game.models.characters.concrete.JinHo;
import fighting.game.models.characters.concrete.Walid;
import fighting.game.models.tutorial.TutorialManager;
import fighting.game.views.HudMessage;

/**
 * The fixed 800×480 landscape mdpi screen makes one dp one pixel, so the touch coordinates below
 * do not depend on the test device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class TutorialTest {

	private TitleScreen title;
	private GameState game;

	@Before
	public void setUp() {
		Game.reset();
		title = Game.open(TitleScreen.class);
		game = AppController.getAppController(title).getGameState();
	}

	/**
	 * Reads a TextView's text as a plain String so it can be compared with resource strings.
	 */
	private static String text(Tutorial tutorial, int viewId) {
		return ((TextView) tutorial.findViewById(viewId)).getText().toString();
	}

	/** The briefing's button, then the lesson's fight that it starts. */
	private static Fight begin(Tutorial tutorial) {
		tutorial.findViewById(R.id.buttonStartMission).performClick();
		assertEquals(Fight.class, Game.nextScreen(tutorial));
		// Opens the requested fight so the caller gets the running Fight instance.
		return Game.open(Fight.class);
	}

	@Test
	public void theFirstLessonIsBriefedThenPassedByWalkingForward() {
		title.findViewById(R.id.tutorial).performClick();
		assertEquals(Tutorial.class, Game.nextScreen(title));
		Tutorial tutorial = Game.open(Tutorial.class);
		assertEquals(title.getString(R.string.lesson) + " 1: " + title.getString(R.string.tutorial_walk_forward_title),
				text(tutorial, R.id.currentMissionNameText));
		// The first briefing also shows the general instruction.
		assertEquals(View.VISIBLE, tutorial.findViewById(R.id.textViewGeneralInstruction).getVisibility());

		Fight fight = begin(tutorial);
		// The first lesson pits JinHo against an inactive JinHo, so only player 1 acts.
		assertTrue(game.getPlayer1() instanceof JinHo && game.getPlayer2() instanceof JinHo);
		assertFalse(game.getPlayer2().isActive());

		View fightView = fight.findViewById(R.id.fightView);
		long now = SystemClock.uptimeMillis();
		// A press at x=100 dragged to x=300 on the same row is a 200-pixel swipe to the right,
		// which walks player 1 forward.
		fightView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 300, 0));
		fightView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 300, 300, 0));
		// The fight stops running once the lesson is passed.
		Game.await("the lesson's success", () -> !fight.isRunning());
		// The latest HUD message's "value" field holds the success text.
		assertEquals(title.getString(R.string.great_success), Game.get(HudMessage.getLatestHudMessage(), "value"));
		assertEquals(Tutorial.class, Game.nextScreen(fight));

		tutorial = Game.open(Tutorial.class);
		// Returning to the briefing congratulates lesson 1 and briefs lesson 2.
		assertEquals(title.getString(R.string.congratulations_lesson) + " 1", text(tutorial, R.id.tutorialTitle));
		assertEquals(title.getString(R.string.lesson) + " 2: " + title.getString(R.string.tutorial_walk_backwards_title),
				text(tutorial, R.id.currentMissionNameText));
	}

	@Test
	public void everyLessonCanBeStarted() {
		title.findViewById(R.id.tutorial).performClick();
		// Indices 0 to 17 cover all 18 lessons; index 18 means the tutorial is over, as the last
		// test shows.
		for (int lesson = 0; lesson < 18; lesson++) {
			TutorialManager.setCurrentMissionIndex(lesson);
			Fight fight = begin(Game.open(Tutorial.class));
			assertTrue(fight.isRunning());
			// Each fight opens with a HUD message made of the mission title, a colon and CRLF,
			// then the instructions.
			assertEquals(TutorialManager.getCurrentMission().getTitle() + ":\r\n" + TutorialManager.getCurrentMission().getInstructions(),
					Game.get(HudMessage.getLatestHudMessage(), "value"));
			// Finishing the fight lets the next iteration open a new one.
			fight.finish();
		}
		// The last lesson's fight leaves player 1 as Walid.
		assertTrue(game.getPlayer1() instanceof Walid);
	}

	@Test
	public void afterTheLastLessonTheTutorialIsCompletedAndLeadsToCharacterSelect() {
		// A fresh install starts with the tutorial forced.
		assertTrue(ConfigManager.getConfigManager(title).isForceTutorial(title));
		TutorialManager.setCurrentMissionIndex(18);
		Tutorial tutorial = Game.open(Tutorial.class);
		assertEquals(title.getString(R.string.tutorial_completed), text(tutorial, R.id.currentMissionNameText));
		// Opening the completed briefing is enough to clear the force flag.
		assertFalse(ConfigManager.getConfigManager(title).isForceTutorial(title));

		// On the completed briefing the same button leads to character select and takes the game
		// out of tutorial mode.
		tutorial.findViewById(R.id.buttonStartMission).performClick();
		assertEquals(SelectPlayer.class, Game.nextScreen(tutorial));
		assertFalse(game.isTutorialMode());
	}
}
