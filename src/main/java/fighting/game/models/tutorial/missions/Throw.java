/*
 * Supplies the throw tutorial mission: its title and both instruction texts come from string
 * resources, and its control hooks return fixed ControlType values.
 */
package fighting.game.models.tutorial.missions;

import android.content.Context;

import fighting.game.R;
import fighting.game.models.tutorial.ControlType;
import fighting.game.models.tutorial.TutorialMission;

public class Throw extends TutorialMission {

    public Throw(Context context) {
        super(context);
    }

    @Override
    protected String buildTitle(Context context) {
        return context.getResources().getString(R.string.tutorial_throw_title);
    }

    @Override
    protected String buildInstructions(Context context) {
        return context.getResources().getString(R.string.tutorial_throw);
    }

    @Override
    protected String buildInvertedInstructions(Context context) {
        return context.getResources().getString(R.string.tutorial_throw_inverted);
    }

    @Override
    protected ControlType buildLeftControlType() {
        // The left hook returns ControlType.Right and the right hook returns ControlType.Left, the
        // reverse of the side each hook is named for, so both sides take part in this mission.
        return ControlType.Right;
    }

    @Override
    protected ControlType buildRightControlType() {
        return ControlType.Left;
    }
}
