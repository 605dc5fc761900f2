/*
 * Vince is one playable fighter that fills the Character base class hooks with fixed stats,
 * resource ids, a body and one Move per input. The base constructor gets the human flag and
 * Context, and each builder hands back a constant or a new object with no state kept here. Two of
 * the extra-attack flags are on (special air kick and kick down); the rest are off.
 */
package fighting.game.models.characters.concrete;

import android.content.Context;

import fighting.game.R;
import fighting.game.models.characters.body.Body;
import fighting.game.models.characters.body.concrete.BodyVince;
import fighting.game.models.characters.moves.Move;
import fighting.game.models.characters.moves.limbmoves.Kick;
import fighting.game.models.characters.moves.limbmoves.Punch;
import fighting.game.models.characters.moves.specialmoves.ProjectileMove;
import fighting.game.models.characters.moves.specialmoves.SpecialAirUpMove;

public class Vince extends fighting.game.models.characters.Character {

    /**
     * Passes both arguments straight to the base constructor.
     */
    public Vince(boolean isHuman, Context context) {
        super(isHuman, context);
    }

    @Override
    protected String buildName() {
        return "Vince";
    }

    /**
     * Looks up the victory text through the Context's resources, so a Context that can reach
     * resources is needed.
     */
    @Override
    protected String buildVictorySpeech(Context context) {
        return context.getResources().getString(R.string.victory_speech_vince);
    }

    @Override
    protected int buildCountryFlagResourceId() {
        return R.drawable.f_thailand;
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
        return 1;
    }

    @Override
    protected float buildWalkSpeedMax() {
        return 1.1f;
    }

    @Override
    protected float buildJumpSpeed() {
        return 0.9f;
    }

    /**
     * The standing stretch of 0.15 is half the crouched and air values of 0.3.
     */
    @Override
    protected float buildLimbStretch() {
        return 0.15f;
    }

    @Override
    protected float buildLimbStretchCrouched() {
        return 0.3f;
    }

    @Override
    protected float buildLimbStretchAir() {
        return 0.3f;
    }

    @Override
    protected float buildSlideLength() {
        return 2;
    }

    @Override
    protected Move buildNormalAttack() {
        return new Punch();
    }

    /**
     * Crouched and air inputs both map to Kick, but each call builds a separate instance.
     */
    @Override
    protected Move buildCrouchedAttack() {
        return new Kick();
    }

    @Override
    protected Move buildAirAttack() {
        return new Kick();
    }

    /**
     * Returns null, so the 360 gesture has no Move for this fighter.
     */
    @Override
    protected Move buildSpecial360() {
        return null;
    }

    /**
     * Loop-up and loop-down both return SpecialAirUpMove, so the two gestures give the same kind
     * of move, each as its own new object.
     */
    @Override
    protected Move buildSpecialLoopUpGesture() {
        return new SpecialAirUpMove();
    }

    @Override
    protected Move buildSpecialLoopGesture() {
        return new ProjectileMove();
    }

    @Override
    protected Move buildSpecialLoopDownGesture() {
        return new SpecialAirUpMove();
    }

    @Override
    protected int buildBackgroundResource() {
        return R.drawable.bg_thailand;
    }

    @Override
    protected int buildPortraitResourceId() {
        return R.drawable.portrait_vince;
    }

    @Override
    protected int buildPortraitDefeatResourceId() {
        return R.drawable.portrait_vince_defeat;
    }

    @Override
    protected boolean buildIsSideDoubleJump() {
        return false;
    }

    @Override
    public boolean isAllowTurboRepeat() {
        return false;
    }

    /**
     * Gets its sword flag from buildIsSword, which returns false, so the body cannot drift from
     * the class's own setting.
     */
    @Override
    protected Body buildBody() {
        return new BodyVince(buildIsSword());
    }

    @Override
    protected float buildStandHopCycleStrength() {
        return 1;
    }

    @Override
    protected float buildStandHopCycleSpeed() {
        return 0.83f;
    }

    /**
     * High projectiles are not avoidable by crouching here; the high height is -4.0 and the low
     * height is -2.0.
     */
    @Override
    protected boolean buildIsHighProjectileAvoidableByCrouching() {
        return false;
    }

    @Override
    protected float buildLowProjectileHeight() {
        return -2.0f;
    }

    @Override
    protected float buildHighProjectileHeight() {
        return -4.0f;
    }

    @Override
    public boolean isSpinAttack() {
        return false;
    }

    /**
     * One of the two extra-attack flags returned true in this class.
     */
    @Override
    public boolean isSpecialAirKick() {
        return true;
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

    /**
     * The second flag set to true; every other is* flag here returns false.
     */
    @Override
    public boolean isKickDownAttack() {
        return true;
    }

    @Override
    public boolean isAngelJump() {
        return false;
    }

    @Override
    public boolean isBodyHitDown() {
        return false;
    }

    @Override
    public boolean isTwistLimbSideAttack() {
        return false;
    }

    /**
     * A fixed constant that is returned as is.
     */
    @Override
    public float getPermanentAdjustmentRatio() {
        return 0.8662242f;
    }
}
