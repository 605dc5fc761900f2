/*
 * Base for one tutorial step. The constructor calls the five abstract build hooks exactly once, in
 * this order: title, instructions, inverted instructions, left thumb, right thumb. It caches their
 * results for the getters. The hooks run before subclass field initialisers, so they must not
 * depend on subclass state.
 */
package fighting.game.models.tutorial;

import android.content.Context;

public abstract class TutorialMission {

    private String title, instructions, invertedInstructions;
    private ControlType leftThumb, rightThumb;

    public TutorialMission(Context context) {

        this.title = buildTitle(context);
        this.instructions = buildInstructions(context);
        this.invertedInstructions = buildInvertedInstructions(context);
        this.leftThumb = buildLeftControlType();
        this.rightThumb = buildRightControlType();

    }

    protected abstract String buildTitle(Context context);
    protected abstract String buildInstructions(Context context);
    protected abstract String buildInvertedInstructions(Context context);
    protected abstract ControlType buildLeftControlType();
    protected abstract ControlType buildRightControlType();

    public String getTitle() {
        return title;
    }

    public String getInstructions() {
        return instructions;
    }

    public String getInvertedInstructions() {
        return invertedInstructions;
    }

}
