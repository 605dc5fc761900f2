/*
 * Supplies the walk-backwards tutorial mission: its title and its normal and inverted instructions
 * come from string resources, and only the left side has a control type.
 */
package fighting.game.models.tutorial.missions;

import android.content.Context;

import fighting.game.R;
import fighting.game.models.tutorial.ControlType;
import fighting.game.models.tutorial.TutorialMission;

public class WalkBackwards extends TutorialMission {

    public WalkBackwards(Context context) {
        super(context);
    }

    @Override
    protected String buildTitle(Context context) {
        return context.getResources().getString(R.string.tutorial_walk_backwards_title);
    }

    @Override
    protected String buildInstructions(Context context) {
        return context.getResources().getString(R.string.tutorial_walk_backwards);
    }

    @Override
    protected String buildInvertedInstructions(Context context) {
        return context.getResources().getString(R.string.tutorial_walk_backwards_inverted);
    }

    @Override
    protected ControlType buildLeftControlType() {
        // Returns ControlType.Left here, while WalkForward returns ControlType.Right from the same
        // hook; the right hook of both missions returns ControlType.None.
        return ControlType.Left;
    }

    @Override
    protected ControlType buildRightControlType() { return ControlType.None; }
}
