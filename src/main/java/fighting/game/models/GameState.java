/*
 * Runs one battle between two characters, tracking round and win counts and a list of CPU
 * opponents still to beat. Both players must be set before startNewBattle, which resets the
 * counts, picks the level and AI skill, then calls startNewRound. Callers record each round with
 * setWinRound and poll isBattleFinished. The shrinking list raises the AI skill in later battles.
 */
package fighting.game.models;

import android.content.Context;

import fighting.game.config.ConfigManager;
import fighting.game.controllers.ai.AiParameters;
import fighting.game.controllers.phenomena.Victory;
import fighting.game.models.characters.Character;
import fighting.game.models.characters.CharacterManager;
import fighting.game.models.characters.concrete.GeneralJung;
import fighting.game.models.levels.Level;
import fighting.game.models.levels.LevelManager;

import java.util.ArrayList;
import java.util.Random;

public class GameState {
	private Character player1, player2;
	private Level currentLevel;
	private boolean isTutorialMode = false;
	private int roundCount = 0, player1VictoryCount = 0, player2VictoryCount = 0;
	private int roundPerPlayerForVictory = 2;
	
	private ArrayList<Character> listCpuToBeat;
	
	public GameState(Random r, Context context) {
		listCpuToBeat = CharacterManager.buildCpuList(context);
	}
	
	/**
	 * Returns the first CPU whose class differs from the player's, or simply the first if the
	 * player is GeneralJung; null when none qualifies or the list is empty.
	 */
	public Character getNextUndefeatedCpuAdversary(Character player) {
		Character foundCpu = null;
		for (Character cpu : listCpuToBeat) {
			if (!cpu.getClass().equals(player.getClass()) || player instanceof GeneralJung) {
				foundCpu = cpu;
				break;
			}
		}
		return foundCpu;
	}
	
	/**
	 * Matches by class, not identity, and removes only the first match; no match leaves the list
	 * unchanged.
	 */
	public void beatRemoveCpuAdversary(Character cpuAdversary) {
		Character adv = null;
		for (Character cpu : listCpuToBeat) {
			if (cpu.getClass().equals(cpuAdversary.getClass())) {
				adv = cpu;
				break;
			}
		}
		if (adv != null) {
			listCpuToBeat.remove(adv);	
		}
	}

	public void startNewBattle(Context context) {
		roundCount = 0;
		player1VictoryCount = 0;
		player2VictoryCount = 0;
		
		currentLevel = LevelManager.getLevel(player2.getBackgroundResource());
		player1.setAiParameters(new AiParameters(player1, player2));
		player2.setAiParameters(new AiParameters(player2, player1));
		
		// CPU-only battles need one round win; any human makes it best of three.
		if (!player1.isHuman() && !player2.isHuman()) {
			roundPerPlayerForVictory = 1;
		} else {
			roundPerPlayerForVictory = 2;
		}
		
		float skillLevel = ConfigManager.getConfigManager(context).getSkillLevel();
		if (player1.isHuman() || player2.isHuman()) {
			// the fewer cpu left to beat, the stronger the ai gets
			skillLevel += (12f - listCpuToBeat.size()) * 0.04f;
			if (skillLevel > 0.9f) {
				skillLevel = 0.9f;
			}
		}
		player1.getAiManager().setSkillLevel(skillLevel);
		player2.getAiManager().setSkillLevel(skillLevel);
		startNewRound();
	}
	
	public void startNewRound() {
		player1.reset();
		player1.isFlipHorizontal(false);
		player1.setX(-6.25f);
		player1.setX(-6.25f);
		player1.getAiManager().setNoOffenceModeForBattleStart();
		player2.reset();
		player2.isFlipHorizontal(true);
		player2.setX(6.25f);
		player2.setX(6.25f);
		player2.getAiManager().setNoOffenceModeForBattleStart();
		Victory.resetDefeatCycle();
	}
	
	public Character getPlayer1() { return player1; }
	public Character getPlayer2() { return player2; }
	
	public void setPlayer1(Character player1) { this.player1 = player1; }
	public void setPlayer2(Character player2) { this.player2 = player2; }
	
	public void resetCpuToBeatList(Random r, Context context) {
		listCpuToBeat = CharacterManager.buildCpuList(context);
	}
	
	public boolean isBattleFinished() {
		// Four rounds end the battle even if neither side reaches the needed wins.
		return player1VictoryCount >= roundPerPlayerForVictory || player2VictoryCount >= roundPerPlayerForVictory || roundCount >= 4;
	}
	
	public Level getCurrentLevel() {
		return currentLevel;
	}

	public boolean isVictorious(Character player) {
		// Compares references, so only the stored instances match; tied counts give false.
		if (player == player1) {
			return player1VictoryCount > player2VictoryCount;
		} else if (player == player2) {
			return player2VictoryCount > player1VictoryCount;
		}
		return false;
	}
	
	public void setWinRound(Character player) {
		// Any character other than player1 is credited to player2.
		if (player == player1) {
			player1VictoryCount++;
		} else {
			player2VictoryCount++;
		}
		roundCount++;
	}

	public int getRoundCount() {
		return roundCount;
	}

	public boolean isAlmostFinishedLastRound() {
		// && binds tighter than ||, so this holds when a side with a round win faces an opponent
		// below 0.25 health.
		if (player2VictoryCount >= 1 && player1.getHealth() < 0.25f || player1VictoryCount >= 1 && player2.getHealth() < 0.25f) {
			return true;
		}
		return false;
	}
	
	public void isTutorialMode(boolean isTutorialMode) {
		this.isTutorialMode = isTutorialMode;
	}
	
	public boolean isTutorialMode() {
		return isTutorialMode;
	}

	public boolean isLastRound() {
		// True when a side that has already won a round also leads on health.
		if (player2VictoryCount >= 1 && player1.getHealth() < player2.getHealth() || player1VictoryCount >= 1 && player2.getHealth() < player1.getHealth()) {
			return true;
		}
		return false;
	}
}
