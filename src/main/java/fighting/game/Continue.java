/*
 * Shows a continue screen with a countdown over the defeated player's portrait. The timer thread
 * decrements the count every 1.5 seconds, skipping ticks while the screen is paused. When the
 * count drops below zero, or on back, gameOver resets the CPU opponents and opens the title
 * screen. A tap on the button opens player selection instead. Both exits cancel the timer and
 * finish the screen first, so only one of them takes effect.
 */
package fighting.game;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import fighting.game.controllers.AppController;
import fighting.game.models.GameState;
import fighting.game.views.Counter;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class Continue extends Activity implements View.OnClickListener {

	/**
	 * Starts at 10 and is decremented before display, so the first tick shows 9.
	 */
	private int countDownValue = 10;
	private Counter remainingSeconds;
	private ImageView portrait;
	private Button continueButton;
	private Timer timer;
	private boolean isPaused = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_continue);

		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		getWindow().setWindowAnimations(0);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		AppController.getAppController(this).getMusicManager().play(this, R.raw.mcontinue, true);

		remainingSeconds = (Counter) findViewById(R.id.continueRemaningSeconds);
		portrait = (ImageView) findViewById(R.id.continuePortrait);
		continueButton = (Button) findViewById(R.id.continueButton);
		continueButton.setSoundEffectsEnabled(false);
		continueButton.setOnClickListener(this);

		GameState gs = AppController.getAppController(this).getGameState();

		// set player portrait in background
		if (gs.getPlayer1() != null)
			portrait.setImageResource(gs.getPlayer1().getPortraitDefeatResourceId());

		// count down timer
		timer = new Timer();
		// The first tick runs at once (delay 0), then every 1500 ms. The screen shows 9, 8 … 0,
		// and the eleventh tick, about 15 s in, calls gameOver.
		timer.scheduleAtFixedRate(new TimerTask() {

			@Override
			public void run() {
				// While paused the timer keeps firing, but the count does not advance.
				if (!isPaused)
					updateCountDown();
			}
		}, 0, 1500);
	}

	@Override
	public void onBackPressed() {
		if (!this.isFinishing())
			gameOver();
	}

	public void updateCountDown() {
		countDownValue--;
		if (countDownValue < 0)
			gameOver();
		else {
			AppController.getAppController(this).getSoundManager().playSfxCountdown();
			remainingSeconds.setValue(countDownValue);
		}
	}

	/**
	 * Synchronized with onClick, so the last tick and a tap or back cannot both leave the screen.
	 */
	private synchronized void gameOver() {
		// Guards against a second call after a tap, back or earlier tick has already finished the
		// screen.
		if (this.isFinishing())
			return;
		// cancel the timer
		timer.cancel();

		finish();

		GameState gs = AppController.getAppController(this).getGameState();

		// play defeat sound 
		if (gs.getPlayer1() != null)
			AppController.getAppController(this).getSoundManager().playSfxDefeat(gs.getPlayer1()
					.getGender());

		// reset game
		gs.resetCpuToBeatList(new Random(), this);

		// start title screen
		startActivity(new Intent(this, TitleScreen.class));
	}

	@Override
	public synchronized void onClick(View v) {
		// The isFinishing check keeps a tap that arrives after gameOver from also opening player
		// selection.
		if (!this.isFinishing()) {
			timer.cancel();

			finish();
			AppController.getAppController(this).getSoundManager().playSfxCymbal();

			startActivity(new Intent(this, SelectPlayer.class));
		}
	}

	/**
	 * The flag set here is read by the timer thread to hold the countdown.
	 */
	protected void onPause() {
		super.onPause();
		this.isPaused = true;
		AppController.getAppController(this).getMusicManager().pause();
	}

	protected void onResume() {
		super.onResume();
		this.isPaused = false;
		AppController.getAppController(this).getMusicManager().resume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A screen destroyed without a tap or game over, e.g. on rotation, stops its countdown.
		timer.cancel();
	}

}
