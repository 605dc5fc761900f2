/*
 * Transition screen that animates a trip from player 1's country to player 2's and then opens the
 * versus screen. Both countries are looked up from the flag resource ids of the players held in
 * the shared game state. A tap on the view and the back key both call startNextActivity, which
 * cancels the animation, finishes this activity and starts ShowVersus. The isFinishing check makes
 * a second tap or back press do nothing.
 */
package fighting.game;

import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;

import fighting.game.controllers.AppController;
import fighting.game.models.GameState;
import fighting.game.models.countries.Country;
import fighting.game.models.countries.CountryManager;
import fighting.game.views.TravelView;

public class Travel extends ImmersiveActivity implements View.OnClickListener 
{

	private TravelView travelView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_travel);
		
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		//Wipe Animation
        this.getWindow().setWindowAnimations(0);
	}
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState) 
	{
		super.onPostCreate(savedInstanceState);
		
		travelView = (TravelView)  findViewById(R.id.travelView);
		travelView.setOnClickListener(this);
		
		//Load Players and countries image
		GameState gameState = AppController.getAppController(this).getGameState();	
		Country fromCoutry	= CountryManager.get(gameState.getPlayer1().getCountryFlagResourceId(),this);
		Country toCountry	= CountryManager.get(gameState.getPlayer2().getCountryFlagResourceId(),this);
				
		// The viewport is set before the animation starts, so the first frames use the current
		// screen size.
		travelView.setViewPort(this);
		travelView.startAnimation(fromCoutry, toCountry);
	}
	
	 @Override
     public void onBackPressed()
     {      
		 // The back key does not return to the previous screen; it skips ahead to the versus
		 // screen like a tap.
		 if(!this.isFinishing()) //Single tap
		 {
     		 startNextActivity();
		 } 	      
     }

	@Override
	public void onClick(View v) 
	{
		if(!this.isFinishing()) //Single tap
		{
   		 	startNextActivity(); 	 
		}
	}
	
	@Override
     public void onConfigurationChanged(Configuration newConfig) 
     {
		     super.onConfigurationChanged(newConfig);
		     travelView.setViewPort(this);
     }
	
	private void startNextActivity()
	{
		// The view is only assigned in onPostCreate, so a back press before then skips the cancel.
		if(travelView!=null)
  		 	travelView.cancel();
		// finish() comes before startActivity, so the next back check sees isFinishing() true and
		// starts nothing more.
		this.finish();
   		startActivity(new Intent(this, ShowVersus.class));
	}

}
