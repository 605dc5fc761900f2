/*
 * Jin-ho is built from overrides of the Character base that return fixed values. These cover
 * constants for movement and limb stretch, resource ids, a localized victory string, new Move
 * objects for each attack and gesture, and a BodyJinHo whose sword setting comes from
 * buildIsSword. The ground, crouched and air attacks are all Kicks, and the loop gesture fires a
 * ProjectileMove. Nothing is stored in this class; the constructor only forwards its arguments.
 */
package fighting.game.models.characters.concrete;

import android.content.Context;

import fighting.game.R;
import fighting.game.models.characters.body.Body;
import fighting.game.models.characters.body.concrete.BodyJinHo;
import fighting.game.models.characters.moves.Move;
import fighting.game.models.characters.moves.limbmoves.Kick;
import fighting.game.models.characters.moves.specialmoves.ProjectileMove;
import fighting.game.models.characters.moves.specialmoves.SpecialAirSideMove;
import fighting.game.models.characters.moves.specialmoves.SpecialAirUpMove;

public class JinHo extends fighting.game.models.characters.Character {

    /**
     * Hands both arguments to the base constructor with no extra setup.
     */
    public JinHo(boolean isHuman, Context context) {
        super(isHuman, context);
    }

    @Override
    protected String buildName() {
        return "Jin-ho";
    }

    @Override
    protected int buildCountryFlagResourceId() {
        return R.drawable.f_south_korea;
    }

    @Override
    protected boolean buildGender() {
        return true;
    }

    @Override
    protected boolean buildIsSword() {
        return false;
    }

    /**
     * Jump strength, walk speed and jump speed all sit at 1f.
     */
    @Override
    protected float buildJumpStrength() {
        return 1f;
    }

    @Override
    protected float buildWalkSpeedMax() {
        return 1f;
    }

    @Override
    protected float buildJumpSpeed() {
        return 1f;
    }

    /**
     * Standing stretch of 0.25 is slightly below the 0.27 shared by the crouched and air poses.
     */
    @Override
    protected float buildLimbStretch() {
        return 0.25f;
    }

    @Override
    protected float buildLimbStretchCrouched() {
        return 0.27f;
    }

    @Override
    protected float buildLimbStretchAir() {
        return 0.27f;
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
     * Returns null, so the 360 gesture gets no Move object.
     */
    @Override
    protected Move buildSpecial360() {
        return null;
    }

    /**
     * Each gesture method creates a new Move object on every call, so no instance is shared
     * between callers.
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
        return new SpecialAirSideMove();
    }

    /**
     * This override is declared after the move builders here, but declaration order has no effect
     * in Java; the text comes from the Context's resources at call time.
     */
    @Override
    protected String buildVictorySpeech(Context context) {
        return context.getResources().getString(R.string.victory_speech_jinho);
    }

    @Override
    protected int buildBackgroundResource() {
        return R.drawable.bg_south_korea;
    }

    @Override
    protected int buildPortraitResourceId() {
        return R.drawable.portrait_jinho;
    }

    @Override
    protected int buildPortraitDefeatResourceId() {
        return R.drawable.portrait_jinho_defeat;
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
     * Passing buildIsSword() keeps the body's sword setting tied to the false flag above.
     */
    @Override
    protected Body buildBody() {
        return new BodyJinHo(buildIsSword());
    }

    /**
     * A hop strength of 2f is the largest among these five characters, and it is paired with the
     * fastest cycle speed, 1.21.
     */
    @Override
    protected float buildStandHopCycleStrength() {
        return 2f;
    }

    @Override
    protected float buildStandHopCycleSpeed() {
        return 1.21f;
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

    /**
     * Jin-ho is the only one of these characters with the twist kick enabled.
     */
    @Override
    public boolean isTwistKick() {
        return true;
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
     * A fixed ratio of about 0.97, returned unchanged on every call.
     */
    @Override
    public float getPermanentAdjustmentRatio() {
        return 0.968494f;
    }
}
