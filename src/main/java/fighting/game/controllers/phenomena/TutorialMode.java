/*
 * Turns the player's actions into tutorial mission progress. updateIfNeeded runs each frame and
 * classifies the human character's walking, jumping, crouching and blocking; the notify methods
 * are hooks for attacks, throws, turbo repeats and gestures. Every report goes through
 * notifyIfNeeded, which completes the mission only when the message matches the current mission's
 * class. missionCompleted shows the success text, plays a sound and fires the shared
 * delayedSuccessCycle. updateIfNeeded then advances that cycle and, when it finishes, moves to the
 * next mission and activity. While the cycle is fired, further completions and side-switch
 * messages are ignored; within this class only resetDeleayedSuccesCycle clears it.
 */
package fighting.game.controllers.phenomena;

import fighting.game.Fight;
import fighting.game.audio.SoundManager;
import fighting.game.controllers.input.gesture.GestureType;
import fighting.game.models.GameState;
import fighting.game.models.characters.Character;
import fighting.game.models.characters.Cycle;
import fighting.game.models.tutorial.TutorialManager;
import fighting.game.models.tutorial.TutorialMission;
import fighting.game.models.tutorial.TutorialMissionMessage;
import fighting.game.models.tutorial.missions.AirAttack;
import fighting.game.models.tutorial.missions.Block;
import fighting.game.models.tutorial.missions.CounterAirAttack;
import fighting.game.models.tutorial.missions.Crouch;
import fighting.game.models.tutorial.missions.CrouchedAttack;
import fighting.game.models.tutorial.missions.CrouchedBlock;
import fighting.game.models.tutorial.missions.JumpBackwards;
import fighting.game.models.tutorial.missions.JumpForward;
import fighting.game.models.tutorial.missions.JumpUp;
import fighting.game.models.tutorial.missions.LoopDownSpecialMove;
import fighting.game.models.tutorial.missions.LoopSideInvertedSpecialMove;
import fighting.game.models.tutorial.missions.LoopSideSpecialMove;
import fighting.game.models.tutorial.missions.LoopUpSpecialMove;
import fighting.game.models.tutorial.missions.NormalAttack;
import fighting.game.models.tutorial.missions.Throw;
import fighting.game.models.tutorial.missions.TurboRepeatSpecialMove;
import fighting.game.models.tutorial.missions.WalkBackwards;
import fighting.game.models.tutorial.missions.WalkForward;
import fighting.game.views.HudMessage;

public class TutorialMode {

	/**
	 * Shared by every method here: once fired, it blocks repeated completions and HUD rewrites and
	 * times the pause before the next mission starts.
	 */
	private static Cycle delayedSuccessCycle = new Cycle(1500, false);
	
	public static void updateIfNeeded(float timeDelta, Character thisCharacter, Character otherCharacter, GameState gameState, SoundManager soundManager){
		// Health is set back to 1 on every update, overwriting any damage taken since the previous
		// frame.
		thisCharacter.setHealth(1);
		
		// While the other character is inactive, this character's flip is set to false and the
		// other is parked 10 units to its right, at its current x plus 10.
		if (!otherCharacter.isActive()){
			thisCharacter.isFlipHorizontal(false);
			otherCharacter.setX(thisCharacter.getX() + 10);
		}
		
		int missionIndex = TutorialManager.getCurrentMissionIndex();
		
		// The AI mode depends on the mission index: indices 6, 7 and 11 each get a different
		// follow mode, and other indices leave the AI as it is.
		if (!otherCharacter.isHuman() && missionIndex  == 6){
			otherCharacter.getAiManager().setFollowAndPunchMode();
		} else if (!otherCharacter.isHuman() && missionIndex == 7){
			otherCharacter.getAiManager().setFollowHumanSlideAttack();
		} else if (!otherCharacter.isHuman() && missionIndex == 11){
			otherCharacter.getAiManager().setFollowHumanPracticeAirCounterAttack();
		}

		// Walking counts only when the character is standing on the ground, and only past a
		// position threshold. For example, a speed of 0.8 at x = 0 reports WalkForward, but at x =
		// -3 it reports nothing. WalkBackwards needs a speed below -0.5 and an x below -9.0.
		if (!thisCharacter.getBody().isCrouched() && !thisCharacter.isInAir()){
			if (thisCharacter.getCurrentWalkSpeed() > 0.5f && thisCharacter.getX() > -1.0f){
				notifyIfNeeded(gameState, soundManager, TutorialMissionMessage.WalkForward);
			} else if (thisCharacter.getCurrentWalkSpeed() < -0.5f && thisCharacter.getX() < -9.0f){
				notifyIfNeeded(gameState, soundManager, TutorialMissionMessage.WalkBackwards);
			}
		} else if (thisCharacter.isInAir() && thisCharacter.getCurrentFallingSpeed() > 0.0f){
			if (!thisCharacter.isCurrentlyJumpSide()){
				notifyIfNeeded(gameState, soundManager, TutorialMissionMessage.JumpUp);
			} else {
				if (thisCharacter.getBody().getCurrentSideJumpWidthStrength() > 0.0){
					notifyIfNeeded(gameState, soundManager, TutorialMissionMessage.JumpForward);
				} else if (thisCharacter.getBody().getCurrentSideJumpWidthStrength() < 0.0){
					notifyIfNeeded(gameState, soundManager, TutorialMissionMessage.JumpBackwards);
				}
			}
		} else if (thisCharacter.getBody().isCrouched()) {
			notifyIfNeeded(gameState, soundManager, TutorialMissionMessage.Crouch);
		}
		
		// A block is detected when either side's block-bounce cycle is fired, so it is reported on
		// every frame those cycles stay fired. The crouched state chooses which block mission it
		// satisfies.
		if (thisCharacter.getBlockBounceCycleBlocker().isFired() || otherCharacter.getBlockBounceCycleAttacker().isFired()){
			if (thisCharacter.getBody().isCrouched()){
				notifyIfNeeded(gameState, soundManager, TutorialMissionMessage.CrouchedBlock);
			} else {
				notifyIfNeeded(gameState, soundManager, TutorialMissionMessage.Block);
			}
		}
		
		// This is the second half of a completion: missionCompleted only fires the cycle, and this
		// step advances it each frame. When it finishes, the mission index increments and the next
		// activity starts. The cycle is not reset here.
		if (delayedSuccessCycle.isFired()){
			delayedSuccessCycle.increment(timeDelta);
			
			if (delayedSuccessCycle.isFinished()){
				TutorialManager.incrementMission();
				Fight.getLatestActivity().startNextActivity();
			}
		}
	}
	
