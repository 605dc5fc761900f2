/*
 * Mission built from string resources through TutorialMission's constructor hooks. It sets Left on
 * the left thumb and None on the right.
 */
package fighting.game.models.tutorial.missions;

import android.content.Context;

import fighting.game.R;
import fighting.game.models.tutorial.ControlType;
import fighting.game.models.tutorial.TutorialMission;

public class Block extends TutorialMission {

    public Block(Context context) {
        super(context);
    }

    @Override
    protected String buildTitle(Context context) {
        return context.getResources().getString(R.string.tutorial_block_title);
    }

    @Override
    protected String buildInstructions(Context context) {
        return context.getResources().getString(R.string.tutorial_block);
    }

    @Override
    protected String buildInvertedInstructions(Context context) {
        // Reads its own resource instead of delegating, so the inverted text can differ from the
        // normal instructions, unlike missions that reuse buildInstructions.
        return context.getResources().getString(R.string.tutorial_block_inverted);
    }

    @Override
    protected ControlType buildLeftControlType() {
        return ControlType.Left;
    }

    @Override
    protected ControlType buildRightControlType() {
        return ControlType.None;
    }
}
