/*
 * Drifts a character away from the other when both have feet at or below ground level and stand
 * closer than the app's minimum distance. The drift is 0.05 per time unit, applied through Walking
 * movement.
 */
package fighting.game.controllers.phenomena;

import fighting.game.controllers.AppController;
import fighting.game.models.characters.Character;

public class MinDistanceBetweenPlayers {

    private static final float driftingSpeed = 0.05f;

    public static void updateIfNeeded(float timeDelta, Character character, Character otherCharacter) {
        // Applies only when both characters are on the ground and closer than the minimum distance.
        if (!(character.getFeetY() < 0) && !(otherCharacter.getFeetY() < 0) && Math.abs(character.getX() - otherCharacter.getX()) < AppController.MIN_DISTANCE_BETWEEN_PLAYERS) {
            if (character.getX() <= otherCharacter.getX()) {
                Walking.moveFromWalking(character, -driftingSpeed * timeDelta, timeDelta);
            }

            // With equal x the left move runs first, so this branch also runs only if x did not
            // drop below the other's.
            if (character.getX() >= otherCharacter.getX()) {
                Walking.moveFromWalking(character, driftingSpeed * timeDelta, timeDelta);
            }
        }

    }
}
