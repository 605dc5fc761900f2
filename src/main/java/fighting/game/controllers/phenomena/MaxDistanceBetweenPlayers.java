/*
 * Pulls only the first character back to exactly the limit when the two are too far apart. For
 * example, with the other at 10, a limit of 20 and the character at -15, the character is set to
 * -10.
 */
package fighting.game.controllers.phenomena;

import fighting.game.models.characters.Character;

public class MaxDistanceBetweenPlayers {

    public static void update(Character character, Character otherCharacter, float maxDistanceTileCount) {
        if (Math.abs(character.getX() - otherCharacter.getX()) > maxDistanceTileCount) {
            if (character.getX() < otherCharacter.getX()) {
                character.setX(otherCharacter.getX() - maxDistanceTileCount);
            } else {
                character.setX(otherCharacter.getX() + maxDistanceTileCount);
            }
        }
    }

}