	/**
	 * These are separate ifs, not one chain, so a single attack can send several messages. For
	 * example, attacking while crouched on the ground with the opponent airborne sends both
	 * CrouchedAttack and CounterAirAttack. Only the one matching the current mission has any
	 * effect.
	 */
	public static void notifyNormalAttackIfNeeded(Character thisCharacter, Character otherCharacter, GameState gameState, SoundManager soundManager){
		// The same guard appears in each hook: the report counts only in tutorial mode, for a
		// human character that is active.
		if (gameState.isTutorialMode() && thisCharacter.isHuman() && thisCharacter.isActive()){
			if (thisCharacter.isInAir()){
				notifyIfNeeded(gameState, soundManager, TutorialMissionMessage.AirAttack);
			} 
			if (thisCharacter.getBody().isCrouched()){
				notifyIfNeeded(gameState, soundManager, TutorialMissionMessage.CrouchedAttack);
			} else if (!thisCharacter.isInAir()){
				notifyIfNeeded(gameState, soundManager, TutorialMissionMessage.NormalAttack);
			} 
			if (!thisCharacter.isInAir() && otherCharacter.isInAir()){
				notifyIfNeeded(gameState, soundManager, TutorialMissionMessage.CounterAirAttack);
			}
		}
	}
	
	public static void notifyThrowIfNeeded(Character thisCharacter,GameState gameState, SoundManager soundManager){
		if (gameState.isTutorialMode() && thisCharacter.isHuman() && thisCharacter.isActive()){
			notifyIfNeeded(gameState, soundManager, TutorialMissionMessage.Throw);
		}
	}
	
	public static void notifyTurboRepeatIfNeeded(Character thisCharacter, GameState gameState, SoundManager soundManager){
		if (gameState.isTutorialMode() && thisCharacter.isHuman() && thisCharacter.isActive()){
			notifyIfNeeded(gameState, soundManager, TutorialMissionMessage.TurboRepeatSpecialMove);
		}
	}
	
	/**
	 * Round gestures map to the inverted side-loop mission. Gesture types not listed here send
	 * nothing.
	 */
	public static void notifyGestureIfNeeded(Character thisCharacter,GameState gameState, SoundManager soundManager, GestureType gestureType){
		if (gameState.isTutorialMode() && thisCharacter.isHuman() && thisCharacter.isActive()){
			if (gestureType == GestureType.LoopDown) notifyIfNeeded(gameState, soundManager, TutorialMissionMessage.LoopDownSpecialMove);
			else if (gestureType == GestureType.LoopSide) notifyIfNeeded(gameState, soundManager, TutorialMissionMessage.LoopSideSpecialMove);
			else if (gestureType == GestureType.LoopUp) notifyIfNeeded(gameState, soundManager, TutorialMissionMessage.LoopUpSpecialMove);
			else if (gestureType == GestureType.Round) notifyIfNeeded(gameState, soundManager, TutorialMissionMessage.LoopSideInvertedSpecialMove);
		}
	}
	
