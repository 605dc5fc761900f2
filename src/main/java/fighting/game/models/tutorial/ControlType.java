/*
 * Input kinds a tutorial mission assigns to its left and right thumbs.
 */
package fighting.game.models.tutorial;

public enum ControlType {
    None,
    Up,
    UpLeft,
    Left,
    DownLeft,
    Down,
    DownRight,
    Right,
    UpRight,
    LoopSide,
    LoopSideInverted,
    LoopUp,
    LoopDownOrSide,
    Repeat
}
