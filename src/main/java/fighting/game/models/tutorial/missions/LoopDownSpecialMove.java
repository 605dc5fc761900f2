/*
 * Mission using string resources for its title and instructions, with Up on the left thumb and
 * LoopDownOrSide on the right.
 */
package fighting.game.models.tutorial.missions;

import android.content.Context;

import fighting.game.R;
import fighting.game.models.tutorial.ControlType;
import fighting.game.models.tutorial.TutorialMission;

public class LoopDownSpecialMove extends TutorialMission {

    public LoopDownSpecialMove(Context context) {
        super(context);
    }

    @Override
    protected String buildTitle(Context context) {
        return context.getResources().getString(R.string.tutorial_loop_down_special_move_title);
    }

    @Override
    protected String buildInstructions(Context context) {
        return context.getResources().getString(R.string.tutorial_loop_down_special_move);
    }

    @Override
    protected String buildInvertedInstructions(Context context) {
        // Delegates, so the inverted and normal instruction texts are the same resource string.
        return buildInstructions(context);
    }

    @Override
    protected ControlType buildLeftControlType() {
        // The other loop missions here leave the left thumb None, but this one sets Up there.
        return ControlType.Up;
    }

    @Override
    protected ControlType buildRightControlType() {
        return ControlType.LoopDownOrSide;
    }
}
