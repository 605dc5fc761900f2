/*
 * Keeps the tutorial mission sequence and a cursor into it as static, process-wide state.
 * buildTutorialList must run first: it fills the list once in a fixed order and loads the success
 * message, and later calls do nothing because the list is no longer null. Callers then read
 * getCurrentMission and advance with incrementMission. getCurrentMission returns null once the
 * cursor reaches the end of the list.
 */
package fighting.game.models.tutorial;

import android.content.Context;

import fighting.game.R;
import fighting.game.models.tutorial.missions.AirAttack;
import fighting.game.models.tutorial.missions.Block;
import fighting.game.models.tutorial.missions.CounterAirAttack;
import fighting.game.models.tutorial.missions.Crouch;
import fighting.game.models.tutorial.missions.CrouchedAttack;
import fighting.game.models.tutorial.missions.CrouchedBlock;
import fighting.game.models.tutorial.missions.JumpBackwards;
import fighting.game.models.tutorial.missions.JumpForward;
import fighting.game.models.tutorial.missions.JumpUp;
import fighting.game.models.tutorial.missions.LoopDownSpecialMove;
import fighting.game.models.tutorial.missions.LoopSideInvertedSpecialMove;
import fighting.game.models.tutorial.missions.LoopSideSpecialMove;
import fighting.game.models.tutorial.missions.LoopUpSpecialMove;
import fighting.game.models.tutorial.missions.NormalAttack;
import fighting.game.models.tutorial.missions.Throw;
import fighting.game.models.tutorial.missions.TurboRepeatSpecialMove;
import fighting.game.models.tutorial.missions.WalkBackwards;
import fighting.game.models.tutorial.missions.WalkForward;

import java.util.ArrayList;

public class TutorialManager {
    /**
     * Starts at 0 and is not reset by buildTutorialList. Only setCurrentMissionIndex and
     * incrementMission move it, and neither checks bounds.
     */
    private static int currentMissionIndex = 0;
    /**
     * Stays null until buildTutorialList runs, so calling getCurrentMission before that throws
     * NullPointerException.
     */
    private static ArrayList<TutorialMission> tutorialMissionList = null;

    private static String successMessage;

    public static void buildTutorialList(Context context) {
        // The null check makes the build one-time. The Context of the first call supplies every
        // mission string and the success message, and contexts passed later are ignored.
        if (tutorialMissionList == null) {
            tutorialMissionList = new ArrayList<>();
            // Insertion order is play order: index 0 is WalkForward and the last index, 17, is
            // LoopUpSpecialMove.
            tutorialMissionList.add(new WalkForward(context));
            tutorialMissionList.add(new WalkBackwards(context));
            tutorialMissionList.add(new JumpUp(context));
            tutorialMissionList.add(new Crouch(context));
            tutorialMissionList.add(new JumpForward(context));
            tutorialMissionList.add(new JumpBackwards(context));
            tutorialMissionList.add(new Block(context));
            tutorialMissionList.add(new CrouchedBlock(context));
            tutorialMissionList.add(new NormalAttack(context));
            tutorialMissionList.add(new CrouchedAttack(context));
            tutorialMissionList.add(new AirAttack(context));
            tutorialMissionList.add(new CounterAirAttack(context));
            tutorialMissionList.add(new Throw(context));
            tutorialMissionList.add(new TurboRepeatSpecialMove(context));
            tutorialMissionList.add(new LoopSideSpecialMove(context));
            tutorialMissionList.add(new LoopSideInvertedSpecialMove(context));
            tutorialMissionList.add(new LoopDownSpecialMove(context));
            tutorialMissionList.add(new LoopUpSpecialMove(context));

            // Set only inside the guard, so getSuccessMessage returns null until the list has been
            // built.
            successMessage = context.getResources().getString(R.string.great_success);
        }
    }

    /**
     * Accepts any int. A value of 18 or more makes getCurrentMission return null, and a negative
     * value reaches ArrayList.get, which throws IndexOutOfBoundsException.
     */
    public static void setCurrentMissionIndex(int currentMissionIndex) {
        TutorialManager.currentMissionIndex = currentMissionIndex;
    }

    public static TutorialMission getCurrentMission() {
        // Only the upper end is checked: after 18 increments from 0 the index equals the size, and
        // the result is null.
        return currentMissionIndex < tutorialMissionList.size() ? tutorialMissionList.get(currentMissionIndex) : null;
    }

    public static int getCurrentMissionIndex() {
        return currentMissionIndex;
    }

    /**
     * Has no upper limit, so the cursor can move past the last mission, which getCurrentMission
     * reports as null.
     */
    public static void incrementMission() {
        currentMissionIndex++;
    }

    public static String getSuccessMessage() { return successMessage; }
}
