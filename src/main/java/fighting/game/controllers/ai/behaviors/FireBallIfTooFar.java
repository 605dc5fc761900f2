/*
 * Declares the class FireBallIfTooFar with no members.
 */
package fighting.game.controllers.ai.behaviors;

public class FireBallIfTooFar {
}
