/*
 * Mission whose title and instructions are string resources, with None on the left thumb and
 * LoopSide on the right.
 */
package fighting.game.models.tutorial.missions;

import android.content.Context;

import fighting.game.R;
import fighting.game.models.tutorial.ControlType;
import fighting.game.models.tutorial.TutorialMission;

public class LoopSideSpecialMove extends TutorialMission {

    public LoopSideSpecialMove(Context context) {
        super(context);
    }

    @Override
    protected String buildTitle(Context context) {
        return context.getResources().getString(R.string.tutorial_loop_side_special_move_title);
    }

    @Override
    protected String buildInstructions(Context context) {
        return context.getResources().getString(R.string.tutorial_loop_side_special_move);
    }

    @Override
    protected String buildInvertedInstructions(Context context) {
        // Delegation means the inverted instructions are the same string as the normal ones, read
        // twice during construction.
        return buildInstructions(context);
    }

    @Override
    protected ControlType buildLeftControlType() {
        return ControlType.None;
    }

    @Override
    protected ControlType buildRightControlType() {
        // LoopSideInvertedSpecialMove keeps the same left thumb and swaps this for
        // LoopSideInverted.
        return ControlType.LoopSide;
    }
}
