/*
 * Two checks for whether a character may act. The narrower one covers victory, invincibility until
 * landing, judo, projectile cycles, an active limb special move and disabled attacks. Crouching
 * uses that one, and the wider one also counts pending received damage.
 */
package fighting.game.controllers.phenomena;

import fighting.game.models.characters.Character;

public class FrozenCharacter {
	public static boolean isPlayerFrozenForNow(Character character){
		return isPlayerFrozenForNowAllowReceiveDamage(character) || character.getReceivingDamage() > 0;
	}
	
	public static boolean isPlayerFrozenForNowAllowReceiveDamage(Character character){
		return Victory.isVictoryCycleFired() || character.isHitInvincibleUntilTouchesGound() || character.isBlockedInvincibleUntilTouchesGound() || character.isJudoCycleFired() || character.getProjectileCycle().isFired() || character.getLowProjectileCycle().isFired() || StartStopSpecialMoves.isLimbSpecialMoveActive(character) || character.isDisableAttackUntiTouchesGround();
	}
}
