/*
 * Versus screen shown both before a battle and after it, with GameState.isBattleFinished telling
 * the two cases apart. That flag picks the music track and whether the VS label shows. Each
 * player's normal or defeated portrait is chosen by health, with player 2's passed through
 * ImageHelper.reverseImageBitmap. Player 2's victory speech is added when player 2 has won; in
 * CPU-vs-CPU mode the winner's label shows a skill-balancing figure instead. Music completion, a
 * tap on the background and Back all lead to startNextActivity, which finishes this screen and
 * routes to Fight, Continue, Ending or Travel while advancing the CPU opponent list.
 */
package fighting.game;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import fighting.game.config.ConfigManager;
import fighting.game.controllers.AppController;
import fighting.game.models.GameState;
import fighting.game.models.characters.Character;
import fighting.game.views.ImageHelper;

import java.util.Random;

public class ShowVersus extends ImmersiveActivity implements
		MediaPlayer.OnCompletionListener, View.OnClickListener {

	private TextView player1Name;
	private TextView player2Name;

	private ImageView portrait1;
	private ImageView portrait2;

	private TextView textViewVs;

	private ImageView backgroundImage;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_show_versus);
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

		this.getWindow().setWindowAnimations(0);
	}

	@Override
	protected void onPostCreate(final Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		this.portrait1 = (ImageView) this.findViewById(R.id.portrait1);
		this.portrait2 = (ImageView) this.findViewById(R.id.portrait2);

		this.player1Name = (TextView) this.findViewById(R.id.player1Name);
		this.player2Name = (TextView) this.findViewById(R.id.player2Name);

		this.textViewVs = (TextView) this.findViewById(R.id.textViewVs);

		this.backgroundImage = (ImageView) this
				.findViewById(R.id.backgroundImageVersus);

		final boolean isCpuVsCpuMode = ConfigManager.getConfigManager(this)
				.isCpuVsCpu();

		final GameState gameState = AppController.getAppController(this)
				.getGameState();

		if (gameState.isBattleFinished()) {
			AppController.getAppController(this).getMusicManager()
					.play(this, R.raw.mafter, false);
			// INVISIBLE rather than GONE keeps the label's space in the layout after a battle.
			this.textViewVs.setVisibility(View.INVISIBLE);
		} else {
			AppController.getAppController(this).getMusicManager()
					.play(this, R.raw.mversus, false);
			this.textViewVs.setVisibility(View.VISIBLE);
		}

		this.backgroundImage.setOnClickListener(this);

		if (gameState.getPlayer1() != null) {
			// Health of 0 or less selects the defeat portrait, so a fighter knocked out in the
			// last battle shows as defeated.
			if (gameState.getPlayer1().getHealth() > 0) {
				this.portrait1.setImageResource(gameState.getPlayer1()
						.getPortraitResourceId());
			} else {
				this.portrait1.setImageResource(gameState.getPlayer1()
						.getPortraitDefeatResourceId());
			}

			this.player1Name
					.setText(gameState.getPlayer1().getName());
		}

		if (gameState.getPlayer2() != null) {
			if (gameState.getPlayer2().getHealth() > 0) {
				this.portrait2.setImageBitmap(ImageHelper.reverseImageBitmap(
						this, gameState.getPlayer2().getPortraitResourceId()));
			} else {
				this.portrait2.setImageBitmap(ImageHelper.reverseImageBitmap(
						this, gameState.getPlayer2()
								.getPortraitDefeatResourceId()));
			}

			if (gameState.isBattleFinished()
					&& gameState.isVictorious(gameState.getPlayer2())) {
				this.player2Name.setText(gameState.getPlayer2().getName()
						+ "\r\n\r\n"
						+ gameState.getPlayer2().getVictorySpeech());
			} else {
				this.player2Name.setText(gameState.getPlayer2().getName());
			}

			// In CPU-vs-CPU mode the winner's name label is overwritten with its latest skill
			// adjustment, which replaces the victory speech set above when player 2 won.
			if (isCpuVsCpuMode) {
				if (gameState.isVictorious(gameState.getPlayer1())) {
					this.player1Name.setText(Float.toString(gameState
							.getPlayer1()
							.getLatestSkillAdjustmentForBalancingByStats()));
				} else if (gameState.isVictorious(gameState.getPlayer2())) {
					this.player2Name.setText(Float.toString(gameState
							.getPlayer2()
							.getLatestSkillAdjustmentForBalancingByStats()));
				}
			}
		}

		// The listener is registered after play is called. When the track completes, onCompletion
		// moves on to the next screen.
		AppController.getAppController(this).getMusicManager()
				.setOnCompletionListener(this);
	}

	@Override
	public void onBackPressed() {
		// startNextActivity finishes this activity first, so this isFinishing check lets only the
		// first of Back, a tap or the music ending take effect.
		if (!this.isFinishing()) {
			this.startNextActivity();
		}
	}

	@Override
	public void onCompletion(final MediaPlayer arg0) {
		if (!this.isFinishing()) {
			this.startNextActivity();
		}
	}

	private void startNextActivity() {
		this.finish();

		final GameState gameState = AppController.getAppController(this)
				.getGameState();

		if (gameState.isBattleFinished()) {
			final Character player = gameState.getPlayer1();
			// A human player 1 who lost goes to Continue. A non-human player 1 keeps going through
			// the opponent list even after a loss.
			if (!gameState.isVictorious(player) && player.isHuman()) {
				// player 1 (human) lost; go to game over
				this.startActivity(new Intent(this, Continue.class));
			} else {
				// Player 2 is passed to beatRemoveCpuAdversary before the next opponent is
				// requested; a null result means no opponent is left.
				gameState.beatRemoveCpuAdversary(gameState.getPlayer2());
				final Character nextCpu = gameState
						.getNextUndefeatedCpuAdversary(player);
				if (nextCpu == null) {
					// player won all matches; return to beginning
					gameState.resetCpuToBeatList(new Random(), this);

					this.startActivity(new Intent(this, Ending.class));
				} else {
					gameState.setPlayer2(nextCpu);

					// This follows the same order as SelectPlayer: set player 2, start the battle,
					// then go to Travel.
					gameState.startNewBattle(this);

					this.startActivity(new Intent(this, Travel.class));
				}
			}
		} else {
			// Before the battle, this screen leads into Fight.
			this.startActivity(new Intent(this, Fight.class));
		}
	}

	@Override
	public void onClick(final View v) {
		if (!this.isFinishing()) {
			this.startNextActivity();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		AppController.getAppController(this).getMusicManager().pause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		AppController.getAppController(this).getMusicManager().resume();
	}
}
