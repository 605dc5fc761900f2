/*
 * Tells regular projectiles from low ones for spawning and sound choice.
 */
package fighting.game.controllers.phenomena.projectiles;

public enum ProjectileType {
    Normal,
    Low;
}
