/*
 * Shows the ending image with its looping music. A tap on the image or the back key finishes the
 * screen and opens the title screen. Music is paused and resumed with the activity's lifecycle.
 */
package fighting.game;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import fighting.game.controllers.AppController;

public class Ending extends Activity implements View.OnClickListener {

	private ImageView backgroundImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ending);

		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		getWindow().setWindowAnimations(0);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		AppController.getAppController(this).getMusicManager().play(this, R.raw.mending, true);

		backgroundImage = (ImageView) findViewById(R.id.backgroundImageEnding);
		backgroundImage.setOnClickListener(this);
	}

	@Override
	public void onBackPressed() {
		// Skips a second tap or back press once the screen is already closing, so the title screen
		// is not started twice.
		if (!this.isFinishing()) {
			this.finish();
			startActivity(new Intent(Ending.this, TitleScreen.class));
		}
	}

	@Override
	public void onClick(View v) {
		// A tap on the background behaves exactly like the back key.
		onBackPressed();
	}

	protected void onPause() {
		super.onPause();
		AppController.getAppController(this).getMusicManager().pause();
	}

	protected void onResume() {
		super.onResume();
		AppController.getAppController(this).getMusicManager().resume();
	}

}
