/*
 * Paramjit is one playable fighter, built by overriding the hooks of the shared Character base
 * class with fixed values: stats, image and text resource ids, the body and the Move for each
 * attack input. Each build method returns a constant or a freshly created object and keeps no
 * state of its own. The is* flags at the end return false throughout, so none of those extra
 * attacks is switched on for this fighter.
 */
package fighting.game.models.characters.concrete;

import android.content.Context;

import fighting.game.R;
import fighting.game.models.characters.body.Body;
import fighting.game.models.characters.body.concrete.BodyParamjit;
import fighting.game.models.characters.moves.Move;
import fighting.game.models.characters.moves.limbmoves.BothFeetHit;
import fighting.game.models.characters.moves.limbmoves.HeadHit;
import fighting.game.models.characters.moves.limbmoves.Kick;
import fighting.game.models.characters.moves.specialmoves.LowProjectileMove;
import fighting.game.models.characters.moves.specialmoves.ProjectileMove;

public class Paramjit extends fighting.game.models.characters.Character {

    /**
     * Only forwards the human flag and the Android Context to the base constructor; this class
     * adds no setup of its own.
     */
    public Paramjit(boolean isHuman, Context context) {
        super(isHuman, context);
    }

    @Override
    protected String buildName() {
        return "Paramjit";
    }

    /**
     * Reads the speech from string resources, so the Context passed in must be able to resolve
     * resources when this runs.
     */
    @Override
    protected String buildVictorySpeech(Context context) {
        return context.getResources().getString(R.string.victory_speech_paramjit);
    }

    @Override
    protected int buildCountryFlagResourceId() {
        return R.drawable.f_india;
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
        return 0.8f;
    }

    @Override
    protected float buildJumpSpeed() {
        return 0.8f;
    }

    @Override
    protected float buildLimbStretch() {
        return 1.0f;
    }

    /**
     * Crouched and air stretch are both 0, while the standing stretch just above is 1.0.
     */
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
        return 5;
    }

    /**
     * Each call creates a new Move, so two calls never share one instance; the same holds for
     * every Move-returning builder below.
     */
    @Override
    protected Move buildNormalAttack() {
        return new Kick();
    }

    @Override
    protected Move buildCrouchedAttack() {
        return new BothFeetHit();
    }

    @Override
    protected Move buildAirAttack() {
        return new HeadHit();
    }

    /**
     * The 360 gesture gives the low projectile and the plain loop gesture gives the regular
     * projectile.
     */
    @Override
    protected Move buildSpecial360() {
        return new LowProjectileMove();
    }

    /**
     * Returns null, so the loop-up gesture has no Move for this fighter, and neither does
     * loop-down below; anything reading these hooks must allow for null.
     */
    @Override
    protected Move buildSpecialLoopUpGesture() {
        return null;
    }

    @Override
    protected Move buildSpecialLoopGesture() {
        return new ProjectileMove();
    }

    @Override
    protected Move buildSpecialLoopDownGesture() {
        return null;
    }

    @Override
    protected int buildBackgroundResource() {
        return R.drawable.bg_india;
    }

    @Override
    protected int buildPortraitResourceId() {
        return R.drawable.portrait_paramjit;
    }

    @Override
    protected int buildPortraitDefeatResourceId() {
        return R.drawable.portrait_paramjit_defeat;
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
     * Takes its sword flag from buildIsSword rather than repeating a literal, so the body always
     * matches this class's own sword setting, which is false here.
     */
    @Override
    protected Body buildBody() {
        return new BodyParamjit(buildIsSword());
    }

    @Override
    protected float buildStandHopCycleStrength() {
        return 3.0f;
    }

    @Override
    protected float buildStandHopCycleSpeed() {
        return 0.34f;
    }

    /**
     * High projectiles can be ducked for this fighter; the high height of -5.5 is set further from
     * zero than the low height of -2.0.
     */
    @Override
    protected boolean buildIsHighProjectileAvoidableByCrouching() {
        return true;
    }

    @Override
    protected float buildLowProjectileHeight() {
        return -2.0f;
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
     * A fixed constant that is only returned; nothing in this class computes or changes it.
     */
    @Override
    public float getPermanentAdjustmentRatio() {
        return 0.9746938f;
    }
}
