/*
 * One constant named after each of the 18 mission classes that TutorialManager builds, plus
 * SwitchSide, which has no matching mission.
 */
package fighting.game.models.tutorial;

public enum TutorialMissionMessage {
    SwitchSide,
    AirAttack,
    Block,
    CounterAirAttack,
    Crouch,
    CrouchedAttack,
    CrouchedBlock,
    JumpBackwards,
    JumpForward,
    JumpUp,
    LoopDownSpecialMove,
    LoopSideInvertedSpecialMove,
    LoopSideSpecialMove,
    LoopUpSpecialMove,
    NormalAttack,
    Throw,
    TurboRepeatSpecialMove,
    WalkBackwards,
    WalkForward
}
