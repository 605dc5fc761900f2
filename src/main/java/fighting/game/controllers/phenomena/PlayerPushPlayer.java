/*
 * Lets a walking character shove the other when both have feet exactly at 0, are less than 2
 * apart, and the walker is moving toward the other. The other is moved by the walker's speed.
 */
package fighting.game.controllers.phenomena;

import fighting.game.models.characters.Character;

public class PlayerPushPlayer {

    public static void updateIfSatisfied(Character character, Character otherCharacter, float timeDelta) {
        if (character.getCurrentWalkSpeed() != 0 && character.getFeetY() == 0 && otherCharacter.getFeetY() == 0) {
            if (Math.abs(character.getX() - otherCharacter.getX()) < 2) {
                if (character.getX() < otherCharacter.getX() && character.getCurrentWalkSpeed() > 0 || character.getX() > otherCharacter.getX() && character.getCurrentWalkSpeed() < 0) {
                    Walking.moveFromWalking(otherCharacter, character.getCurrentWalkSpeed(), timeDelta);

                    // If the push left the other's x equal to its previous x, the other is
                    // blocked, so the walker is put back to its own previous x.
                    if (otherCharacter.getPreviousX() == otherCharacter.getX()) {
                        character.setX(character.getPreviousX());
                    }
                }
            }
        }
    }
}
