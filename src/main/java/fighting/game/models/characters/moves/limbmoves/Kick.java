/*
 * Concrete, empty subclass of LimbMove; it only inherits the turbo-repeat flag.
 */
package fighting.game.models.characters.moves.limbmoves;

import fighting.game.models.characters.moves.LimbMove;

public class Kick extends LimbMove
{
}
