package fighting.game;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import fighting.game.controllers.AppController;
import fighting.game.models.GameState;
import fighting.game.models.tutorial.TutorialManager;

public class HowTo extends ImmersiveActivity implements View.OnClickListener {
	private Button buttonHowToOk;
	private Button buttonHowDoTheTutorial;
	private ImageView imageViewInstructions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.activity_how_to);

		imageViewInstructions = (ImageView) findViewById(R.id.image_view_instructions);

		buttonHowToOk = (Button) findViewById(R.id.button_how_to_ok);
		buttonHowDoTheTutorial = (Button) findViewById(R.id.button_how_to_do_the_tutorial);

		// Are we coming from Options?
		Options options = Options.getLatestActivity();
		// Only a live Options instance counts, because the static reference can outlive a finished
		// one.
		if (options == null || options.isFinishing()) {
			// No.
		} else {
			// Yes. Display "Got It (Easy Mode) button.
			buttonHowToOk.setText(getResources().getString(R.string.got_it_easy));
		}

		// These buttons should not play a sound.
		buttonHowToOk.setSoundEffectsEnabled(false);
		buttonHowDoTheTutorial.setSoundEffectsEnabled(false);

		buttonHowToOk.setOnClickListener(this);
		buttonHowDoTheTutorial.setOnClickListener(this);

		// Set the portrait or landscape image accordingly.
		setViewPort();
	}

	@Override
	public void onClick(View v) {
		if (v == buttonHowDoTheTutorial) {
			// Finishing Options here as well means returning from the tutorial does not land back
			// on a stale Options screen.
			finish();

			// Was the activity coming from Options?
			Options options = Options.getLatestActivity();
			if (options == null || options.isFinishing()) {
				// No.
			} else {
				// Yes. Close the Options activity as well.
				options.finish();
			}

			// Set the game state to Tutorial mode.
			GameState gameState = AppController.getAppController(this).getGameState();
			gameState.isTutorialMode(true);
			
			// Has the tutorial mission started?
			if (TutorialManager.getCurrentMission() == null) {
				// No. Start at the beginning.
				TutorialManager.setCurrentMissionIndex(0);
			}

			startActivity(new Intent(this, Tutorial.class));
		} else {
			// The OK button behaves exactly like back, so both share the Options check below.
			onBackPressed();
		}
	}

	@Override
	public void onBackPressed() {
		finish();

		// Was the activity coming from Options?
		Options options = Options.getLatestActivity();
		// When opened from Options, closing this screen reveals Options. Otherwise no screen is
		// underneath, so player selection is started explicitly.
		if (options == null || options.isFinishing()) {
			// No.
			startActivity(new Intent(this, SelectPlayer.class));
		} else {
			// Yes.
			// Do nothing. The Options activity is still open.
		}
	}

	@Override
	public void onConfigurationChanged(Configuration onconfigurationChanged) {
		super.onConfigurationChanged(onconfigurationChanged);

		// Set the portrait or landscape image accordingly.
		setViewPort();
	}

	private void setViewPort() {
		Display display = getWindowManager().getDefaultDisplay();
		Point displaySize = getDisplaySize(display);

		// are we in landscape screen mode?
		if (displaySize.x > displaySize.y) {
			imageViewInstructions.setImageResource(R.drawable.howtolandscape);
		} else { // portrait mode
			imageViewInstructions.setImageResource(R.drawable.howtoportrait);
		}
	}

}
