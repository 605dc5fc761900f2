/*
 * Settings screen that loads its controls' starting state from ConfigManager in onPostCreate and
 * writes each change back to it from the listener callbacks. What it shows depends on other
 * screens. With a running Fight it hides the tuning controls and offers End Game. Over a live
 * SelectPlayer it offers End Game beside the tuning controls. End Game finishes the open Fight,
 * SelectPlayer and TitleScreen activities through their static latestActivity references, resets
 * the CPU opponent list in GameState and starts a fresh TitleScreen. Its own static reference is
 * set in the constructor and cleared in finish and onBackPressed.
 */
package fighting.game;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import fighting.game.config.ConfigManager;
import fighting.game.controllers.AppController;
import fighting.game.models.GameState;

import java.util.Random;

public class Options extends Activity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {

	/**
	 * Exposed through getLatestActivity; it is null once this screen has finished or gone back.
	 */
	private static Options latestActivity = null;

	private Button buttonEndGame, buttonHowToPlay, buttonResetSkillLevel,
			buttonResetGameSpeed;
	private CheckBox checkBoxShowHowToPlay, checkBoxCpuVsCpu,
			checkBoxIsShowJoysticks;
	private SeekBar seekBarSkillLevel, seekBarGameSpeed;
	private TextView textViewSkillLevel, textViewGameSpeed;
	private LinearLayout skillLevelSection, gameSpeedSection;

