/*
 * Configures an unarmed fighter by overriding the base Character class's build hooks and flag
 * getters with fixed values. The constructor forwards isHuman and the Android Context unchanged.
 * buildBody hands buildIsSword()'s false to BodyBrian. Move hooks build a new Move on each call,
 * and the up and down loop gestures return null. Resource ids come from R, and the victory speech
 * is resolved through the Context.
 */
package fighting.game.models.characters.concrete;

import android.content.Context;

import fighting.game.R;
import fighting.game.models.characters.body.Body;
import fighting.game.models.characters.body.concrete.BodyBrian;
import fighting.game.models.characters.moves.Move;
import fighting.game.models.characters.moves.limbmoves.Kick;
import fighting.game.models.characters.moves.limbmoves.Punch;
import fighting.game.models.characters.moves.specialmoves.SpecialAirSideMove;

public class Brian extends fighting.game.models.characters.Character {

	public Brian(boolean isHuman, Context context) {
		super(isHuman, context);
	}

	@Override
    protected String buildName() {
        return "Brian";
    }

	@Override
	protected int buildCountryFlagResourceId() {
		return R.drawable.f_ireland;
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
		return 1.0f;
	}

	/**
	 * Jump speed is 1.1, slightly above this fighter's maximum walk speed of 1.0, and is the
	 * highest among these fighters.
	 */
	@Override
	protected float buildJumpSpeed() {
		return 1.1f;
	}

	/**
	 * Stretch is nonzero in all three stances: 0.15 standing, 0.35 crouched and 0.27 in the air.
	 */
	@Override
    protected float buildLimbStretch() {
        return 0.15f;
    }

    @Override
    protected float buildLimbStretchCrouched() {
        return 0.35f;
    }

    @Override
    protected float buildLimbStretchAir() {
        return 0.27f;
    }

    /**
     * At 0.5, the slide length sits between the 0 of Baatar and Bob Morris and the 3 of Beatriz.
     */
    @Override
    protected float buildSlideLength() {
        return 0.5f;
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
     * The 360 and plain loop gestures both yield a new SpecialAirSideMove.
     */
    @Override
    protected Move buildSpecial360() {
        return new SpecialAirSideMove();
    }

    /**
     * The up and down loop gestures return null, unlike for the other three fighters, where these
     * slots are filled.
     */
    @Override
    protected Move buildSpecialLoopUpGesture() {
        return null;
    }

    @Override
    protected Move buildSpecialLoopGesture() {
        return new SpecialAirSideMove();
    }

    @Override
    protected Move buildSpecialLoopDownGesture() {
        return null;
    }

	/**
	 * The string is resolved through the Context's resources each time this is called.
	 */
	@Override
	protected String buildVictorySpeech(Context context) {
		return context.getResources().getString(R.string.victory_speech_brian);
	}
	
    @Override
    protected int buildBackgroundResource() {
        return R.drawable.bg_ireland;
    }

	@Override
	protected int buildPortraitResourceId() {
		return R.drawable.portrait_brian;
	}

	@Override
	protected int buildPortraitDefeatResourceId() {
		return R.drawable.portrait_brian_defeat;
	}

	@Override
	protected boolean buildIsSideDoubleJump() {
		return false;
	}

	/**
	 * This returns false, as for Bob Morris.
	 */
	@Override
	public boolean isAllowTurboRepeat() {
		return false;
	}

	@Override
	protected Body buildBody() {
		return new BodyBrian(buildIsSword());
	}

	/**
	 * Hop strength 1.5 is the highest of the four fighters; hop speed is 0.87.
	 */
	@Override
	protected float buildStandHopCycleStrength() {
		return 1.5f;
	}

	@Override
	protected float buildStandHopCycleSpeed() {
		return 0.87f;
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

    @Override
    public boolean isTwistKick() {
        return false;
    }

    @Override
    public boolean isReversedTwistKick() {
        return false;
    }

    /**
     * Elbow side attack, kick down attack and twist limb side attack return true. The other
     * special flags return false.
     */
    @Override
    public boolean isElbowSideAttack() {
        return true;
    }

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
		return true;
	}

    /**
     * This is a constant, roughly 1.136, close to the roughly 1.122 that Beatriz returns.
     */
    @Override
    public float getPermanentAdjustmentRatio() {
        return 1.135876417160034f;
    }
}
