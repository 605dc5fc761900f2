/*
 * General Jung is configured by overriding the Character base with fixed answers. The protected
 * build methods return constants, resource ids, or newly created Move and Body objects, and the
 * public is methods report fixed capability flags. The constructor only forwards its arguments,
 * and buildBody reuses buildIsSword so BodyGeneralJung matches the sword setting. Its three loop
 * gestures each get a different special move, for up, side and down, while the 360 gesture gets
 * none.
 */
package fighting.game.models.characters.concrete;

import android.content.Context;

import fighting.game.R;
import fighting.game.models.characters.body.Body;
import fighting.game.models.characters.body.concrete.BodyGeneralJung;
import fighting.game.models.characters.moves.Move;
import fighting.game.models.characters.moves.limbmoves.Kick;
import fighting.game.models.characters.moves.limbmoves.Punch;
import fighting.game.models.characters.moves.specialmoves.SpecialAirDownMove;
import fighting.game.models.characters.moves.specialmoves.SpecialAirSideMove;
import fighting.game.models.characters.moves.specialmoves.SpecialAirUpMove;

public class GeneralJung extends fighting.game.models.characters.Character {

    /**
     * Forwards isHuman and the Context unchanged; no state is kept here.
     */
    public GeneralJung(boolean isHuman, Context context) {
        super(isHuman, context);
    }

    @Override
    protected String buildName() {
        return "General Jung";
    }

    /**
     * Reads the string through the Context's resources on each call, so the current locale decides
     * the text and the Context must not be null.
     */
    @Override
    protected String buildVictorySpeech(Context context) {
        return context.getResources().getString(R.string.victory_speech_jung);
    }

    @Override
    protected int buildCountryFlagResourceId() {
        return R.drawable.f_north_korea;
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
        return 0.8f;
    }

    /**
     * Standing stretch of 0.15 is half the 0.3 used both crouched and in the air.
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

    /**
     * A slide length of 5, where the other four characters here return 0.
     */
    @Override
    protected float buildSlideLength() {
        return 5f;
    }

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
     * Returns null, so no Move object exists for the 360 gesture.
     */
    @Override
    protected Move buildSpecial360() {
        return null;
    }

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
        return R.drawable.bg_north_korea;
    }

    @Override
    protected int buildPortraitResourceId() {
        return R.drawable.portrait_jung;
    }

    @Override
    protected int buildPortraitDefeatResourceId() {
        return R.drawable.portrait_jung_defeat;
    }

    @Override
    protected boolean buildIsSideDoubleJump() {
        return false;
    }

    /**
     * Returns false; among these five characters only Eogan returns true.
     */
    @Override
    public boolean isAllowTurboRepeat() {
        return false;
    }

    /**
     * Building through buildIsSword keeps the body and the flag consistent if that override ever
     * changes.
     */
    @Override
    protected Body buildBody() {
        return new BodyGeneralJung(buildIsSword());
    }

    @Override
    protected float buildStandHopCycleStrength() {
        return 1f;
    }

    @Override
    protected float buildStandHopCycleSpeed() {
        return 1.17f;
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

    /**
     * Jung is the only one of these characters with both the special air kick and the angel jump
     * flags set to true.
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

    @Override
    public boolean isKickDownAttack() {
        return false;
    }

    @Override
    public boolean isAngelJump() {
        return true;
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
     * A fixed ratio of about 0.81, the lowest among these five characters, returned unchanged on
     * each call.
     */
    @Override
    public float getPermanentAdjustmentRatio() {
        return 0.811536f;
    }
}
