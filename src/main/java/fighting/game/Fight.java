/*
 * Runs a fight screen: it sets up the level's background and ground layers, the sprite view and
 * touch input. It then drives the game from a background loop thread that calls
 * AppController.update with the elapsed time and asks the sprite view to redraw. A static
 * reference to the latest instance lets a new fight finish the old one. The static thread
 * reference lets the new loop start only after the old loop has exited. The viewport is recomputed
 * whenever the configuration changes.
 */
package fighting.game;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Display;
import android.view.View;

import fighting.game.config.ConfigManager;
import fighting.game.controllers.AppController;
import fighting.game.controllers.input.TouchInputManager;
import fighting.game.models.GameState;
import fighting.game.models.levels.Level;
import fighting.game.models.tutorial.TutorialManager;
import fighting.game.views.HudMessage;
import fighting.game.views.SpriteView;
import fighting.game.views.ViewPort;
import fighting.game.views.layers.BackgroundView;
import fighting.game.views.layers.GroundView;

public class Fight extends ImmersiveActivity implements MediaPlayer.OnCompletionListener {
	/**
	 * Finishing an older instance sets its isRunning to false, which ends that instance's loop
	 * thread.
	 */
	private static Fight latestActivity = null;
	private static Thread mainLoopThread;

	private SpriteView spriteView;
	private BackgroundView levelBackgroundView;
	private GroundView groundView;
	private ViewPort viewPort;
	private TouchInputManager touchInputManager;
	private Level currentLevel;
	private HudMessage hudMessage;
	private GameState gameState;

	/**
	 * Written by the UI thread and read by the loop thread, hence volatile.
	 */
	private volatile boolean isRunning = true;
	private boolean isPaused = false;
	private float currentGameSpeedMultiplicator;
	private boolean isCpuVsCpuMode = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if (latestActivity != null && !latestActivity.isFinishing())
			latestActivity.finish();

