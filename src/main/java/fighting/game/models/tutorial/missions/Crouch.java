/*
 * Mission reading its title and instructions from string resources during TutorialMission
 * construction. The left thumb is Down and the right thumb is None.
 */
package fighting.game.models.tutorial.missions;

import android.content.Context;

import fighting.game.R;
import fighting.game.models.tutorial.ControlType;
import fighting.game.models.tutorial.TutorialMission;

public class Crouch extends TutorialMission {

    public Crouch(Context context) {
        super(context);
    }

    @Override
    protected String buildTitle(Context context) {
        return context.getResources().getString(R.string.tutorial_crouch_title);
    }

    @Override
    protected String buildInstructions(Context context) {
        return context.getResources().getString(R.string.tutorial_crouch);
    }

    @Override
    protected String buildInvertedInstructions(Context context) {
        // Delegation makes the inverted instructions identical to the normal ones; the resource
        // lookup simply runs twice.
        return buildInstructions(context);
    }

    @Override
    protected ControlType buildLeftControlType() {
        return ControlType.Down;
    }

    @Override
    protected ControlType buildRightControlType() {
        return ControlType.None;
    }
}
