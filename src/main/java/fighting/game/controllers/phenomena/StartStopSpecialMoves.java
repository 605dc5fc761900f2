/*
 * Turns a human player's completed gesture into a special move by firing the cycle that matches
 * the move's class. The per-move controllers, such as SpecialAirSideAttack and SpecialAirUpAttack,
 * then detect the fired cycle and run the move. The class also aborts all special moves at once
 * and reports whether an air special is running, which SwitchSide checks.
 */
package fighting.game.controllers.phenomena;

import fighting.game.audio.SoundManager;
import fighting.game.controllers.input.gesture.GestureType;
import fighting.game.models.GameState;
import fighting.game.models.characters.Character;
import fighting.game.models.characters.moves.Move;
import fighting.game.models.characters.moves.specialmoves.LowProjectileMove;
import fighting.game.models.characters.moves.specialmoves.ProjectileMove;
import fighting.game.models.characters.moves.specialmoves.SpecialAirDownMove;
import fighting.game.models.characters.moves.specialmoves.SpecialAirSideMove;
import fighting.game.models.characters.moves.specialmoves.SpecialAirUpMove;

public class StartStopSpecialMoves {
	
	public static void updateIfNeeded(Character character, GameState gameState, SoundManager soundManager) {
		if(character.isHuman()) {
			GestureType gestureMade = character.getCurrentGesture();
			if(gestureMade != GestureType.None) {
				// The gesture is consumed immediately, so one made while frozen is dropped rather
				// than queued.
				character.setCurrentGesture(GestureType.None);
				//a side loop made in the air counts as a down loop
				if(gestureMade == GestureType.LoopSide) {
					if(character.isInAir()) {
						gestureMade = GestureType.LoopDown;
					}
				}
				
				// While frozen, the gesture starts no move and the tutorial is not notified.
				if(!FrozenCharacter.isPlayerFrozenForNow(character)) {
					if(gestureMade == GestureType.LoopDown) {
						beginSpecialMove(character, character.getSpecialLoopDownGesture());
					}
					else if(gestureMade == GestureType.LoopSide) {
						beginSpecialMove(character, character.getSpecialLoopGesture());
					}
					else if(gestureMade == GestureType.Round) {
						beginSpecialMove(character, character.getSpecial360());
					}
					else if(gestureMade == GestureType.LoopUp) {
						beginSpecialMove(character, character.getSpecialLoopUpGesture());
					}
					TutorialMode.notifyGestureIfNeeded(character, gameState, soundManager, gestureMade);
				}
			}
		}
	}
	
	/**
	 * A null move, or a move of none of the listed classes, does nothing. Only the cycle is fired
	 * here; each move's own controller does the first-frame setup.
	 */
	public static void beginSpecialMove(Character character, Move move) {
		if(move != null) {
			if(move instanceof ProjectileMove) {
				character.getProjectileCycle().fire();
			}
			else if(move instanceof LowProjectileMove) {
				character.getLowProjectileCycle().fire();
			}
			else if(move instanceof SpecialAirUpMove) {
				character.getSpecialAirUpCycle().fire();
			}
			else if(move instanceof SpecialAirSideMove) {
				character.getSpecialAirSideCycle().fire();
			}
			else if(move instanceof SpecialAirDownMove) {
				character.getSpecialAirDownCycle().fire();
			}
		}
	}

	/**
	 * Projectile cycles are only reset, while each fired air cycle goes through its own abort
	 * helper so the character starts falling instead of freezing in the air.
	 */
	public static void abortAllSpecialMoves(Character character) {
		character.getProjectileCycle().stopAndReset();
		character.getLowProjectileCycle().stopAndReset();
		if(character.getSpecialAirUpCycle().isFired()) {
			SpecialAirUpAttack.abortSpecialAirAndStartFalling(character);
		}
		if(character.getSpecialAirSideCycle().isFired()) {
			SpecialAirSideAttack.abortSpecialSpecialAirSideAndStartFalling(character);
		}
		if(character.getSpecialAirDownCycle().isFired()) {
			SpecialAirDownAttack.abortSpecialAirDownAndStartFalling(character);
		}
	}
	
	/**
	 * Counts only the three air special cycles; projectile cycles do not count.
	 */
	public static boolean isLimbSpecialMoveActive(Character character) {
		return (character.getSpecialAirUpCycle().isFired() || character.getSpecialAirSideCycle().isFired()
				|| character.getSpecialAirDownCycle().isFired());
	}
}
