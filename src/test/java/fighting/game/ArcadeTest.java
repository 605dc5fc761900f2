/*
 * Plays through arcade mode under Robolectric: character select, the flight to each opponent, the
 * versus screen, the fight, and the Continue and Ending screens that follow a battle. Screens are
 * not chained. Each test opens one activity at a time with Game.open and checks, with
 * Game.nextScreen, which activity it would start. Players, rounds and victories live in the
 * GameState held by AppController, so picking a fighter first is what lets a later Travel,
 * ShowVersus or Fight screen find its players. Work done by the game loop or by timer threads is
 * waited for through Game.await, which also runs the main looper.
 */
package fighting.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import fighting.game.config.ConfigManager;
import fighting.game.controllers.AppController;
import fighting.game.controllers.input.TouchInputManager;
import fighting.game.models.GameState;
import fighting.game.models.characters.Character;
import fighting.game.models.characters.concrete.Baatar;
import fighting.game.models.characters.concrete.Beatriz;
import fighting.game.models.characters.concrete.BobMorris;
import fighting.game.models.characters.concrete.Brian;
import fighting.game.models.characters.concrete.Eogan;
import fighting.game.models.characters.concrete.GeneralJung;
import fighting.game.models.characters.concrete.Gilles;
import fighting.game.models.characters.concrete.JinHo;
import fighting.game.models.characters.concrete.Lars;
import fighting.game.models.characters.concrete.Paramjit;
import fighting.game.models.characters.concrete.Vince;
import fighting.game.models.characters.concrete.Walid;
import fighting.game.models.countries.CountryManager;
import fighting.game.models.math.VectorFloat;
import fighting.game.views.Counter;
import fighting.game.views.HudMessage;

