/*
 * Walid is the sword-wielding fighter in this group, built by filling the Character base class
 * hooks with fixed values and new objects. The sword flag is true and feeds the body builder, and
 * all three basic attacks are SwordHit. The three loop gestures each map to a different special
 * air move (up, side, down), and the 360 gesture has none. Turbo repeat and spin attack are the
 * only true flags among the public is* overrides.
 */
package fighting.game.models.characters.concrete;

import android.content.Context;

import fighting.game.R;
import fighting.game.models.characters.body.Body;
import fighting.game.models.characters.body.concrete.BodyWalid;
import fighting.game.models.characters.moves.Move;
import fighting.game.models.characters.moves.limbmoves.SwordHit;
import fighting.game.models.characters.moves.specialmoves.SpecialAirDownMove;
import fighting.game.models.characters.moves.specialmoves.SpecialAirSideMove;
import fighting.game.models.characters.moves.specialmoves.SpecialAirUpMove;

public class Walid extends fighting.game.models.characters.Character {

    /**
     * Hands the human flag and Context to the base constructor and adds nothing more.
     */
    public Walid(boolean isHuman, Context context) {
        super(isHuman, context);
    }

    @Override
    protected String buildName() {
        return "Walid";
    }

    /**
     * Needs a Context that can read string resources, since the speech is fetched from them.
     */
    @Override
    protected String buildVictorySpeech(Context context) {
        return context.getResources().getString(R.string.victory_speech_walid);
    }

    @Override
    protected int buildCountryFlagResourceId() {
        return R.drawable.f_egypt;
    }

    @Override
    protected boolean buildGender() {
        return true;
    }

    /**
     * True here, and buildBody passes this same value on, so the body is built in its sword form.
     */
    @Override
    protected boolean buildIsSword() {
        return true;
    }

    @Override
    protected float buildJumpStrength() {
        return 1;
    }

    @Override
    protected float buildWalkSpeedMax() {
        return 0.9f;
    }

    @Override
    protected float buildJumpSpeed() {
        return 1.0f;
    }

    /**
     * All three limb-stretch values and the slide length are 0 for this fighter.
     */
    @Override
    protected float buildLimbStretch() {
        return 0;
    }

    @Override
    protected float buildLimbStretchCrouched() {
        return 0;
    }

    @Override
    protected float buildLimbStretchAir() {
        return 0;
    }

    @Override
    protected float buildSlideLength() {
        return 0;
    }

    /**
     * Standing, crouched and air attacks each build a new SwordHit, so no instance is shared
     * between inputs or calls.
     */
    @Override
    protected Move buildNormalAttack() {
        return new SwordHit();
    }

    @Override
    protected Move buildCrouchedAttack() {
        return new SwordHit();
    }

    @Override
    protected Move buildAirAttack() {
        return new SwordHit();
    }

    /**
     * Returns null, so the 360 gesture has no Move; anything reading this hook must allow for
     * null.
     */
    @Override
    protected Move buildSpecial360() {
        return null;
    }

    /**
     * Up, side and down loop gestures map to SpecialAirUpMove, SpecialAirSideMove and
     * SpecialAirDownMove in that order.
     */
    @Override
    protected Move buildSpecialLoopUpGesture() {
        return new SpecialAirUpMove();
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
        return R.drawable.bg_egypt;
    }

    @Override
    protected int buildPortraitResourceId() {
        return R.drawable.portrait_walid;
    }

    @Override
    protected int buildPortraitDefeatResourceId() {
        return R.drawable.portrait_walid_defeat;
    }

    @Override
    protected boolean buildIsSideDoubleJump() {
        return false;
    }

    /**
     * Returns true, while Paramjit and Vince return false for this flag.
     */
    @Override
    public boolean isAllowTurboRepeat() {
        return true;
    }

    /**
     * Calls buildIsSword instead of repeating true, so changing that one method also changes the
     * body.
     */
    @Override
    protected Body buildBody() {
        return new BodyWalid(buildIsSword());
    }

    @Override
    protected float buildStandHopCycleStrength() {
        return 1;
    }

    @Override
    protected float buildStandHopCycleSpeed() {
        return 1.112f;
    }

    /**
     * High projectiles cannot be ducked; the heights are -4.0 for high and -2.0 for low.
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

    /**
     * The only true flag in this group of is* overrides; all of the others return false.
     */
    @Override
    public boolean isSpinAttack() {
        return true;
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
        return 0.8661193f;
    }

}
