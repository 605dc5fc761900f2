/*
 * Title menu screen of the game. It keeps a static reference to the newest instance, and each new
 * instance finishes the previous live one, so only one title screen stays open. onCreate sets the
 * layout, the volume stream and the tutorial list. onPostCreate wires the four buttons to the
 * shared click handler and starts the logo animation and the intro music. Clicks lead to exit, the
 * fight flow, the tutorial or the options screen. The music pauses and resumes with the activity's
 * own pause and resume.
 */
package fighting.game;

import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import fighting.game.config.ConfigManager;
import fighting.game.controllers.AppController;
import fighting.game.models.tutorial.TutorialManager;
import fighting.game.views.TitleLogoView;

public class TitleScreen extends ImmersiveActivity implements View.OnClickListener
{
	private Button buttonStart,buttonOptions,buttonExit,buttonTutorial;
	private TitleLogoView	   titleImageView;
	private static TitleScreen latestActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
    	// An older title screen that is still alive is closed here, so returning to the title
    	// never stacks two copies.
    	if(latestActivity!= null && !latestActivity.isFinishing() )
    	{
    		latestActivity.finish();
    	}
        // The static reference is replaced before super.onCreate, and onClick checks it to decide
        // whether this instance may still start the next screen.
        latestActivity=	this;       

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_screen);
        
        //Volume keys control the music stream
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
                       
        //Wipe Animation
        this.getWindow().setWindowAnimations(0);
        
        //Build tutorial missions
        TutorialManager.buildTutorialList(this); 
    }
    


	@Override
    protected void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);

        // The returned controller is not kept; the same getter is called again each time the
        // music, sound or game state is needed.
        AppController.getAppController(this);

        //Link to UI Elemements
        buttonStart	 	 = (Button)this.findViewById(R.id.start);
        buttonOptions	 = (Button)this.findViewById(R.id.options);
        buttonTutorial	 = (Button)this.findViewById(R.id.tutorial);
        buttonExit	 	 = (Button)this.findViewById(R.id.exit);      
        titleImageView   = (TitleLogoView)findViewById(R.id.titleImageView);         
        
        titleImageView.startLogoAnimation(this);

        //Disable sound effect
        buttonStart.setSoundEffectsEnabled(false);
        buttonOptions.setSoundEffectsEnabled(false);
        buttonExit.setSoundEffectsEnabled(false);
        buttonTutorial.setSoundEffectsEnabled(false);

        //Set listeners
        buttonStart.setOnClickListener(this);
        buttonOptions.setOnClickListener(this);
        buttonExit.setOnClickListener(this);
        buttonTutorial.setOnClickListener(this);
        
        // The shared music manager starts the intro track; onPause and onResume below pause and
        // resume it.
        AppController.getAppController(this).getMusicManager().play(this, R.raw.mintro, true);     
        
        AppRater.app_launched(this);
    }
    
    @Override
    public void onBackPressed()
	{
		if(titleImageView!=null)
			titleImageView.stopAnimation();
		
		// The animation is stopped and the controller released before the default back handling
		// closes the activity.
		AppController.release();
		
		super.onBackPressed();
	}
 

    @Override
    public void onClick(View v)
    {         
        //Play Sound Effects
        AppController.getAppController(this).getSoundManager().playSelect();
        
        if(v==buttonExit)
        {
            // Exit takes the same path as the back key, so the controller is released there too.
            this.onBackPressed();
        }  
        else if(v==buttonStart ||  v==buttonTutorial)
        {
			// Once finish() has run on the latest instance, isFinishing() becomes true, so a
			// second quick tap on Start or Tutorial starts nothing.
			if(latestActivity!= null && !latestActivity.isFinishing() )
			{
				// finish() is overridden below to stop the logo animation before the next screen
				// opens.
				finish();
				
				// When the config forces the tutorial, Start falls into the tutorial branch
				// exactly as if Tutorial had been pressed.
				if (v==buttonStart && !ConfigManager.getConfigManager(this).isForceTutorial(this)) //Fighting
		        {	
		        	AppController.getAppController(this).getGameState().isTutorialMode(false);
		        	
		        	//Add HowToActivity
		        	if(ConfigManager.getConfigManager(this).isShowHowTo())
		        	{
		        		startActivity(new Intent(this, HowTo.class));
		        	}
		        	else
                    {
                        startActivity(new Intent(this, SelectPlayer.class));
                    }

					
		        }
		        else //Tutorial
		        {		
		        	AppController.getAppController(this).getGameState().isTutorialMode(true);
		        	 
		        	// With no current mission, the index is reset to 0 so the Tutorial screen
		        	// opens on the first lesson.
		        	if(TutorialManager.getCurrentMission()==null)
		        	{
		        		TutorialManager.setCurrentMissionIndex(0);
		        	} 

                    startActivity(new Intent(this, Tutorial.class));					   
                }
			}			
        }
        else if(v==buttonOptions)
        {
        	titleImageView.stopAnimation();
        	startActivity(new Intent(this, Options.class));
        }      
    }

	/**
	 * @return the latestActivity
	 */
	public static TitleScreen getLatestActivity() {
		// Null until the first title screen has been created.
		return latestActivity;
	}
	
	


	@Override
	public void finish() 
	{
		// The view is only assigned in onPostCreate, so finish() can run before it exists.
		if(titleImageView!=null)
			titleImageView.stopAnimation();
		super.finish();
	}
	
	 @Override
	 public void onConfigurationChanged(Configuration newConfig)
	 {
	     super.onConfigurationChanged(newConfig);
	     // Runs only for configuration changes the activity handles itself; the logo view then
	     // recomputes its viewport for the new screen size.
	     titleImageView.setViewPort(this);
	 }
	
	@Override
	protected void onPause() 
	{
		super.onPause();
		
		AppController.getAppController(this).getMusicManager().pause();
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();
		AppController.getAppController(this).getMusicManager().resume();  
	}
	
	@Override
	public void onDestroy() 
	{
		super.onDestroy();
	}

}
