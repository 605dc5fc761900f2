/*
 * Mission built from its own title, instruction and inverted-instruction resources, with UpRight
 * on the left thumb and None on the right.
 */
package fighting.game.models.tutorial.missions;

import android.content.Context;

import fighting.game.R;
import fighting.game.models.tutorial.ControlType;
import fighting.game.models.tutorial.TutorialMission;

public class JumpForward extends TutorialMission {

    public JumpForward(Context context) {
        super(context);
    }

    @Override
    protected String buildTitle(Context context) {
        return context.getResources().getString(R.string.tutorial_jump_forward_title);
    }

    @Override
    protected String buildInstructions(Context context) {
        return context.getResources().getString(R.string.tutorial_jump_forward);
    }

    @Override
    protected String buildInvertedInstructions(Context context) {
        // Has its own resource, so editing it does not touch the normal instructions.
        return context.getResources().getString(R.string.tutorial_jump_forward_inverted);
    }

    @Override
    protected ControlType buildLeftControlType() {
        // Same left-thumb input as AirAttack, which also sets Right on the right thumb.
        return ControlType.UpRight;
    }

    @Override
    protected ControlType buildRightControlType() {
        return ControlType.None;
    }
}