/**
 * At mdpi one dp is one pixel, so the screen is 800 by 480 pixels. The touch positions and the
 * bitmap sizes below rely on this.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ArcadeTest {

	private GameState game;
	private ConfigManager config;

	@Before
	public void setUp() {
		// Reset runs first so that the singletons fetched next are new ones, not those left by the
		// previous test.
		Game.reset();
		config = ConfigManager.getConfigManager(RuntimeEnvironment.getApplication());
		game = AppController.getAppController(RuntimeEnvironment.getApplication()).getGameState();
	}

	/** Character select, as after Start once the tutorial isn't forced. */
	private SelectPlayer pick(int buttonId) {
		// The tapped button either picks a fighter, and Travel is started, or is refused, and
		// nothing starts.
		SelectPlayer select = Game.open(SelectPlayer.class);
		select.findViewById(buttonId).performClick();
		return select;
	}

	@Test
	public void eachOpenFighterCanBePickedAndFliesToTheFirstOpponent() {
		// The two arrays are matched by index. General Jung is left out because he is locked below
		// the top skill level.
		int[] buttons = {R.id.buttonJinho, R.id.buttonEogan, R.id.buttonWalid, R.id.buttonBob,
				R.id.buttonBrian, R.id.buttonBeatriz, R.id.buttonBaatar, R.id.buttonParamjit,
				R.id.buttonGilles, R.id.buttonVince, R.id.buttonLars};
		Class<?>[] fighters = {JinHo.class, Eogan.class, Walid.class, BobMorris.class, Brian.class,
				Beatriz.class, Baatar.class, Paramjit.class, Gilles.class, Vince.class, Lars.class};
		for (int i = 0; i < buttons.length; i++) {
			SelectPlayer select = pick(buttons[i]);
			assertEquals(Travel.class, Game.nextScreen(select));
			assertEquals(fighters[i], game.getPlayer1().getClass());
			assertTrue(game.getPlayer1().isHuman());
			// Player 2 is the CPU and is of a different class from the fighter picked.
			assertNotEquals(fighters[i], game.getPlayer2().getClass());
			assertFalse(game.getPlayer2().isHuman());
		}
	}

	@Test
	public void generalJungIsRefusedBelowTheTopSkillLevelAndPickedAtIt() {
		// At the default skill the Jung button gets a colour filter and plays the block sound. No
		// screen starts and player 1 stays unset.
		SelectPlayer select = pick(R.id.buttonJung);
		assertNotNull(((ImageButton) select.findViewById(R.id.buttonJung)).getColorFilter());
		assertTrue(Game.played(R.raw.sfxblock));
		assertNull(shadowOf(select).getNextStartedActivity());
		assertNull(game.getPlayer1());

		// At MAX_SKILL_LEVEL a new select screen shows the button without a filter and accepts the
		// pick.
		config.setSkillLevel(ConfigManager.MAX_SKILL_LEVEL);
		select = pick(R.id.buttonJung);
		assertNull(((ImageButton) select.findViewById(R.id.buttonJung)).getColorFilter());
		assertEquals(Travel.class, Game.nextScreen(select));
		assertTrue(game.getPlayer1() instanceof GeneralJung);
	}

	@Test
	public void theAircraftFliesToTheOpponentsCountryThenVersusShows() throws InterruptedException {
		pick(R.id.buttonBrian);
		Travel travel = Game.open(Travel.class);
		assertTrue(Game.played(R.raw.sfxaircraft));

		// The map view's position vector is read by reflection. It is then polled for up to a
		// minute while the animation's timer thread moves it.
		VectorFloat aircraft = (VectorFloat) Game.get(travel.findViewById(R.id.travelView), "aircraftPositionOnMap");
		VectorFloat destination = CountryManager.get(game.getPlayer2().getCountryFlagResourceId(), travel).getPositionOnMap();
		long end = System.currentTimeMillis() + 60000;
		while (!aircraft.equals(destination) && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		// The extra 100 ms gives the timer thread time to post the arrival. The posted finish runs
		// only when Game.await idles the main looper.
		Thread.sleep(100);
		// The arrival leaves the screen on the UI thread, not on the animation's timer thread.
		assertFalse(travel.isFinishing());
		Game.await("the flight's end", travel::isFinishing);
		assertTrue(aircraft.equals(destination));
		assertEquals(ShowVersus.class, Game.nextScreen(travel));

		travel = Game.open(Travel.class);
		// A tap on the map skips the flight and leaves at once.
		travel.findViewById(R.id.travelView).performClick();
		assertTrue(travel.isFinishing());
		assertEquals(ShowVersus.class, Game.nextScreen(travel));
	}

	/**
	 * Picks Brian, opens the versus screen and ends its music by hand. The music's completion
	 * listener is what moves the game on to Fight.
	 */
	private Fight startFight() {
		pick(R.id.buttonBrian);
		ShowVersus versus = Game.open(ShowVersus.class);
		assertEquals(View.VISIBLE, versus.findViewById(R.id.textViewVs).getVisibility());
		shadowOf(Game.music()).invokeCompletionListener();
		assertEquals(Fight.class, Game.nextScreen(versus));
		return Game.open(Fight.class);
	}

	private static void touch(View view, int action, float x) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 300, 0));
	}

	/** Two fingers, ids 0 and 1, at x0 and x1; the action's finger is the one at actionIndex. */
	private static void touch(View view, int action, int actionIndex, float x0, float x1) {
		// Each finger's id is set to its index, so id 0 stays at x0 and id 1 at x1 from one call
		// to the next.
		MotionEvent.PointerProperties[] fingers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
		MotionEvent.PointerCoords[] places = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
		float[] xs = {x0, x1};
		for (int i = 0; i < 2; i++) {
			fingers[i].id = i;
			places[i].x = xs[i];
			places[i].y = 300;
		}
		long now = SystemClock.uptimeMillis();
		// The acting finger's index goes into the high bits of the action. The remaining arguments
		// mean no meta or button state, precision 1, device 0, no edge flags, source 0 and flags
		// 0.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action | (actionIndex << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
				2, fingers, places, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	@Test
	public void inTheFightTheLeftHandWalksTheRightHandAttacksAndTheCpuFightsBack() {
		// The CPU attacks more often at a higher skill; the game runs faster.
		config.setSkillLevel(ConfigManager.MAX_SKILL_LEVEL);
		config.setGameSpeed(5);
		Fight fight = startFight();
		View fightView = fight.findViewById(R.id.fightView);
		Character player1 = game.getPlayer1();
		float start = player1.getX();

		// A drag from 500 to 700 lies on the right side of the 800-pixel screen, and it switches
		// player 1 into attack mode.
		touch(fightView, MotionEvent.ACTION_DOWN, 500);
		touch(fightView, MotionEvent.ACTION_MOVE, 700);
		assertTrue(player1.isAttackMode());
		touch(fightView, MotionEvent.ACTION_UP, 700);

		// The right thumb lifts and comes down again while the left one is held: the new right
		// origin is where it came down.
		touch(fightView, MotionEvent.ACTION_DOWN, 600);
		// Finger 0 goes down at 600 on the right and finger 1 at 100 on the left. Finger 0 then
		// lifts and lands again at 650. The right origin must follow it to 650 while the left
		// origin stays at 100.
		touch(fightView, MotionEvent.ACTION_POINTER_DOWN, 1, 600, 100);
		touch(fightView, MotionEvent.ACTION_POINTER_UP, 0, 600, 100);
		touch(fightView, MotionEvent.ACTION_POINTER_DOWN, 0, 650, 100);
		assertEquals(650, TouchInputManager.getLatestTouchInputManager().getRightTouchDownPosition().x, 0);
		assertEquals(100, TouchInputManager.getLatestTouchInputManager().getLeftTouchDownPosition().x, 0);
		touch(fightView, MotionEvent.ACTION_UP, 100);

		// The left hand stays on, walking player 1 up to the CPU.
		touch(fightView, MotionEvent.ACTION_DOWN, 100);
		touch(fightView, MotionEvent.ACTION_MOVE, 300);
		// The left-hand drag from 100 to 300 is held while the game loop moves player 1 past its
		// starting x plus 1.
		Game.await("player 1 to walk", () -> player1.getX() > start + 1);
		// Health below 1 is the sign used here that the CPU has landed a hit.
		Game.await("the CPU to hit player 1", () -> player1.getHealth() < 1);
		touch(fightView, MotionEvent.ACTION_UP, 300);

		// The fight view is drawn into a bitmap the size of the screen. Each half, starting at x 0
		// and x 400, is then searched for the yellow rgb(255, 204, 0) health bar in the top 40
		// rows and for white name text in the next 40.
		Bitmap screen = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
		fightView.draw(new Canvas(screen));
		for (int left : new int[] {0, 400}) {
			assertTrue("health bar", has(screen, left, 0, Color.rgb(255, 204, 0)));
			assertTrue("name", has(screen, left, 40, Color.WHITE));
		}
	}

	/** Whether a colour shows in a 400 by 40 pixel strip of the screen. */
	private static boolean has(Bitmap screen, int left, int top, int colour) {
		// Scans 400 × 40 = 16,000 pixels and needs an exact ARGB match, full alpha included.
		for (int x = left; x < left + 400; x++) {
			for (int y = top; y < top + 40; y++) {
				if (screen.getPixel(x, y) == colour) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void backOpensOptionsAndLeavingTheAppPausesTheFight() {
		// The arcade path sets up the players, and that fight is then finished so that its game
		// loop ends. The controller's own Fight, which is needed to drive pause, then runs with
		// the same players.
		ActivityController<Fight> controller = Robolectric.buildActivity(Fight.class);
		startFight().finish();
		Fight fight = controller.setup().get();

		fight.onBackPressed();
		assertEquals(Options.class, Game.nextScreen(fight));

		// Pausing through the lifecycle puts the fight in its paused state and shows the HUD
		// message.
		controller.pause();
		assertTrue(fight.isPaused());
		HudMessage message = fight.findViewById(R.id.hudMessage);
		assertEquals(View.VISIBLE, message.getVisibility());

		// hide takes effect only on the next draw, so the view is drawn into a bitmap first. show
		// is posted and needs the main looper to run.
		message.hide();
		message.draw(new Canvas(Bitmap.createBitmap(800, 100, Bitmap.Config.ARGB_8888)));
		assertEquals(View.INVISIBLE, message.getVisibility());
		message.show();
		ShadowLooper.idleMainLooper();
		assertEquals(View.VISIBLE, message.getVisibility());
	}

	/** Plays a battle's rounds in the running fight: each loser's health drops to zero. */
	private void win(Fight fight, Character winner, Character loser, int rounds) {
		for (int round = 1; round <= rounds; round++) {
			// After round n the round count must equal n. The final copy lets the lambda read it.
			final int wins = round;
			// A new round has started once the loser stands again.
			Game.await("round " + round + "'s start", () -> loser.getHealth() > 0);
			loser.setHealth(0);
			Game.await("round " + round, () -> game.isVictorious(winner) && game.getRoundCount() == wins);
		}
		Game.await("the battle's end", () -> !fight.isRunning());
	}

	/**
	 * An ImageView keeps no resource id. Which picture it shows is therefore checked by comparing
	 * the centre pixel of its bitmap with the centre pixel of the decoded resource.
	 */
	private static int centre(ImageView portrait) {
		Bitmap bitmap = ((BitmapDrawable) portrait.getDrawable()).getBitmap();
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	private static int centre(int drawableId) {
		Bitmap bitmap = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawableId);
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	@Test
	public void twoRoundWinsShowTheLosersDefeatThenTheNextOpponentsTravel() {
		config.setGameSpeed(5);
		Fight fight = startFight();
		Character beaten = game.getPlayer2();
		win(fight, game.getPlayer1(), beaten, 2);
		assertEquals(ShowVersus.class, Game.nextScreen(fight));

		ShowVersus versus = Game.open(ShowVersus.class);
		// After a battle the VS text is hidden, unlike before one.
		assertEquals(View.INVISIBLE, versus.findViewById(R.id.textViewVs).getVisibility());
		// The beaten CPU's defeat portrait shows in the second slot.
		assertEquals(centre(beaten.getPortraitDefeatResourceId()), centre((ImageView) versus.findViewById(R.id.portrait2)));

		// A tap on the background moves on to the flight to a new opponent of another class.
		versus.findViewById(R.id.backgroundImageVersus).performClick();
		assertEquals(Travel.class, Game.nextScreen(versus));
		assertNotEquals(beaten.getClass(), game.getPlayer2().getClass());
	}

	@Test
	public void aLossLeadsToContinueWhichCountsDownAndGoesBackToCharacterSelect() {
		config.setGameSpeed(5);
		Fight fight = startFight();
		Character winner = game.getPlayer2();
		win(fight, winner, game.getPlayer1(), 2);

		ShowVersus versus = Game.open(ShowVersus.class);
		assertEquals(centre(game.getPlayer1().getPortraitDefeatResourceId()), centre((ImageView) versus.findViewById(R.id.portrait1)));
		// Player 2's name line ends with the winner's victory speech.
		assertTrue(((TextView) versus.findViewById(R.id.player2Name)).getText().toString().endsWith(winner.getVictorySpeech()));
		// Back after a lost battle leads to Continue.
		versus.onBackPressed();
		assertEquals(Continue.class, Game.nextScreen(versus));

		Continue next = Game.open(Continue.class);
		Counter counter = next.findViewById(R.id.continueRemaningSeconds);
		Canvas screen = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
		// Each poll draws the counter, because Counter copies its timer-set value into the text
		// only during onDraw. The wait ends once the text reads 8.
		Game.await("the countdown", () -> {
			counter.draw(screen);
			return "8".contentEquals(counter.getText());
		});
		next.findViewById(R.id.continueButton).performClick();
		assertEquals(SelectPlayer.class, Game.nextScreen(next));
	}

	@Test
	public void runningOutOfTimeOnContinueGoesToTheTitleScreen() {
		pick(R.id.buttonBrian);
		ActivityController<Continue> controller = Robolectric.buildActivity(Continue.class).setup();
		Continue next = controller.get();
		// The countdown holds while the screen is paused, so it is run here tick by tick.
		controller.pause();
		while (!next.isFinishing()) {
			// Each call is one tick of the countdown. Ticks continue until the screen finishes by
			// itself.
			next.updateCountDown();
		}
		assertEquals(TitleScreen.class, Game.nextScreen(next));

		// Continue also shows with no fighter picked; back still ends the game.
		game.setPlayer1(null);
		next = Game.open(Continue.class);
		next.onBackPressed();
		assertEquals(TitleScreen.class, Game.nextScreen(next));
	}

	@Test
	public void beatingEveryOpponentLeadsToTheEndingThenTheTitleScreen() {
		pick(R.id.buttonBrian);
		int opponents = 0;
		while (true) {
			opponents++;
			// Two round wins for player 1 are recorded directly instead of fighting, and
			// ShowVersus treats them as a won battle.
			game.setWinRound(game.getPlayer1());
			game.setWinRound(game.getPlayer1());
			ShowVersus versus = Game.open(ShowVersus.class);
			versus.onBackPressed();
			Class<?> next = Game.nextScreen(versus);
			// Travel means another opponent is left. Any other screen must be the Ending.
			if (next != Travel.class) {
				assertEquals(Ending.class, next);
				break;
			}
		}
		// The counter includes the last battle, so with Brian picked, eleven won battles lead to
		// the Ending.
		assertEquals(11, opponents);

		Ending ending = Game.open(Ending.class);
		ending.findViewById(R.id.backgroundImageEnding).performClick();
		assertEquals(TitleScreen.class, Game.nextScreen(ending));
	}
}
