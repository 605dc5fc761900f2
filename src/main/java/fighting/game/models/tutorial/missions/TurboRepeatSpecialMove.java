/*
 * Supplies the turbo tutorial mission: its title and instructions come from string resources, the
 * left hook returns ControlType.None and the right hook returns ControlType.Repeat.
 */
package fighting.game.models.tutorial.missions;

import android.content.Context;

import fighting.game.R;
import fighting.game.models.tutorial.ControlType;
import fighting.game.models.tutorial.TutorialMission;

public class TurboRepeatSpecialMove extends TutorialMission {

    public TurboRepeatSpecialMove(Context context) {
        super(context);
    }

    @Override
    protected String buildTitle(Context context) {
        return context.getResources().getString(R.string.tutorial_turbo_title);
    }

    @Override
    protected String buildInstructions(Context context) {
        return context.getResources().getString(R.string.tutorial_turbo);
    }

    @Override
    protected String buildInvertedInstructions(Context context) {
        // Reuses the normal instructions, so the same text appears whether or not the controls are
        // inverted; this mission has no separate inverted resource.
        return buildInstructions(context);
    }

    @Override
    protected ControlType buildLeftControlType() {
        return ControlType.None;
    }

    @Override
    protected ControlType buildRightControlType() {
        return ControlType.Repeat;
    }
}
