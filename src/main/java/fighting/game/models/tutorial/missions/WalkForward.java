/*
 * Supplies the walk-forward tutorial mission: its title and its normal and inverted instructions
 * come from string resources, and only the left side has a control type.
 */
package fighting.game.models.tutorial.missions;

import android.content.Context;

import fighting.game.R;
import fighting.game.models.tutorial.ControlType;
import fighting.game.models.tutorial.TutorialMission;

public class WalkForward extends TutorialMission {

    public WalkForward(Context context) {
        super(context);
    }

    @Override
    protected String buildTitle(Context context) {
        return context.getResources().getString(R.string.tutorial_walk_forward_title);
    }

    @Override
    protected String buildInstructions(Context context) {
        return context.getResources().getString(R.string.tutorial_walk_forward);
    }

    @Override
    protected String buildInvertedInstructions(Context context) {
        return context.getResources().getString(R.string.tutorial_walk_forward_inverted);
    }

    @Override
    protected ControlType buildLeftControlType() {
        // Returns ControlType.Right from the left hook, the opposite of WalkBackwards, which
        // returns ControlType.Left; the right hook returns ControlType.None.
        return ControlType.Right;
    }

    @Override
    protected ControlType buildRightControlType() { return ControlType.None; }
}
