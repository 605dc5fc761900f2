/*
 * Mission reading three distinct string resources through TutorialMission's constructor hooks. It
 * assigns UpLeft to the left thumb and None to the right.
 */
package fighting.game.models.tutorial.missions;

import android.content.Context;

import fighting.game.R;
import fighting.game.models.tutorial.ControlType;
import fighting.game.models.tutorial.TutorialMission;

public class JumpBackwards extends TutorialMission {

    public JumpBackwards(Context context) {
        super(context);
    }

    @Override
    protected String buildTitle(Context context) {
        return context.getResources().getString(R.string.tutorial_jump_backwards_title);
    }

    @Override
    protected String buildInstructions(Context context) {
        return context.getResources().getString(R.string.tutorial_jump_backwards);
    }

    @Override
    protected String buildInvertedInstructions(Context context) {
        // A separate inverted resource lets this text differ from the normal instructions, which
        // missions that delegate to buildInstructions cannot do.
        return context.getResources().getString(R.string.tutorial_jump_backwards_inverted);
    }

    @Override
    protected ControlType buildLeftControlType() {
        // Differs from JumpForward's left-thumb UpRight only in horizontal direction.
        return ControlType.UpLeft;
    }

    @Override
    protected ControlType buildRightControlType() {
        return ControlType.None;
    }
}
