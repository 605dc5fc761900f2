/*
 * Mission built from three separate string resources (title, instructions and inverted
 * instructions), each fetched once by TutorialMission's constructor. It combines Down on the left
 * thumb, the same input Crouch uses, with Right on the right thumb.
 */
package fighting.game.models.tutorial.missions;

import android.content.Context;

import fighting.game.R;
import fighting.game.models.tutorial.ControlType;
import fighting.game.models.tutorial.TutorialMission;

public class CrouchedAttack extends TutorialMission {

    public CrouchedAttack(Context context) {
        super(context);
    }

    @Override
    protected String buildTitle(Context context) {
        return context.getResources().getString(R.string.tutorial_crouched_attack_title);
    }

    @Override
    protected String buildInstructions(Context context) {
        return context.getResources().getString(R.string.tutorial_crouched_attack);
    }

    @Override
    protected String buildInvertedInstructions(Context context) {
        // Has its own resource, so this mission's inverted text may differ from its normal text.
        return context.getResources().getString(R.string.tutorial_crouched_attack_inverted);
    }

    @Override
    protected ControlType buildLeftControlType() {
        return ControlType.Down;
    }

    @Override
    protected ControlType buildRightControlType() {
        return ControlType.Right;
    }
}
