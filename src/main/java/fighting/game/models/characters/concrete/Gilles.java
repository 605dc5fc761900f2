/*
 * Gilles is set up by overriding the Character base with fixed values. Build methods return
 * constants, drawable and string resources, and new Move and Body objects, and the public is
 * methods return fixed capability flags. He is the only one of these five characters with a sword:
 * buildIsSword returns true, the normal attack is a SwordHit, and buildBody passes that true into
 * BodyGilles. The constructor forwards its arguments, and no state is held in this class.
 */
package fighting.game.models.characters.concrete;

import android.content.Context;

import fighting.game.R;
import fighting.game.models.characters.body.Body;
import fighting.game.models.characters.body.concrete.BodyGilles;
import fighting.game.models.characters.moves.Move;
import fighting.game.models.characters.moves.limbmoves.Kick;
import fighting.game.models.characters.moves.limbmoves.SwordHit;
import fighting.game.models.characters.moves.specialmoves.ProjectileMove;
import fighting.game.models.characters.moves.specialmoves.SpecialAirDownMove;

public class Gilles extends fighting.game.models.characters.Character {

    public Gilles(boolean isHuman, Context context) {
        super(isHuman, context);
    }

    @Override
    protected String buildName() {
        return "Gilles";
    }

    /**
     * Fetched from the Context's resources at call time, so the device locale picks the text; the
     * Context must not be null.
     */
    @Override
    protected String buildVictorySpeech(Context context) {
        return context.getResources().getString(R.string.victory_speech_gilles);
    }

    @Override
    protected int buildCountryFlagResourceId() {
        return R.drawable.f_canada;
    }

    @Override
    protected boolean buildGender() {
        return true;
    }

    /**
     * buildBody also reads this, so changing it changes both the flag and the body that gets
     * built.
     */
    @Override
    protected boolean buildIsSword() {
        return true;
    }

    @Override
    protected float buildJumpStrength() {
        return 1f;
    }

    @Override
    protected float buildWalkSpeedMax() {
        return 1.1f;
    }

    @Override
    protected float buildJumpSpeed() {
        return 1.1f;
    }

    /**
     * Standing stretch is zero, while the crouched and air stretch are both 0.35.
     */
    @Override
    protected float buildLimbStretch() {
        return 0f;
    }

    @Override
    protected float buildLimbStretchCrouched() {
        return 0.35f;
    }

    @Override
    protected float buildLimbStretchAir() {
        return 0.35f;
    }

    @Override
    protected float buildSlideLength() {
        return 0f;
    }

    /**
     * Returns a new SwordHit on each call; the crouched and air attacks use Kick instead.
     */
    @Override
    protected Move buildNormalAttack() {
        return new SwordHit();
    }

    @Override
    protected Move buildCrouchedAttack() {
        return new Kick();
    }

    @Override
    protected Move buildAirAttack() {
        return new Kick();
    }

    @Override
    protected Move buildSpecial360() {
        return null;
    }

    /**
     * Both the 360 and loop-up gestures return null, so only the loop and loop-down gestures
     * supply a Move.
     */
    @Override
    protected Move buildSpecialLoopUpGesture() {
        return null;
    }

    /**
     * The loop gesture yields a ProjectileMove, created new on each call.
     */
    @Override
    protected Move buildSpecialLoopGesture() {
        return new ProjectileMove();
    }

    @Override
    protected Move buildSpecialLoopDownGesture() {
        return new SpecialAirDownMove();
    }

    @Override
    protected int buildBackgroundResource() {
        return R.drawable.bg_canada;
    }

    @Override
    protected int buildPortraitResourceId() {
        return R.drawable.portrait_gilles;
    }

    @Override
    protected int buildPortraitDefeatResourceId() {
        return R.drawable.portrait_gilles_defeat;
    }

    @Override
    protected boolean buildIsSideDoubleJump() {
        return false;
    }

    @Override
    public boolean isAllowTurboRepeat() {
        return false;
    }

    @Override
    protected Body buildBody() {
        return new BodyGilles(buildIsSword());
    }

    @Override
    protected float buildStandHopCycleStrength() {
        return 1f;
    }

    @Override
    protected float buildStandHopCycleSpeed() {
        return 1.1f;
    }

    @Override
    protected boolean buildIsHighProjectileAvoidableByCrouching() {
        return false;
    }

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

    /**
     * Returns true here, as it does for Lars; the other three characters return false.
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
     * A fixed ratio of about 1.07, returned unchanged on each call.
     */
    @Override
    public float getPermanentAdjustmentRatio() {
        return 1.0653138f;
    }
}
