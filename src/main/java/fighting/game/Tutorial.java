/*
 * Lesson screen of the tutorial, driven by the current mission in TutorialManager. onCreate shows
 * the lesson numbered index+1 when a mission exists. When none exists, the tutorial counts as
 * complete: the button becomes an exit and the forced-tutorial flag is cleared. Pressing the
 * button finishes this screen, resets the tutorial success cycle, puts the fighters chosen by the
 * mission index into the shared GameState and starts Fight. After completion the button routes
 * through onBackPressed to player selection with tutorial mode off; otherwise back returns to the
 * title screen.
 */
package fighting.game;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import fighting.game.config.ConfigManager;
import fighting.game.controllers.AppController;
import fighting.game.controllers.phenomena.TutorialMode;
import fighting.game.models.GameState;
import fighting.game.models.characters.concrete.Baatar;
import fighting.game.models.characters.concrete.Beatriz;
import fighting.game.models.characters.concrete.BobMorris;
import fighting.game.models.characters.concrete.Brian;
import fighting.game.models.characters.concrete.Eogan;
import fighting.game.models.characters.concrete.Gilles;
import fighting.game.models.characters.concrete.JinHo;
import fighting.game.models.characters.concrete.Lars;
import fighting.game.models.characters.concrete.Paramjit;
import fighting.game.models.characters.concrete.Vince;
import fighting.game.models.characters.concrete.Walid;
import fighting.game.models.tutorial.TutorialManager;
import fighting.game.models.tutorial.TutorialMission;

public class Tutorial extends ImmersiveActivity implements View.OnClickListener 
{
	private Button   buttonStartMission;
	private TextView textViewMissionName,textViewMissionInstruction,textViewTitle,textViewGeneralInstructions;
	
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        
        //Wipe Animation
        this.getWindow().setWindowAnimations(0);
        
        //Get ref ui elements
        buttonStartMission    = (Button)   this.findViewById(R.id.buttonStartMission);
        textViewMissionName	  = (TextView) this.findViewById(R.id.currentMissionNameText);
        textViewMissionInstruction = (TextView) this.findViewById(R.id.currentMissionText);
        textViewTitle = (TextView) this.findViewById(R.id.tutorialTitle);
        textViewGeneralInstructions = (TextView) this.findViewById(R.id.textViewGeneralInstruction); 
        
        buttonStartMission.setOnClickListener(this);
        
        //Show Instructions     
        TutorialMission missionTobBeDone = TutorialManager.getCurrentMission();
        
