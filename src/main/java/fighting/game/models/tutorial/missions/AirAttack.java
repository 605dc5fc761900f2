/*
 * Mission whose title and instructions are read from string resources when TutorialMission's
 * constructor calls these hooks. It pairs UpRight on the left thumb with Right on the right thumb.
 */
package fighting.game.models.tutorial.missions;

import android.content.Context;

import fighting.game.R;
import fighting.game.models.tutorial.ControlType;
import fighting.game.models.tutorial.TutorialMission;

public class AirAttack extends TutorialMission {

    public AirAttack(Context context) {
        super(context);
    }

    @Override
    protected String buildTitle(Context context) {
        return context.getResources().getString(R.string.tutorial_air_attack_title);
    }

    @Override
    protected String buildInstructions(Context context) {
        return context.getResources().getString(R.string.tutorial_air_attack);
    }

    @Override
    protected String buildInvertedInstructions(Context context) {
        // Delegates to buildInstructions, so the inverted text is the same string, read from
        // resources a second time.
        return buildInstructions(context);
    }

    @Override
    protected ControlType buildLeftControlType() {
        return ControlType.UpRight;
    }

    @Override
    protected ControlType buildRightControlType() {
        return ControlType.Right;
    }
}
