/*
 * Character select screen. Each of the twelve portrait buttons builds the matching Character as
 * player 1; GameState then picks the first CPU opponent and starts the battle, and the screen
 * hands off to Travel. ConfigManager decides whether the final-boss button is greyed out and
 * refused, and whether player 1 is built for CPU-vs-CPU. A static reference lets Options detect
 * and finish this screen. A one-shot flag stops repeated taps from starting more than one battle.
 * Back opens Options instead of leaving, and the select music follows the activity's pause and
 * resume.
 */
package fighting.game;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import fighting.game.config.ConfigManager;
import fighting.game.controllers.AppController;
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

public class SelectPlayer extends ImmersiveActivity implements View.OnClickListener {

	/**
	 * Replaced on each onCreate and left set after finish, which is why Options tests isFinishing
	 * before treating it as live.
	 */
	private static SelectPlayer latestActivity = null;

	private ImageButton buttonJinHo, buttonParamjit, buttonLars,
			buttonEogan, buttonWalid, buttonBob, buttonBrian,

			buttonBeatriz, buttonBaatar, buttonGilles,

			buttonVince, buttonJung;

	/**
	 * Set on the first accepted selection and never reset in this instance. The activity finishes
	 * right after, so later taps do nothing.
	 */
	private boolean isSelectedPlayerAlready = false;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		// A new instance finishes any older one still running, so an earlier select screen does
		// not linger beneath it.
		if (SelectPlayer.latestActivity != null
				&& !SelectPlayer.latestActivity.isFinishing()) {
			SelectPlayer.latestActivity.finish();
		}
		SelectPlayer.latestActivity = this;

		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_select_player);
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		this.getWindow().setWindowAnimations(0);
	}

	@Override
	protected void onPostCreate(final Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		this.buttonJinHo = (ImageButton) this.findViewById(R.id.buttonJinho);
		this.buttonEogan = (ImageButton) this.findViewById(R.id.buttonEogan);
		this.buttonWalid = (ImageButton) this.findViewById(R.id.buttonWalid);
		this.buttonBob = (ImageButton) this.findViewById(R.id.buttonBob);
		this.buttonBrian = (ImageButton) this.findViewById(R.id.buttonBrian);
		this.buttonBeatriz = (ImageButton) this.findViewById(R.id.buttonBeatriz);
		this.buttonBaatar = (ImageButton) this.findViewById(R.id.buttonBaatar);
		this.buttonParamjit = (ImageButton) this.findViewById(R.id.buttonParamjit);
		this.buttonGilles = (ImageButton) this.findViewById(R.id.buttonGilles);
		this.buttonVince = (ImageButton) this.findViewById(R.id.buttonVince);
		this.buttonLars = (ImageButton) this.findViewById(R.id.buttonLars);
		this.buttonJung = (ImageButton) this.findViewById(R.id.buttonJung);

		// Grey out unavailable characters.
		this.greyOutUnavailableCharacters();

		// Listeners go on every button, the greyed-out one included; refusing the final boss
		// happens in onClick.
		this.buttonJinHo.setOnClickListener(this);
		this.buttonEogan.setOnClickListener(this);
		this.buttonWalid.setOnClickListener(this);
		this.buttonBob.setOnClickListener(this);
		this.buttonBrian.setOnClickListener(this);
		this.buttonBeatriz.setOnClickListener(this);
		this.buttonBaatar.setOnClickListener(this);
		this.buttonParamjit.setOnClickListener(this);
		this.buttonGilles.setOnClickListener(this);
		this.buttonVince.setOnClickListener(this);
		this.buttonLars.setOnClickListener(this);
		this.buttonJung.setOnClickListener(this);

		this.buttonJinHo.setSoundEffectsEnabled(false);
		this.buttonEogan.setSoundEffectsEnabled(false);
		this.buttonWalid.setSoundEffectsEnabled(false);
		this.buttonBob.setSoundEffectsEnabled(false);
		this.buttonBrian.setSoundEffectsEnabled(false);
		this.buttonBeatriz.setSoundEffectsEnabled(false);
		this.buttonBaatar.setSoundEffectsEnabled(false);
		this.buttonParamjit.setSoundEffectsEnabled(false);
		this.buttonGilles.setSoundEffectsEnabled(false);
		this.buttonVince.setSoundEffectsEnabled(false);
		this.buttonLars.setSoundEffectsEnabled(false);
		this.buttonJung.setSoundEffectsEnabled(false);

		// The third argument is true here, whereas ShowVersus passes false and waits for its track
		// to complete.
		AppController.getAppController(this).getMusicManager()
				.play(this, R.raw.mselect, true);
	}

	private void greyOutUnavailableCharacters() {
		final boolean isAllowPlayWithFinalBoss = ConfigManager
				.getConfigManager(this).isAllowPlayWithFinalBoss();

		// LightingColorFilter multiplies each RGB channel by 120/255, 176/255 and 209/255 and adds
		// 0, so the portrait is dimmed with a blue cast.
		final ColorFilter greyOut = new LightingColorFilter(Color.rgb(120, 176,
				209), 0);

		// Grey out characters based on game config.
		if (!isAllowPlayWithFinalBoss) {
			this.buttonJung.setColorFilter(greyOut);
		}
	}

	@Override
	public void onBackPressed() {
		// Back does not leave the screen. It opens Options over it, and Options offers End Game
		// because this instance is not finishing.
		this.startActivity(new Intent(this, Options.class));
	}

	@Override
	public void onClick(final View view) {
		final boolean isAllowPlayWithFinalBoss = ConfigManager
				.getConfigManager(this).isAllowPlayWithFinalBoss();

		// A refused final-boss tap only plays the block sound. It does not use up the one-shot
		// selection flag, so another character can still be picked.
		if (!isAllowPlayWithFinalBoss && (view == this.buttonJung)) {
			AppController.getAppController(this).getSoundManager().playBlock();
		} else if (!this.isSelectedPlayerAlready) {
			this.isSelectedPlayerAlready = true;

			AppController.getAppController(this).getSoundManager().playSelect();

			final GameState gameState = AppController.getAppController(this)
					.getGameState();

			final boolean isCpuVsCpuMode = ConfigManager.getConfigManager(this)
					.isCpuVsCpu();

			// Player 1's constructor gets false when CPU-vs-CPU is on and true otherwise.
			final Character player1;
			if (view == this.buttonJinHo) {
				player1 = new JinHo(!isCpuVsCpuMode, this);
			} else if (view == this.buttonEogan) {
				player1 = new Eogan(!isCpuVsCpuMode, this);
			} else if (view == this.buttonWalid) {
				player1 = new Walid(!isCpuVsCpuMode, this);
			} else if (view == this.buttonBob) {
				player1 = new BobMorris(!isCpuVsCpuMode, this);
			} else if (view == this.buttonBrian) {
				player1 = new Brian(!isCpuVsCpuMode, this);
			} else if (view == this.buttonBeatriz) {
				player1 = new Beatriz(!isCpuVsCpuMode, this);
			} else if (view == this.buttonBaatar) {
				player1 = new Baatar(!isCpuVsCpuMode, this);
			} else if (view == this.buttonParamjit) {
				player1 = new Paramjit(!isCpuVsCpuMode, this);
			} else if (view == this.buttonGilles) {
				player1 = new Gilles(!isCpuVsCpuMode, this);
			} else if (view == this.buttonVince) {
				player1 = new Vince(!isCpuVsCpuMode, this);
			} else if (view == this.buttonLars) {
				player1 = new Lars(!isCpuVsCpuMode, this);
            } else {
                // Any other view falls through to GeneralJung. This listener is registered only on
                // the twelve buttons, so this branch means buttonJung.
                player1 = new GeneralJung(!isCpuVsCpuMode, this);
            }

			gameState.setPlayer1(player1);

			// Choose first adversary (CPU).
			final Character cpu = gameState
					.getNextUndefeatedCpuAdversary(player1);
			// GameState picks the opponent based on player 1; both players are set before
			// startNewBattle runs.
			gameState.setPlayer2(cpu);

			gameState.startNewBattle(this);

			// Finishing before starting Travel keeps this screen off the back stack, though the
			// static reference still points here.
			this.finish();
			this.startActivity(new Intent(this, Travel.class));
		}
	}

	public static SelectPlayer getLatestActivity() {
		return SelectPlayer.latestActivity;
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
