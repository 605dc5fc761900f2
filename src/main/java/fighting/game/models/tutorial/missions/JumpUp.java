/*
 * Mission reading its title and instructions from string resources during TutorialMission
 * construction. The left thumb is Up and the right thumb is None.
 */
package fighting.game.models.tutorial.missions;

import android.content.Context;

import fighting.game.R;
import fighting.game.models.tutorial.ControlType;
import fighting.game.models.tutorial.TutorialMission;

public class JumpUp extends TutorialMission {

    public JumpUp(Context context) {
        super(context);
    }

    @Override
    protected String buildTitle(Context context) {
        return context.getResources().getString(R.string.tutorial_jump_up_title);
    }

    @Override
    protected String buildInstructions(Context context) {
        return context.getResources().getString(R.string.tutorial_jump_up);
    }

    @Override
    protected String buildInvertedInstructions(Context context) {
        // Returns the normal instructions again, fetched a second time, so both instruction fields
        // match.
        return buildInstructions(context);
    }

    @Override
    protected ControlType buildLeftControlType() {
        return ControlType.Up;
    }

    @Override
    protected ControlType buildRightControlType() {
        return ControlType.None;
    }
}
