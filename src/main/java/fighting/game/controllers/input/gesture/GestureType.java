/*
 * Possible gesture results the recognizer reports; None means nothing matched.
 */
package fighting.game.controllers.input.gesture;

public enum GestureType {
	None,
	Round,
	LoopUp,
	LoopDown,
	LoopSide;
}
