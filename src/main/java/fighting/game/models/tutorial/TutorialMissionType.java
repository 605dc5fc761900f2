/*
 * Declares no constants, so a variable of this type can only hold null.
 */
package fighting.game.models.tutorial;

public enum TutorialMissionType {
    ;
}
