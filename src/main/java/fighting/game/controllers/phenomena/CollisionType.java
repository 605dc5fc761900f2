/*
 * Collision outcomes: miss, hit, blocked and blockedUnlessCounter.
 */
package fighting.game.controllers.phenomena;

public enum CollisionType {
	miss,
	hit,
	blocked,
	blockedUnlessCounter;
}