	/**
	 * SwitchSide is handled whatever the current mission is. Every other message completes the
	 * mission only when the current mission is an instance of the class with the same name. When
	 * there is no current mission, nothing happens.
	 */
	public static void notifyIfNeeded(GameState gameState, SoundManager soundManager, TutorialMissionMessage tutorialMissionMessage){
		if (gameState.isTutorialMode()){
			TutorialMission currentTutorialMission = TutorialManager.getCurrentMission();
			if (currentTutorialMission != null){
				if (tutorialMissionMessage == TutorialMissionMessage.SwitchSide) switchSide(gameState, soundManager);
				else if (tutorialMissionMessage == TutorialMissionMessage.AirAttack && currentTutorialMission instanceof AirAttack) missionCompleted(gameState, soundManager);
				else if (tutorialMissionMessage == TutorialMissionMessage.Block && currentTutorialMission instanceof Block) missionCompleted(gameState, soundManager);
				else if (tutorialMissionMessage == TutorialMissionMessage.CounterAirAttack && currentTutorialMission instanceof CounterAirAttack) missionCompleted(gameState, soundManager);
				else if (tutorialMissionMessage == TutorialMissionMessage.Crouch && currentTutorialMission instanceof Crouch) missionCompleted(gameState, soundManager);
				else if (tutorialMissionMessage == TutorialMissionMessage.CrouchedAttack && currentTutorialMission instanceof CrouchedAttack) missionCompleted(gameState, soundManager);
				else if (tutorialMissionMessage == TutorialMissionMessage.CrouchedBlock && currentTutorialMission instanceof CrouchedBlock) missionCompleted(gameState, soundManager);
				else if (tutorialMissionMessage == TutorialMissionMessage.JumpBackwards && currentTutorialMission instanceof JumpBackwards) missionCompleted(gameState, soundManager);
				else if (tutorialMissionMessage == TutorialMissionMessage.JumpForward && currentTutorialMission instanceof JumpForward) missionCompleted(gameState, soundManager);
				else if (tutorialMissionMessage == TutorialMissionMessage.JumpUp && currentTutorialMission instanceof JumpUp) missionCompleted(gameState, soundManager);
				else if (tutorialMissionMessage == TutorialMissionMessage.LoopDownSpecialMove && currentTutorialMission instanceof LoopDownSpecialMove) missionCompleted(gameState, soundManager);
				else if (tutorialMissionMessage == TutorialMissionMessage.LoopSideInvertedSpecialMove && currentTutorialMission instanceof LoopSideInvertedSpecialMove) missionCompleted(gameState, soundManager);
				else if (tutorialMissionMessage == TutorialMissionMessage.LoopSideSpecialMove && currentTutorialMission instanceof LoopSideSpecialMove) missionCompleted(gameState, soundManager);
				else if (tutorialMissionMessage == TutorialMissionMessage.LoopUpSpecialMove && currentTutorialMission instanceof LoopUpSpecialMove) missionCompleted(gameState, soundManager);
				else if (tutorialMissionMessage == TutorialMissionMessage.NormalAttack && currentTutorialMission instanceof NormalAttack) missionCompleted(gameState, soundManager);
				else if (tutorialMissionMessage == TutorialMissionMessage.Throw && currentTutorialMission instanceof Throw) missionCompleted(gameState, soundManager);
				else if (tutorialMissionMessage == TutorialMissionMessage.TurboRepeatSpecialMove && currentTutorialMission instanceof TurboRepeatSpecialMove) missionCompleted(gameState, soundManager);
				else if (tutorialMissionMessage == TutorialMissionMessage.WalkBackwards && currentTutorialMission instanceof WalkBackwards) missionCompleted(gameState, soundManager);
				else if (tutorialMissionMessage == TutorialMissionMessage.WalkForward && currentTutorialMission instanceof WalkForward) missionCompleted(gameState, soundManager);
			}
		}
	}
	
	/**
	 * Rewrites the HUD with the current mission's title and instructions. Normal instructions are
	 * used when player 1 is left of player 2, and inverted ones otherwise, including at equal x.
	 * It does nothing while a success is pending, so the success text stays on screen.
	 */
	private static void switchSide(GameState gameState, SoundManager soundManager){
		if (!delayedSuccessCycle.isFired()){
			Character player1 = gameState.getPlayer1();
			Character player2 = gameState.getPlayer2();
			if (player1.getX() < player2.getX()){
				HudMessage.getLatestHudMessage().setValue(TutorialManager.getCurrentMission().getTitle() + ":\r\n" + TutorialManager.getCurrentMission().getInstructions());
			} else {
				HudMessage.getLatestHudMessage().setValue(TutorialManager.getCurrentMission().getTitle() + ":\r\n"  + TutorialManager.getCurrentMission().getInvertedInstructions());
			}
		}
	}
	
	private static void missionCompleted(GameState gameState, SoundManager soundManager){
		// The guard makes completion happen once per cycle: matching reports in later frames do
		// nothing until the cycle is reset.
		if (!delayedSuccessCycle.isFired()){
			HudMessage.getLatestHudMessage().setValue(TutorialManager.getSuccessMessage());
			soundManager.playSelect();
			delayedSuccessCycle.fire();
		}
	}
	
	/**
	 * True from the moment of success until the cycle is reset, so callers can tell when a
	 * completion is pending or done.
	 */
	public static boolean isSuccessFiredOrFinished(){
		return delayedSuccessCycle.isFired() || delayedSuccessCycle.isFinished();
	}
	
	public static void resetDeleayedSuccesCycle(){
		delayedSuccessCycle.stopAndReset();
	}
	
}
