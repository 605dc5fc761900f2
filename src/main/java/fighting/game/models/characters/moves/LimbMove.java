/*
 * Abstract, empty subclass of Move, so it can't be instantiated directly.
 */
package fighting.game.models.characters.moves;

public abstract class LimbMove extends Move
{
}
