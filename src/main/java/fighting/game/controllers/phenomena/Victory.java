/*
 * Plays out the end of a round once the loser's health after pending damage reaches 0. The first
 * call fires the shared cycle, plays the defeat sound, stops the slide, judo and explosion cycles,
 * and launches a grounded loser into a jump. Each later call fades the music, advances the cycle
 * and morphs both bodies into their end poses. When the cycle finishes, the round win is recorded,
 * then either the next activity or a new round starts, and the cycle is reset.
 */
package fighting.game.controllers.phenomena;

import fighting.game.Fight;
import fighting.game.audio.MusicManager;
import fighting.game.audio.SoundManager;
import fighting.game.models.GameState;
import fighting.game.models.characters.Character;
import fighting.game.models.characters.Cycle;

public class Victory {

	/**
	 * Fired once per defeat; it drives the music fade, the winner's pose and the delay before the
	 * round result is applied.
	 */
	private static Cycle victoryCycle = new Cycle(2000, false);

	public static void updateIfNeeded(float timeDelta, Character potentialWinner, Character potentialLoser, GameState gameState, SoundManager soundManager, MusicManager musicManager){
		if (potentialLoser.getHealthAfterDamageComplete() <= 0){
			if (!victoryCycle.isFired()){
				victoryCycle.fire();
				soundManager.playSfxDefeat(potentialLoser.getGender());
		
				potentialLoser.getSlideCycle().stopAndReset();
				potentialWinner.getSlideCycle().stopAndReset();
				potentialWinner.getJudoCycle().stopAndReset();
				LargeExplosionManager.getCycle().stopAndReset();
				if (!potentialLoser.isInAir()){
					// The loser is launched with the same arguments except the last one, which
					// takes the opposite sign depending on the flip: 1.25 when flipped and -1.25
					// otherwise.
					if (potentialLoser.isFlipHorizontal()) JumpingFalling.makeJumpStart(potentialLoser, -0.75f, 0.0f, potentialLoser.getX(), true, 1.25f);
					else JumpingFalling.makeJumpStart(potentialLoser, -0.75f, 0.0f, potentialLoser.getX(), true, -1.25f);
				}
			}	
			
			// The music fades as the cycle progresses: at half done the volume is 0.5.
			musicManager.setVolume(1 - victoryCycle.getPercentDone(true));
			if (gameState.isLastRound()){
				// On the last round the cycle advances at two thirds of the rate, so the ending
				// takes 1.5 times as many updates.
				victoryCycle.increment(timeDelta / 1.5f);
			} else {
				victoryCycle.increment(timeDelta);
			}
			
			float percentDoneLosingDamage = potentialLoser.getReceivingDamage() / potentialLoser.getLatestFullDamageToReceive();
			
			// Once the loser's real health is at or below 0, the defeat pose is snapped to. Before
			// that, the loser blends toward it by the share of the incoming damage already
			// applied.
			if (potentialLoser.getHealth() <= 0){
				MorphPosition.setPositionInstant(potentialLoser.getBody(), potentialLoser.getBody().getDefeatPosition());
			} else {
				MorphPosition.update(percentDoneLosingDamage, potentialLoser.getBody(), potentialLoser.getBody().getDefaultPosition(), potentialLoser.getBody().getDefeatPosition());
			}
			

			if (gameState.isLastRound()){
				VictoryDance.update(victoryCycle, potentialWinner.getBody());
			} else {
				// The progress is multiplied by 4, so the morph value reaches 1 at a quarter of
				// the cycle; for example, 0.25 becomes 1.0.
				MorphPosition.update(victoryCycle.getPercentDone() * 4, potentialWinner.getBody(), potentialWinner.getBody().getDefaultPosition(), potentialWinner.getBody().getVictoryPosition());
			}
			
			if (victoryCycle.isFinished()){
				if (potentialLoser.isHuman()) soundManager.playYouLose();
				else soundManager.playYouWin();
				// Uses the winner's missing health, so a winner left at 0.3 health gets an
				// adjustment of 0.7.
				potentialWinner.setLatestSkillAdjustmentForBalancingByStats(1f - potentialWinner.getHealth());
				gameState.setWinRound(potentialWinner);
				if (gameState.isBattleFinished()){
					Fight.getLatestActivity().startNextActivity();
				} else {
					// Fast music is restarted with the level's track; otherwise the volume faded
					// during the cycle is restored to 1.
					if (musicManager.isFastMusic()) musicManager.play(gameState.getCurrentLevel().getMusicId(), true, false);
					else musicManager.setVolume(1.0f);
					gameState.startNewRound();
				}
				potentialWinner.getSlideCycle().stopAndReset();
				// Resetting here lets the next defeat fire the cycle again.
				victoryCycle.stopAndReset();
			}
		}
	}

	public static void resetDefeatCycle(){
		victoryCycle.stopAndReset();
	}
	
	public static boolean isVictoryCycleFired(){
		return victoryCycle.isFired();
	}

}
