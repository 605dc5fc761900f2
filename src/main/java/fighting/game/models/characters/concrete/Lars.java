/*
 * Lars is defined through Character overrides that each return a fixed answer. These are movement
 * and stretch constants, drawable and string resources, newly created Move objects, and a BodyLars
 * built with the sword flag from buildIsSword. All three basic attacks are Kicks, and he is the
 * only one of these five characters to supply a move for the 360 gesture, a LowProjectileMove. The
 * class holds no fields; the constructor just forwards its arguments to the base.
 */
package fighting.game.models.characters.concrete;

import android.content.Context;

import fighting.game.R;
import fighting.game.models.characters.body.Body;
import fighting.game.models.characters.body.concrete.BodyLars;
import fighting.game.models.characters.moves.Move;
import fighting.game.models.characters.moves.limbmoves.Kick;
import fighting.game.models.characters.moves.specialmoves.LowProjectileMove;
import fighting.game.models.characters.moves.specialmoves.ProjectileMove;
import fighting.game.models.characters.moves.specialmoves.SpecialAirUpMove;

public class Lars extends fighting.game.models.characters.Character {

    /**
     * Forwards isHuman and the Context to the base constructor; nothing else is initialized.
     */
    public Lars(boolean isHuman, Context context) {
        super(isHuman, context);
    }

    @Override
    protected String buildName() {
        return "Lars";
    }

    /**
     * The speech is read from the Context's resources on each call, so a null Context fails and
     * the locale at call time picks the text.
     */
    @Override
    protected String buildVictorySpeech(Context context) {
        return context.getResources().getString(R.string.victory_speech_lars);
    }

    @Override
    protected int buildCountryFlagResourceId() {
        return R.drawable.f_netherlands;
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
        return 1f;
    }

    @Override
    protected float buildWalkSpeedMax() {
        return 0.9f;
    }

    @Override
    protected float buildJumpSpeed() {
        return 0.9f;
    }

    /**
     * One stretch value, 0.2, is used for the standing, crouched and air poses alike.
     */
    @Override
    protected float buildLimbStretch() {
        return 0.2f;
    }

    @Override
    protected float buildLimbStretchCrouched() {
        return 0.2f;
    }

    @Override
    protected float buildLimbStretchAir() {
        return 0.2f;
    }

    @Override
    protected float buildSlideLength() {
        return 0f;
    }

    @Override
    protected Move buildNormalAttack() {
        return new Kick();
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
     * Returns a new LowProjectileMove, where the other four characters here return null.
     */
    @Override
    protected Move buildSpecial360() {
        return new LowProjectileMove();
    }

    @Override
    protected Move buildSpecialLoopUpGesture() {
        return new SpecialAirUpMove();
    }

    /**
     * The loop gesture returns a ProjectileMove, so Lars has both a low and a regular projectile
     * move.
     */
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
        return R.drawable.bg_netherlands;
    }

    @Override
    protected int buildPortraitResourceId() {
        return R.drawable.portrait_lars;
    }

    @Override
    protected int buildPortraitDefeatResourceId() {
        return R.drawable.portrait_lars_defeat;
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
     * Uses buildIsSword() so the body matches the false sword flag.
     */
    @Override
    protected Body buildBody() {
        return new BodyLars(buildIsSword());
    }

    @Override
    protected float buildStandHopCycleStrength() {
        return 1.5f;
    }

    @Override
    protected float buildStandHopCycleSpeed() {
        return 0.71f;
    }

    /**
     * Lars is the only character here returning true for crouch-avoidable high projectiles. He is
     * also the only one with a different high projectile height, -5.5 instead of -4.
     */
    @Override
    protected boolean buildIsHighProjectileAvoidableByCrouching() {
        return true;
    }

    @Override
    protected float buildLowProjectileHeight() {
        return -2f;
    }

    @Override
    protected float buildHighProjectileHeight() {
        return -5.5f;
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

    /**
     * Returns true, a flag Lars shares only with Gilles among these characters.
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
     * A fixed ratio of about 0.96, returned unchanged on every call.
     */
    @Override
    public float getPermanentAdjustmentRatio() {
        return 0.96090204f;
    }
}