		latestActivity = this;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fight);

		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		getWindow().setWindowAnimations(0);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		gameState = AppController.getAppController(this).getGameState();
		currentLevel = gameState.getCurrentLevel();

		levelBackgroundView = (BackgroundView) findViewById(R.id.levelBackgroundView);
		groundView = (GroundView) findViewById(R.id.levelGroundView);
		
		// With no level, neither music nor layer images are set up.
		if (currentLevel != null) {
			AppController.getAppController(this).getMusicManager()
					.play(this, currentLevel.getMusicId(), true);

			levelBackgroundView
					.setImageResource(gameState.getPlayer2().getBackgroundResource(),
							currentLevel.getHorizonYPixelsPositionFromBottom(), currentLevel);

			groundView
					.setImageResource(gameState.getPlayer2().getBackgroundResource(),
							currentLevel.getHorizonYPixelsPositionFromBottom(), currentLevel);
		}

		spriteView = (SpriteView) findViewById(R.id.fightView);
		spriteView.setBackgroundView(levelBackgroundView,groundView);

		hudMessage = (HudMessage) findViewById(R.id.hudMessage);

		// Tutorial mode shows the current mission's title and instructions in the HUD.
		if (gameState.isTutorialMode()) {
			hudMessage.setValue(TutorialManager.getCurrentMission().getTitle() + ":\r\n"
					+ TutorialManager.getCurrentMission().getInstructions());
			hudMessage.setVisibility(View.VISIBLE);
		} else
			hudMessage.setVisibility(View.GONE);

		setViewPort();

		// Created after setViewPort, so the viewport exists. Later rotations update that same
		// object through set, so this input manager sees the new size.
		touchInputManager = new TouchInputManager(viewPort, gameState);
		spriteView.setOnTouchListener(touchInputManager);

		// start main game loop
		startMainLoop();
	}

	private void startMainLoop() {
		isRunning = true;
		isPaused = false;

		isCpuVsCpuMode = ConfigManager.getConfigManager(this).isCpuVsCpu();
		currentGameSpeedMultiplicator = ConfigManager.getConfigManager(this).getGameSpeed();

		// start logic loop
		Runnable logicLoop = new Runnable() {

			@Override
			public void run() {
				AppController appController = AppController
						.getAppController(Fight.latestActivity);

				final long maxTimeBetweenFramesMS = 100;
				final long desiredTimeBetweenFrames = 16;// 1000 / 60;

				boolean evenNumber = true;
				long previousTime = 0;

				while (isRunning) {
					long currentTime = System.currentTimeMillis();
					// On the first pass previousTime is 0, so the interval is huge and gets
					// clamped to 100 ms.
					long timeBetweenFrames = currentTime - previousTime;

					previousTime = currentTime;
					// Clamping keeps one long stall from advancing the game by more than 100 ms
					// times the speed multiplier.
					if (timeBetweenFrames <= 0)
						timeBetweenFrames = 0;
					else if (timeBetweenFrames > maxTimeBetweenFramesMS)
						timeBetweenFrames = maxTimeBetweenFramesMS;

					// True when this pass came within the 16 ms target, about 60 frames per
					// second.
					AppController.IsMaxFrameRate = timeBetweenFrames <= desiredTimeBetweenFrames;

					if (!isPaused) {
						// For example, a 20 ms interval at speed 1.5 advances the game by 30 ms.
						appController.update(
								timeBetweenFrames * currentGameSpeedMultiplicator,
								evenNumber);

						// force sprite view to display new state
						spriteView.postInvalidate();
					}

					// Flips on every pass, paused or not, so update sees alternating frames.
					if (evenNumber)
						evenNumber = false;
					else
						evenNumber = true;

					// CPU-vs-CPU mode never sleeps and runs as fast as the device allows.
					if (!isCpuVsCpuMode) {
						// The measured interval includes the previous sleep. A 10 ms interval
						// gives a 6 ms sleep, and anything over 16 ms gives none.
						long timePastBetweenTwoFrames = desiredTimeBetweenFrames
								- timeBetweenFrames;

						try {
							Thread.sleep(Math.max(0, timePastBetweenTwoFrames));
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			}
		};

		// Polls every 50 ms until the previous instance's loop has noticed its isRunning is false,
		// so two loops never update the game at once.
		while (mainLoopThread != null && mainLoopThread.isAlive()) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		mainLoopThread = new Thread(logicLoop);
		mainLoopThread.start();
	}

	@Override
	public void onConfigurationChanged(Configuration onconfigurationChanged) {
		super.onConfigurationChanged(onconfigurationChanged);
		setViewPort();
	}

	public void setViewPort() {
		Display display = getWindowManager().getDefaultDisplay();
		Point displaySize = getDisplaySize(display);

		float viewPortWidth, viewPortHeight;
		int screenWidth = displaySize.x;
		int screenHeight = displaySize.y;

		// Landscape uses the whole screen. Portrait keeps the full width and uses a 4:3 height, so
		// 1080×1920 gives 1080×810.
		if (screenWidth > screenHeight) {
			viewPortWidth = screenWidth;
			viewPortHeight = screenHeight;
		} else {
			viewPortWidth = screenWidth;
			viewPortHeight = viewPortWidth * 3 / 4;
		}

		boolean landscapeMode = false;
		if (screenWidth > screenHeight) {
			landscapeMode = true;
		}

		float shadowSkew = currentLevel.getShadowSkew();
		float shadowWidthRatio = currentLevel.getShadowThicknessRatio();

		// The viewport is built once and updated in place afterwards, because the layers, sprite
		// view and input manager all hold this object.
		if (viewPort == null)
			viewPort = new ViewPort(viewPortWidth, viewPortHeight,
					currentLevel.getYOffsetInTiles(), shadowSkew, shadowWidthRatio, display);
		else
			viewPort.set(viewPortWidth, viewPortHeight, currentLevel.getYOffsetInTiles(),
					shadowSkew, shadowWidthRatio, display);

		levelBackgroundView.setViewPort(viewPort);
		groundView.setViewPort(viewPort);

		if (landscapeMode) {
			levelBackgroundView.setYBottom(15);
			groundView.setYBottom(15);
		} else {
			levelBackgroundView.setYBottom(17);
			groundView.setYBottom(17);
		}

		spriteView.setViewPort(viewPort);
	}

	@Override
	public void onBackPressed() {
		// Opens the options over the fight, and the resulting onPause pauses the game.
		startActivity(new Intent(this, Options.class));
	}

	@Override
	public void finish() {
		// Stops the loop thread before the activity goes away.
		isRunning = false;
		super.finish();
	}

	public void startNextActivity() {
		// Ends the loop without finishing this activity.
		isRunning = false;

		if (gameState.isTutorialMode())
			startActivity(new Intent(Fight.this, Tutorial.class));
		else
			startActivity(new Intent(Fight.this, ShowVersus.class));
	}

	public static Fight getLatestActivity() {
		return latestActivity;
	}

	public boolean isRunning() {
		return isRunning;
	}

	protected void onPause() {
		super.onPause();

		// In CPU-vs-CPU mode the fight keeps running while another screen is on top.
		if (!isCpuVsCpuMode)
			isPaused = true;

		// The HUD is shown whenever the screen pauses, whatever its state was before.
		HudMessage.getLatestHudMessage().setVisibility(View.VISIBLE);
		AppController.getAppController(this).getMusicManager().pause();
	}

	protected void onResume() {
		super.onResume();
		AppController.getAppController(this).getMusicManager().resume();
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		finishAttractModeGoBackToTitleScreen();
	}

	public void finishAttractModeGoBackToTitleScreen() {
		finish();
		startActivity(new Intent(this, TitleScreen.class));
	}

	/**
	 * Lets other code pause or resume the loop. While paused, the loop keeps timing but skips
	 * update and redraw.
	 */
	public void isPaused(boolean isPaused) {
		this.isPaused = isPaused;
	}

	public boolean isPaused() {
		return isPaused;
	}
}
