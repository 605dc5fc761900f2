/*
 * Configures a sword-wielding fighter by overriding the base Character class's build hooks and
 * flag getters, mostly with constants. The constructor forwards isHuman and the Android Context
 * unchanged. buildIsSword returns true, and buildBody passes that result on, so BodyBeatriz is
 * constructed with true. Move hooks build a new Move on each call, or return null for a gesture
 * with no move. Resource ids come from R, and the victory speech is resolved through the Context.
 */
package fighting.game.models.characters.concrete;

import android.content.Context;

import fighting.game.R;
import fighting.game.models.characters.body.Body;
import fighting.game.models.characters.body.concrete.BodyBeatriz;
import fighting.game.models.characters.moves.Move;
import fighting.game.models.characters.moves.limbmoves.Kick;
import fighting.game.models.characters.moves.limbmoves.SwordHit;
import fighting.game.models.characters.moves.specialmoves.ProjectileMove;
import fighting.game.models.characters.moves.specialmoves.SpecialAirSideMove;

public class Beatriz extends fighting.game.models.characters.Character {

	public Beatriz(boolean isHuman, Context context) {
		super(isHuman, context);
	}

	@Override
    protected String buildName() {
        return "Beatriz";
    }

	@Override
	protected int buildCountryFlagResourceId() {
		return R.drawable.f_argentina;
	}

	@Override
	protected boolean buildGender() {
		return false;
	}

	/**
	 * buildBody calls this method, so changing the value here also changes what BodyBeatriz
	 * receives.
	 */
	@Override
    protected boolean buildIsSword() {
        return true;
    }

    @Override
    protected float buildJumpStrength() {
        return 1.0f;
    }

	@Override
	protected float buildWalkSpeedMax() {
		return 1.0f;
	}

	@Override
	protected float buildJumpSpeed() {
		return 1.0f;
	}


	@Override
    protected float buildLimbStretch() {
        return 0;
    }

    @Override
    protected float buildLimbStretchCrouched() {
        return 0.5f;
    }

    /**
     * Crouched and air stretch are both 0.5, while standing stretch is 0.
     */
    @Override
    protected float buildLimbStretchAir() {
        return 0.5f;
    }

    /**
     * At 3, this is the largest slide length among these fighters: Brian uses 0.5 and the other
     * two use 0.
     */
    @Override
    protected float buildSlideLength() {
        return 3;
    }

    /**
     * The standing attack is a SwordHit, in line with buildIsSword returning true. The crouched
     * and air attacks are both Kick.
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

    /**
     * Only the plain loop (ProjectileMove) and the down loop (SpecialAirSideMove) have moves. The
     * 360 and up-loop gestures return null.
     */
    @Override
    protected Move buildSpecial360() {
        return null;
    }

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
        return new SpecialAirSideMove();
    }

	/**
	 * The text is resolved through the Context's resources at call time rather than being
	 * hard-coded like buildName.
	 */
	@Override
	protected String buildVictorySpeech(Context context) {
		return context.getResources().getString(R.string.victory_speech_beatriz);
	}
	
    @Override
    protected int buildBackgroundResource() {
        return R.drawable.bg_argentina;
    }

	@Override
	protected int buildPortraitResourceId() {
		return R.drawable.portrait_beatriz;
	}

	@Override
	protected int buildPortraitDefeatResourceId() {
		return R.drawable.portrait_beatriz_defeat;
	}

	/**
	 * This returns true here, unlike the other three fighters in this set.
	 */
	@Override
	protected boolean buildIsSideDoubleJump() {
		return true;
	}

	@Override
	public boolean isAllowTurboRepeat() {
		return true;
	}

	@Override
	protected Body buildBody() {
		return new BodyBeatriz(buildIsSword());
	}

	/**
	 * Hop strength 0.54 and speed 0.912 differ from the 1.0 strength that Baatar and Bob Morris
	 * use.
	 */
	@Override
	protected float buildStandHopCycleStrength() {
		return 0.54f;
	}

	@Override
	protected float buildStandHopCycleSpeed() {
		return 0.912f;
	}

	@Override
	protected boolean buildIsHighProjectileAvoidableByCrouching() {
		return false;
	}

	@Override
	protected float buildLowProjectileHeight() {
		return -2;
	}

	@Override
	protected float buildHighProjectileHeight() {
		return -4;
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
     * Twist kick and its reversed form are the only special flags that return true for this
     * fighter.
     */
    @Override
    public boolean isTwistKick() {
        return true;
    }

    @Override
    public boolean isReversedTwistKick() {
        return true;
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
     * This is a constant, roughly 1.122, with no calculation behind it.
     */
    @Override
    public float getPermanentAdjustmentRatio() {
        return 1.122057914733887f;
    }
}
