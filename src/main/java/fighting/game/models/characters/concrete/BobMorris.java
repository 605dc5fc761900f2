/*
 * Configures an unarmed fighter by overriding the base Character class's build hooks and flag
 * getters with fixed values. The constructor forwards isHuman and the Android Context unchanged.
 * buildBody passes buildIsSword(), which is false, to BodyBobMorris. Move hooks build a new Move
 * on each call, and the 360 gesture returns null. Resource ids come from R, and the victory speech
 * text is resolved through the Context.
 */
package fighting.game.models.characters.concrete;

import android.content.Context;

import fighting.game.R;
import fighting.game.models.characters.body.Body;
import fighting.game.models.characters.body.concrete.BodyBobMorris;
import fighting.game.models.characters.moves.Move;
import fighting.game.models.characters.moves.limbmoves.Kick;
import fighting.game.models.characters.moves.limbmoves.Punch;
import fighting.game.models.characters.moves.specialmoves.ProjectileMove;
import fighting.game.models.characters.moves.specialmoves.SpecialAirUpMove;

public class BobMorris extends fighting.game.models.characters.Character {

	public BobMorris(boolean isHuman, Context context) {
		super(isHuman, context);
	}

	@Override
    protected String buildName() {
        return "Bob Morris";
    }

	@Override
	protected int buildCountryFlagResourceId() {
		return R.drawable.f_australia;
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
	 * Stretch is 0.1 standing and 0.27 both crouched and in the air.
	 */
	@Override
    protected float buildLimbStretch() {
        return 0.1f;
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
        return 0;
    }

    @Override
    protected Move buildNormalAttack() {
        return new Punch();
    }

    @Override
    protected Move buildCrouchedAttack() {
        return new Kick();
    }

    /**
     * Kick serves as both the crouched and the air attack, and each call returns a separate
     * instance.
     */
    @Override
    protected Move buildAirAttack() {
        return new Kick();
    }

    @Override
    protected Move buildSpecial360() {
        return null;
    }

    /**
     * The up and down loop gestures both yield SpecialAirUpMove, and the plain loop yields a
     * ProjectileMove.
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
	protected String buildVictorySpeech(Context context) {
		return context.getResources().getString(R.string.victory_speech_bob_morris);
	}
	
    @Override
    protected int buildBackgroundResource() {
        return R.drawable.bg_australia;
    }

	/**
	 * These portrait ids use the short name "bob" rather than the full name returned by buildName.
	 */
	@Override
	protected int buildPortraitResourceId() {
		return R.drawable.portrait_bob;
	}

	@Override
	protected int buildPortraitDefeatResourceId() {
		return R.drawable.portrait_bob_defeat;
	}

	@Override
	protected boolean buildIsSideDoubleJump() {
		return false;
	}

	/**
	 * This returns false, unlike Baatar and Beatriz, which return true.
	 */
	@Override
	public boolean isAllowTurboRepeat() {
		return false;
	}

	/**
	 * The body gets buildIsSword()'s false, which matches the unarmed Punch used as the normal
	 * attack.
	 */
	@Override
	protected Body buildBody() {
		return new BodyBobMorris(buildIsSword());
	}

	@Override
	protected float buildStandHopCycleStrength() {
		return 1.0f;
	}

	/**
	 * Hop speed is 0.9 with strength 1.0; Baatar uses the same strength but a slower 0.5 speed.
	 */
	@Override
	protected float buildStandHopCycleSpeed() {
		return 0.9f;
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

    /**
     * Special air kick is the only special flag that returns true for this fighter.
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
     * At about 0.839, this is the only ratio below 1 among the four fighters here.
     */
    @Override
    public float getPermanentAdjustmentRatio() {
        return 0.8393259644508362f;
    }
}
