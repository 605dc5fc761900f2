/*
 * Mission whose title, instructions and inverted instructions each come from their own string
 * resource, read once when TutorialMission's constructor calls the hooks. The left thumb is
 * DownLeft and the right thumb is None.
 */
package fighting.game.models.tutorial.missions;

import android.content.Context;

import fighting.game.R;
import fighting.game.models.tutorial.ControlType;
import fighting.game.models.tutorial.TutorialMission;

public class CrouchedBlock extends TutorialMission {

    public CrouchedBlock(Context context) {
        super(context);
    }

    @Override
    protected String buildTitle(Context context) {
        return context.getResources().getString(R.string.tutorial_crouched_block_title);
    }

    @Override
    protected String buildInstructions(Context context) {
        return context.getResources().getString(R.string.tutorial_crouched_block);
    }

    @Override
    protected String buildInvertedInstructions(Context context) {
        // Not delegated to buildInstructions, so changing this resource changes only the inverted
        // text.
        return context.getResources().getString(R.string.tutorial_crouched_block_inverted);
    }

    @Override
    protected ControlType buildLeftControlType() {
        return ControlType.DownLeft;
    }

    @Override
    protected ControlType buildRightControlType() {
        return ControlType.None;
    }
}
