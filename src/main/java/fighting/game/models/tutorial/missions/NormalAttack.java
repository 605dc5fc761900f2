/*
 * Supplies the normal-attack tutorial mission. Its title and its normal and inverted instructions
 * are read from string resources. It asks for ControlType.None on the left side and
 * ControlType.Right on the right. Each hook overrides a TutorialMission method and returns a fixed
 * value, so no right-hand action is combined with any left-hand one.
 */
package fighting.game.models.tutorial.missions;

import android.content.Context;

import fighting.game.R;
import fighting.game.models.tutorial.ControlType;
import fighting.game.models.tutorial.TutorialMission;

public class NormalAttack extends TutorialMission {

    public NormalAttack(Context context) {
        super(context);
    }

    @Override
    protected String buildTitle(Context context) {
        return context.getResources().getString(R.string.tutorial_normal_attack_title);
    }

    @Override
    protected String buildInstructions(Context context) {
        return context.getResources().getString(R.string.tutorial_normal_attack);
    }

    @Override
    protected String buildInvertedInstructions(Context context) {
        return context.getResources().getString(R.string.tutorial_normal_attack_inverted);
    }

    @Override
    protected ControlType buildLeftControlType() {
        return ControlType.None;
    }

    @Override
    protected ControlType buildRightControlType() {
        return ControlType.Right;
    }
}