        if(missionTobBeDone !=null)//Uncomplete Tutorial
    	{
	        // An index above 0 means earlier lessons are done. At index 3 the title reads the
	        // congratulations text plus " 3", while the lesson and button show 4, and the general
	        // instructions are hidden.
	        if(TutorialManager.getCurrentMissionIndex()>0)
	        {
	        	textViewTitle.setText(getResources().getString(R.string.congratulations_lesson) + " " + TutorialManager.getCurrentMissionIndex());   
	        	textViewGeneralInstructions.setVisibility(View.GONE);
	        }
	        else
	        {        	
                textViewGeneralInstructions.setVisibility(View.VISIBLE);
	      	} 
	        
	        textViewMissionName.setText(getResources().getString(R.string.lesson) + " " + (TutorialManager.getCurrentMissionIndex()+1) + ": " + missionTobBeDone.getTitle()); 
	        // The gesture placeholder in the mission text is replaced by a phrase saying the
	        // gesture is shown on the next screen.
	        textViewMissionInstruction.setText(missionTobBeDone.getInstructions().replace(getResources().getString(R.string.gesture), getResources().getString(R.string.gesture_displayed_on_the_next_screen)));
	        buttonStartMission.setText(getResources().getString(R.string.begin_lesson) + " " + (TutorialManager.getCurrentMissionIndex()+1)); 
        }
	    else //End of tutorial
	    {
	    	textViewMissionName.setText(getResources().getString(R.string.tutorial_completed));
	    	textViewMissionInstruction.setText("");
	    	textViewGeneralInstructions.setVisibility(View.GONE);
	    	buttonStartMission.setText(getResources().getString(R.string.exit));  
	    	// Clearing this flag lets the Start button on the title screen go to the fight flow
	    	// instead of back into the tutorial.
	    	ConfigManager.getConfigManager(this).isForceTutorial(false);
	    }	       
    }
	
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.tutorial, menu);
		return true;
	}

	@Override
	public void onClick(View v) 
	{
		TutorialMission missionTobBeDone = TutorialManager.getCurrentMission();		
		
		if(missionTobBeDone !=null)//Uncomplete Tutorial
		{
			// This screen is finished before Fight starts, so leaving the fight does not return
			// here.
			this.finish();
			
			// The delayed success cycle is reset before every lesson, so state from an earlier
			// lesson does not carry over.
			TutorialMode.resetDeleayedSuccesCycle();
			setFightParameters(missionTobBeDone, TutorialManager.getCurrentMissionIndex());
			//Start next activity
			
			startActivity(new Intent(this, Fight.class));
		}
		else
		{
			// In the completed state the button is labelled exit and goes through onBackPressed,
			// which opens player selection.
			this.onBackPressed();
		}
	}
	
	/**
	 * The fighters are chosen from the mission index alone, and each branch sets both players
	 * before calling startNewBattle. At index 18 or above no branch matches, so the players
	 * already in the game state stay as they are.
	 */
	private void setFightParameters(TutorialMission currentMission, int currentMissionIndex)
	{
		
		GameState gameState = AppController.getAppController(this).getGameState();
		
		// Indexes 0 to 5, and any negative index, use two JinHo, and player 2 is made inactive
		// after the battle starts.
		if( currentMissionIndex < 6) //Both Jin Ho
		{
			gameState.setPlayer1 ( new JinHo(true,this));
			gameState.setPlayer2 ( new JinHo(true,this));
			gameState.startNewBattle(this);
			gameState.getPlayer2().isActive(false);
		}
		else if(currentMissionIndex<7) // P1 Brian, P2 Gilles
		{
			gameState.setPlayer1(new Brian(true,this));
			gameState.setPlayer2(new Gilles(false,this));
			gameState.startNewBattle(this);
		}
		else if(currentMissionIndex<8) // P1 Baatar, P2 Paramjit
		{
			gameState.setPlayer1(new Baatar(true,this));
		    gameState.setPlayer2(new Paramjit(false,this));
		    gameState.startNewBattle(this);
		}
		else if(currentMissionIndex<11) // P1 Vince, P2 Eogan
		{
			gameState.setPlayer1(new Vince(true,this));
		    gameState.setPlayer2(new Eogan(true,this));
		    gameState.startNewBattle(this);
		}
		else if(currentMissionIndex==11)
		{
			gameState.setPlayer1(new Vince(true,this));
		    gameState.setPlayer2(new Brian(false,this));
		    gameState.startNewBattle(this);
		}
		else if(currentMissionIndex==12)
		{
	
			gameState.setPlayer1(new BobMorris(true,this));
			gameState.setPlayer2(new Eogan(true,this)); 
			gameState.startNewBattle(this);
		}
		else if(currentMissionIndex==13)
		{
			gameState.setPlayer1(new Beatriz(true,this));
			gameState.setPlayer2(new Paramjit(true,this));
			gameState.startNewBattle(this);
		}
		else if(currentMissionIndex==14)
		{
			gameState.setPlayer1(new Lars(true,this));
			gameState.setPlayer2(new Brian(true,this));
			gameState.startNewBattle(this);
		}
		else if(currentMissionIndex==15)
		{
			gameState.setPlayer1(new Lars(true,this));
		    gameState.setPlayer2(new Brian(true,this));
		    gameState.startNewBattle(this);
		}
		else if(currentMissionIndex==16)
    	{
			gameState.setPlayer1(new Eogan(true,this));
		    gameState.setPlayer2(new Brian(true,this));
		    gameState.startNewBattle(this);
    	}
    	else if(currentMissionIndex==17)
    	{
			gameState.setPlayer1(new Walid(true,this));
			gameState.setPlayer2(new Brian(true,this));		 		  
			gameState.startNewBattle(this);
    	}      
	}
	
	@Override
     public void onBackPressed()
     {
		// After the default back handling, a replacement screen is started depending on whether
		// any lesson remains.
		super.onBackPressed();
       
		this.finish();
		
		//Tutorial finished: go to player selection, otherwise return to TitleScreen
        TutorialMission missionTobBeDone = TutorialManager.getCurrentMission();
        
        // A null mission means every lesson is done, so tutorial mode is switched off before
        // player selection opens.
        if(missionTobBeDone ==null)
    	{
             AppController.getAppController(this).getGameState().isTutorialMode(false);
	        
	         startActivity(new Intent(this, SelectPlayer.class));
    	} 
        else
        {
        	startActivity(new Intent(this, TitleScreen.class));  
        }
     }
}
