/*
 * Keeps a character facing its opponent by setting its horizontal flip from the two X positions,
 * except while sliding, attacking in the air or running an air special. During a judo move whose
 * position is not reversed, the facing is set the opposite way. A facing change by an active human
 * player is reported to the tutorial.
 */
package fighting.game.controllers.phenomena;

import fighting.game.audio.SoundManager;
import fighting.game.models.GameState;
import fighting.game.models.characters.Character;
import fighting.game.models.tutorial.TutorialMissionMessage;

public class SwitchSide {
	
	public static void updateIfNeeded(Character character, Character otherCharacter, GameState gameState, SoundManager soundManager) {
		if (!character.getSlideCycle().isFired() && (!character.isInAir() || !character.isAttackMode())
				&& !StartStopSpecialMoves.isLimbSpecialMoveActive(character)) {
			boolean isForcedReversedSwitchSide;
			if (character.getJudoCycle().isFired() && !character.getBody().getJudoPosition().isReversed()) {
				isForcedReversedSwitchSide = true;
			}
			else {
				isForcedReversedSwitchSide = false;
			}
			boolean wasFlipHorizontal = character.isFlipHorizontal();
			if(isForcedReversedSwitchSide) {
				// Example: X 10 and opponent X 20 give flip false normally, but true when the
				// reversal is forced.
				character.isFlipHorizontal(character.getX() < otherCharacter.getX());
			}
			else {
				character.isFlipHorizontal(character.getX() > otherCharacter.getX());
			}
			if(gameState.isTutorialMode() && character.isActive() && character.isHuman() && wasFlipHorizontal != character.isFlipHorizontal()) {
				TutorialMode.notifyIfNeeded(gameState, soundManager, TutorialMissionMessage.SwitchSide);
			}
		}
	}
}
