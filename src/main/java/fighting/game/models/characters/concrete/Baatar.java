/*
 * Configures one playable fighter by overriding the build hooks and flag getters of the base
 * Character class, most of them returning a constant. The constructor forwards isHuman and the
 * Android Context unchanged to that base class. Images and text come from R resource ids, and the
 * victory speech is resolved through the Context's resources. Each move hook returns a freshly
 * built Move, or null for a gesture slot that has no move.
 */
package fighting.game.models.characters.concrete;

import android.content.Context;

import fighting.game.R;
import fighting.game.models.characters.body.Body;
import fighting.game.models.characters.body.concrete.BodyBaatar;
import fighting.game.models.characters.moves.Move;
import fighting.game.models.characters.moves.limbmoves.BothFeetHit;
import fighting.game.models.characters.moves.limbmoves.Kick;
import fighting.game.models.characters.moves.limbmoves.Punch;
import fighting.game.models.characters.moves.specialmoves.SpecialAirDownMove;

public class Baatar extends fighting.game.models.characters.Character {

	public Baatar(boolean isHuman, Context context) {
		super(isHuman, context);
	}

	@Override
    protected String buildName() {
        return "Baatar";
    }

	/**
	 * The string is looked up through context.getResources(), so Android resolves it against the
	 * current resource configuration, such as the locale.
	 */
	@Override
	protected String buildVictorySpeech(Context context) {
		return context.getResources().getString(R.string.victory_speech_baatar);
	}

	@Override
	protected int buildCountryFlagResourceId() {
		return R.drawable.f_mongolia;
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
        return 1.0f;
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
	 * Stretch is 0 standing and in the air but 0.27 when crouched, so only the crouched stance
	 * gets a nonzero value.
	 */
	@Override
    protected float buildLimbStretch() {
        return 0;
    }

    @Override
    protected float buildLimbStretchCrouched() {
        return 0.27f;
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
     * Each call builds a new Move object, so no Move instance is shared between calls.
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
        return new BothFeetHit();
    }

    /**
     * The 360 and plain loop gestures return null. The up and down loop gestures both return
     * SpecialAirDownMove.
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
        return null;
    }

    @Override
    protected Move buildSpecialLoopDownGesture() {
        return new SpecialAirDownMove();
    }

    @Override
    protected int buildBackgroundResource() {
        return R.drawable.bg_mongolia;
    }

	@Override
	protected int buildPortraitResourceId() {
		return R.drawable.portrait_baatar;
	}

	@Override
	protected int buildPortraitDefeatResourceId() {
		return R.drawable.portrait_baatar_defeat;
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
	 * This passes buildIsSword() rather than a literal, so the body and the sword flag cannot
	 * disagree; here both are false.
	 */
	@Override
	protected Body buildBody() {
		return new BodyBaatar(buildIsSword());
	}

	@Override
	protected float buildStandHopCycleStrength() {
		return 1.0f;
	}

	@Override
	protected float buildStandHopCycleSpeed() {
		return 0.5f;
	}

	/**
	 * All four fighters here return false for this flag and use -2 and -4 for the projectile
	 * heights.
	 */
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

    /**
     * Every special-attack flag from here down to isTwistLimbSideAttack returns false for this
     * fighter.
     */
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
     * This is a constant, roughly 1.487, with no calculation behind it. Each fighter here returns
     * a different value.
     */
    @Override
    public float getPermanentAdjustmentRatio() {
        return 1.4870688795852661f;
    }
}
