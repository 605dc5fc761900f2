/*
 * Selects which attack pose MoveSimulator measures the reach of.
 */
package fighting.game.controllers.ai;

public enum SimulatedMoveType {
	NormalAttack, CrouchedAttack, AirAttack,
}
