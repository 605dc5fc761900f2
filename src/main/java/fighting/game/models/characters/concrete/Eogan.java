/*
 * Eogan is a playable fighter defined entirely by overrides of the shared Character base. Each
 * protected build method hands back one fixed value, a resource id, or a new Move or Body, and
 * each public is method reports a fixed yes or no capability. No fields are declared here, so the
 * only state comes from the constructor arguments passed to the base class. buildBody reads
 * buildIsSword, which ties the body's sword setting to the same answer the sword flag gives.
 */
package fighting.game.models.characters.concrete;

import android.content.Context;

import fighting.game.R;
import fighting.game.models.characters.body.Body;
import fighting.game.models.characters.body.concrete.BodyEogan;
import fighting.game.models.characters.moves.Move;
import fighting.game.models.characters.moves.limbmoves.Kick;
import fighting.game.models.characters.moves.limbmoves.Punch;
import fighting.game.models.characters.moves.specialmoves.SpecialAirDownMove;
import fighting.game.models.characters.moves.specialmoves.SpecialAirSideMove;

public class Eogan extends fighting.game.models.characters.Character {

    /**
     * Forwards both arguments to the base constructor unchanged; this class keeps no state of its
     * own.
     */
    public Eogan(boolean isHuman, Context context) {
        super(isHuman, context);
    }

    @Override
    protected String buildName() {
        return "Eogan";
    }

    /**
     * Looks the text up through the given Context's resources at call time, so it follows the
     * current locale; the Context must not be null.
     */
    @Override
    protected String buildVictorySpeech(Context context) {
        return context.getResources().getString(R.string.victory_speech_eogan);
    }

    @Override
    protected int buildCountryFlagResourceId() {
        return R.drawable.f_france;
    }

    @Override
    protected boolean buildGender() {
        return true;
    }
    @Override
    protected boolean buildIsSword() {
        return false;
    }

    @Override
    protected float buildJumpStrength() {
        return 0.9f;
    }

    @Override
    protected float buildWalkSpeedMax() {
        return 0.9f;
    }

    @Override
    protected float buildJumpSpeed() {
        return 0.8f;
    }

    /**
     * Limb stretch falls from 0.4 standing to 0.3 crouched and 0.2 in the air; each pose has its
     * own override, so the three can be tuned separately.
     */
    @Override
    protected float buildLimbStretch() {
        return 0.4f;
    }

    @Override
    protected float buildLimbStretchCrouched() {
        return 0.3f;
    }

    @Override
    protected float buildLimbStretchAir() {
        return 0.2f;
    }

    /**
     * Zero slide length; General Jung is the only one of these five characters with a nonzero
     * value (5).
     */
    @Override
    protected float buildSlideLength() {
        return 0;
    }

    /**
     * Each call builds a fresh Punch, so callers never share one Move instance between calls.
     */
    @Override
    protected Move buildNormalAttack() {
        return new Punch();
    }

    @Override
    protected Move buildCrouchedAttack() {
        return new Kick();
    }

    @Override
    protected Move buildAirAttack() {
        return new Kick();
    }

    /**
     * Returns null, so no Move object is supplied for the 360 gesture.
     */
    @Override
    protected Move buildSpecial360() {
        return null;
    }

    @Override
    protected Move buildSpecialLoopUpGesture() {
        return new SpecialAirDownMove();
    }

    @Override
    protected Move buildSpecialLoopGesture() {
        return new SpecialAirSideMove();
    }

    @Override
    protected Move buildSpecialLoopDownGesture() {
        return new SpecialAirDownMove();
    }

    @Override
    protected int buildBackgroundResource() {
        return R.drawable.bg_france;
    }

    @Override
    protected int buildPortraitResourceId() {
        return R.drawable.portrait_eogan;
    }

    @Override
    protected int buildPortraitDefeatResourceId() {
        return R.drawable.portrait_eogan_defeat;
    }

    @Override
    protected boolean buildIsSideDoubleJump() {
        return false;
    }

    @Override
    public boolean isAllowTurboRepeat() {
        return true;
    }

    /**
     * Passes buildIsSword() rather than a literal so the body and the sword flag stay in step;
     * with the current false, BodyEogan is built without a sword.
     */
    @Override
    protected Body buildBody() {
        return new BodyEogan(buildIsSword());
    }

    /**
     * A hop strength of 1.5 is paired with a cycle speed of 0.43, the slowest of the five
     * characters here.
     */
    @Override
    protected float buildStandHopCycleStrength() {
        return 1.5f;
    }

    @Override
    protected float buildStandHopCycleSpeed() {
        return 0.43f;
    }

    @Override
    protected boolean buildIsHighProjectileAvoidableByCrouching() {
        return false;
    }

    /**
     * The high height (-4) lies further from zero than the low one (-2); every character here
     * shares these two values except Lars, whose high height is -5.5.
     */
    @Override
    protected float buildLowProjectileHeight() {
        return -2f;
    }

    @Override
    protected float buildHighProjectileHeight() {
        return -4f;
    }

    @Override
    public boolean isSpinAttack() {
        return false;
    }

    @Override
    public boolean isSpecialAirKick() {
        return false;
    }

    @Override
    public boolean isTwistKick() {
        return false;
    }

    @Override
    public boolean isReversedTwistKick() {
        return false;
    }

    @Override
    public boolean isElbowSideAttack() {
        return false;
    }

    @Override
    public boolean isKickDownAttack() {
        return false;
    }

    @Override
    public boolean isAngelJump() {
        return false;
    }

    @Override
    public boolean isBodyHitDown() {
        return true;
    }

    @Override
    public boolean isTwistLimbSideAttack() {
        return false;
    }

    /**
     * A fixed per-character float returned unchanged on every call; at about 1.13 it is the
     * highest of the five ratios in these files.
     */
    @Override
    public float getPermanentAdjustmentRatio() {
        return 1.1289313f;
    }
}