	public Options() {
		Options.latestActivity = this;
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_options);
		// The hardware volume keys adjust the music stream while this screen is in front.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().setWindowAnimations(0);
	}

	@Override
	protected void onPostCreate(final Bundle savedInstanceState) {
		this.buttonEndGame = (Button) this.findViewById(R.id.endGameButton);
		this.buttonEndGame.setOnClickListener(this);
		// Sound effects are turned off on every button so the system click sound does not play
		// over the game's own sounds.
		this.buttonEndGame.setSoundEffectsEnabled(false);

		this.buttonHowToPlay = (Button) this.findViewById(R.id.howToPlayButton);
		this.buttonHowToPlay.setOnClickListener(this);
		this.buttonHowToPlay.setSoundEffectsEnabled(false);

		this.buttonResetSkillLevel = (Button) this
				.findViewById(R.id.buttonDefaultSkillLevel);
		this.buttonResetSkillLevel.setOnClickListener(this);
		this.buttonResetSkillLevel.setSoundEffectsEnabled(false);

		this.buttonResetGameSpeed = (Button) this
				.findViewById(R.id.buttonDefaultGameSpeed);
		this.buttonResetGameSpeed.setOnClickListener(this);
		this.buttonResetGameSpeed.setSoundEffectsEnabled(false);

		this.checkBoxShowHowToPlay = (CheckBox) this
				.findViewById(R.id.checkBoxShowHowToPlay);
		this.checkBoxShowHowToPlay.setOnCheckedChangeListener(this);

		this.checkBoxCpuVsCpu = (CheckBox) this.findViewById(R.id.checkBoxCpuVsCpu);
		this.checkBoxCpuVsCpu.setOnCheckedChangeListener(this);
		
		this.checkBoxIsShowJoysticks = (CheckBox) this.findViewById(R.id.checkBoxIsShowJoysticks);
		this.checkBoxIsShowJoysticks.setOnCheckedChangeListener(this);

		this.seekBarSkillLevel = (SeekBar) this
				.findViewById(R.id.seekBarSkillLevel);
		this.seekBarSkillLevel.setOnSeekBarChangeListener(this);
		// Skill progress is the stored skill level times 100, so the 0 to 100 range maps to 0.0 to
		// 1.0. onStopTrackingTouch narrows it further to 10 to 90.
		this.seekBarSkillLevel.setMax(100);

		this.seekBarGameSpeed = (SeekBar) this
				.findViewById(R.id.seekBarGameSpeed);
		this.seekBarGameSpeed.setOnSeekBarChangeListener(this);
		// Game speed progress is the stored speed times 10, so 0 to 20 covers speeds 0.0 to 2.0.
		// onStopTrackingTouch keeps it at 1 or more.
		this.seekBarGameSpeed.setMax(20);

		this.textViewSkillLevel = (TextView) this
				.findViewById(R.id.textViewSkillLevel);

		this.textViewGameSpeed = (TextView) this
				.findViewById(R.id.textViewGameSpeed);

		this.skillLevelSection = (LinearLayout) this
				.findViewById(R.id.skillLevelSection);

		this.gameSpeedSection = (LinearLayout) this
				.findViewById(R.id.gameSpeedSection);

		// The int cast truncates rather than rounds. A stored skill of 0.457 gives progress 45.
		this.seekBarSkillLevel.setProgress((int) (ConfigManager
				.getConfigManager(this).getSkillLevel() * 100));
		this.seekBarGameSpeed.setProgress((int) (ConfigManager
				.getConfigManager(this).getGameSpeed() * 10));
		// setChecked only fires onCheckedChanged when the state actually changes, and then it
		// writes the value just read straight back to ConfigManager.
		this.checkBoxShowHowToPlay.setChecked(ConfigManager
				.getConfigManager(this).isShowHowTo());
		this.checkBoxCpuVsCpu.setChecked(ConfigManager
				.getConfigManager(this).isCpuVsCpu());
		this.checkBoxIsShowJoysticks.setChecked(ConfigManager
				.getConfigManager(this).isShowJoysticks());

		// While a Fight is running, this branch hides the skill and speed labels and sections and
		// all three checkboxes. End Game stays visible next to How To Play.
		if (Fight.getLatestActivity() != null
				&& Fight.getLatestActivity().isRunning()) {
			this.buttonEndGame.setVisibility(View.VISIBLE);

			this.textViewSkillLevel.setVisibility(View.GONE);
			this.textViewGameSpeed.setVisibility(View.GONE);

			this.skillLevelSection.setVisibility(View.GONE);
			this.gameSpeedSection.setVisibility(View.GONE);

			this.checkBoxShowHowToPlay.setVisibility(View.GONE);
			this.checkBoxCpuVsCpu.setVisibility(View.GONE);
			this.checkBoxIsShowJoysticks.setVisibility(View.GONE);
		} else {
			// Over a live character select, End Game is the way back to the title screen.
			final SelectPlayer selectPlayer = SelectPlayer.getLatestActivity();
			// SelectPlayer never clears its static reference, so isFinishing is what tells a live
			// character select from a closed one.
			this.buttonEndGame.setVisibility(selectPlayer != null && !selectPlayer.isFinishing()
					? View.VISIBLE : View.GONE);

			this.textViewSkillLevel.setVisibility(View.VISIBLE);
			this.textViewGameSpeed.setVisibility(View.VISIBLE);

			this.skillLevelSection.setVisibility(View.VISIBLE);
			this.gameSpeedSection.setVisibility(View.VISIBLE);
			this.checkBoxIsShowJoysticks.setVisibility(View.VISIBLE);
			// The CPU-vs-CPU checkbox is hidden in both branches, so it cannot be toggled from
			// this screen.
			this.checkBoxCpuVsCpu.setVisibility(View.GONE);

			if (ConfigManager.getConfigManager(this).isForceTutorial(this)) {
				this.checkBoxShowHowToPlay.setVisibility(View.GONE);
			} else {
				this.checkBoxShowHowToPlay.setVisibility(View.VISIBLE);
			}
		}

		super.onPostCreate(savedInstanceState);
	}

	@Override
	public void onBackPressed() {
		// The static reference is cleared before the default back handling runs, as in finish.
		Options.latestActivity = null;

		super.onBackPressed();
	}

	@Override
	public void onCheckedChanged(final CompoundButton buttonView,
			final boolean isChecked) {
		if (buttonView == this.checkBoxShowHowToPlay) {
			// Each checkbox writes to ConfigManager on the change itself; there is no separate
			// save step.
			ConfigManager.getConfigManager(this).isShowHowTo(isChecked);
		}else if (buttonView == this.checkBoxCpuVsCpu) {
			ConfigManager.getConfigManager(this).isCpuVsCpu(isChecked);
		}else if (buttonView == this.checkBoxIsShowJoysticks) {
			ConfigManager.getConfigManager(this).isShowJoysticks(isChecked);
		}
	}

	@Override
	public void onClick(final View view) {
		if (view == this.buttonResetSkillLevel) {
			// The bar is moved to 15 directly, without going through onStopTrackingTouch, so the
			// stored value comes from AppController.DEFAULT_SKILL_LEVEL rather than from the bar.
			this.seekBarSkillLevel.setProgress(15);
			ConfigManager.getConfigManager(this).setSkillLevel(AppController.DEFAULT_SKILL_LEVEL);
		} else if (view == this.buttonResetGameSpeed) {
			// Under the times-10 mapping, progress 10 shows speed 1.0. The stored value comes from
			// AppController.DEFAULT_GAME_SPEED, not from the bar.
			this.seekBarGameSpeed.setProgress(10);
			ConfigManager.getConfigManager(this).setGameSpeed(AppController.DEFAULT_GAME_SPEED);
		} else if (view == this.buttonEndGame) {
			// Options finishes first. If neither a Fight nor a SelectPlayer exists, End Game does
			// nothing more than close this screen.
			this.finish();

			final Fight fight = Fight.getLatestActivity();
			final SelectPlayer selectPlayer = SelectPlayer.getLatestActivity();

			if (fight != null || selectPlayer != null) {
				if (fight != null) {
					fight.finish();
				}
				if (selectPlayer != null) {
					selectPlayer.finish();
				}
				// The existing TitleScreen is finished too, so the one started below replaces it
				// instead of stacking on top of it.
				final TitleScreen titleScreen = TitleScreen
						.getLatestActivity();
				if (titleScreen != null) {
					titleScreen.finish();
				}

				final GameState gameState = AppController.getAppController(
						this).getGameState();
				// Starting over gives a new opponent list, built with a new Random.
				gameState.resetCpuToBeatList(new Random(), this);

				this.startActivity(new Intent(this, TitleScreen.class));
			}
		} else if (view == this.buttonHowToPlay) {
			this.startActivity(new Intent(this, HowTo.class));
		}
	}

	@Override
	public void onProgressChanged(final SeekBar seekBar, final int progress,
			final boolean fromUser) {
	}

	@Override
	public void onStartTrackingTouch(final SeekBar seekBar) {
	}

	@Override
	public void finish() {
		Options.latestActivity = null;
		super.finish();
	}

	@Override
	public void onStopTrackingTouch(final SeekBar seekBar) {
		if (seekBar == this.seekBarSkillLevel) {
			// Snap to multiples of 5.
			final int roundedToMultiplesOfFive = Math.round(seekBar
					.getProgress() / 5f) * 5;
			seekBar.setProgress(roundedToMultiplesOfFive);

			if (this.seekBarSkillLevel.getProgress() > 90) {
				this.seekBarSkillLevel.setProgress(90);
			} else if (this.seekBarSkillLevel.getProgress() < 10) {
				this.seekBarSkillLevel.setProgress(10);
			}

			ConfigManager.getConfigManager(this).setSkillLevel(
					this.seekBarSkillLevel.getProgress() / 100f);
		} else if (seekBar == this.seekBarGameSpeed) {
			// The upper check matches setMax(20), giving at most speed 2.0. Progress 0 is raised
			// to 1, so the stored speed is never below 0.1.
			if (this.seekBarGameSpeed.getProgress() > 20) {
				this.seekBarGameSpeed.setProgress(20);
			} else if (this.seekBarGameSpeed.getProgress() < 1) {
				this.seekBarGameSpeed.setProgress(1);
			}

			ConfigManager.getConfigManager(this).setGameSpeed(
					this.seekBarGameSpeed.getProgress() / 10f);
		}
	}
	@Override
	protected void onPause() {
		super.onPause();

		// Music pauses while this screen is in the background and resumes in onResume; the other
		// screens use the same pair.
		AppController.getAppController(this).getMusicManager().pause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		AppController.getAppController(this).getMusicManager().resume();
	}

	public static Options getLatestActivity() {
		return Options.latestActivity;
	}
}
