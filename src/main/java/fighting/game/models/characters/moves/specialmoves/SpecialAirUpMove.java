/*
 * Concrete, empty subclass of SpecialMove; it only inherits the turbo-repeat flag.
 */
package fighting.game.models.characters.moves.specialmoves;

import fighting.game.models.characters.moves.SpecialMove;

public class SpecialAirUpMove extends SpecialMove
{
}
