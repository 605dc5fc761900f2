/*
 * Mission whose strings come from resources through TutorialMission's constructor hooks. The left
 * thumb gets None and the right thumb gets UpRight.
 */
package fighting.game.models.tutorial.missions;

import android.content.Context;

import fighting.game.R;
import fighting.game.models.tutorial.ControlType;
import fighting.game.models.tutorial.TutorialMission;

public class CounterAirAttack extends TutorialMission {

    public CounterAirAttack(Context context) {
        super(context);
    }

    @Override
    protected String buildTitle(Context context) {
        return context.getResources().getString(R.string.tutorial_counter_air_attack_title);
    }

    @Override
    protected String buildInstructions(Context context) {
        return context.getResources().getString(R.string.tutorial_counter_air_attack);
    }

    @Override
    protected String buildInvertedInstructions(Context context) {
        // Reuses buildInstructions, so both instruction fields hold the same resource string,
        // fetched twice during construction.
        return buildInstructions(context);
    }

    @Override
    protected ControlType buildLeftControlType() {
        return ControlType.None;
    }

    @Override
    protected ControlType buildRightControlType() {
        // UpRight sits on the right thumb here, whereas AirAttack puts it on the left.
        return ControlType.UpRight;
    }
}
