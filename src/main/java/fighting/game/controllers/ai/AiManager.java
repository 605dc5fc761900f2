/*
 * Drives a computer-controlled fighter by running a fixed set of behavior objects against the CPU
 * and human characters on each frame. update clears the CPU character's movement, attack, crouch,
 * block and jump inputs, then calls every behavior in a fixed order, so a behavior called later
 * can override what an earlier one wrote to the same input. resetActiveBehaviors picks which
 * behaviors take part and rerolls the set on a random timer, weighted by skillLevel. The public
 * mode setters switch selected behaviors on or off, but the next reroll replaces their choice.
 * update does nothing until setAiParameters has supplied the distance settings the behaviors read.
 */
package fighting.game.controllers.ai;

import fighting.game.controllers.ai.behaviors.attacking.AttackWhenInRange;
import fighting.game.controllers.ai.behaviors.attacking.CounterProjectile;
import fighting.game.controllers.ai.behaviors.attacking.CounterProjectileOnSpecialAirHead;
import fighting.game.controllers.ai.behaviors.attacking.JudoWhenInRange;
import fighting.game.controllers.ai.behaviors.attacking.SlideToAvoidHighProjectile;
import fighting.game.controllers.ai.behaviors.attacking.SpecialAirDownWhenInRangeAndNoProjectileNorTurboRepeat;
import fighting.game.controllers.ai.behaviors.attacking.SpecialAirSideWhenNoProjectileNorTurboRepeat;
import fighting.game.controllers.ai.behaviors.attacking.SpecialAirUpWhenCounterAirAttack;
import fighting.game.controllers.ai.behaviors.attacking.ThrowProjectileIfFarEnough;
import fighting.game.controllers.ai.behaviors.attacking.TurboRepeatWhenInRange;
import fighting.game.controllers.ai.behaviors.blocking.BlockLimbAttacks;
import fighting.game.controllers.ai.behaviors.blocking.BlockProjectile;
import fighting.game.controllers.ai.behaviors.crouching.CrouchByUnCrouchLatency;
import fighting.game.controllers.ai.behaviors.crouching.CrouchToAvoidHighProjectile;
import fighting.game.controllers.ai.behaviors.crouching.CrouchToAvoidTwistKick;
import fighting.game.controllers.ai.behaviors.crouching.CrouchWhenLowAttackIsBetter;
import fighting.game.controllers.ai.behaviors.crouching.CrouchWhenStandAndCouchedAttackRange;
import fighting.game.controllers.ai.behaviors.jumping.DoubleJump;
import fighting.game.controllers.ai.behaviors.jumping.JumpOverProjectile;
import fighting.game.controllers.ai.behaviors.jumping.JumpOverWhenStucked;
import fighting.game.controllers.ai.behaviors.jumping.JumpRandomly;
import fighting.game.controllers.ai.behaviors.walking.FleePlayerCompletely;
import fighting.game.controllers.ai.behaviors.walking.FollowPlayerTightly;
import fighting.game.controllers.ai.behaviors.walking.StayInAttackRange;
import fighting.game.controllers.ai.behaviors.walking.StayInSafeDistance;

import java.util.Random;

public class AiManager 
{
	private JumpOverWhenStucked jumpOverWhenStucked = new JumpOverWhenStucked(); 
	private JumpOverProjectile jumpOverProjectile = new JumpOverProjectile();
        
	private AiParameters aiParameters = null;
	
	/**
	 * How long the current behavior set lasts, drawn in [0, 7000) by resetActiveBehaviors and
	 * measured in the same units as the timeDelta passed to update.
	 */
	private float timeBetweenNextResetActiveBehaviors = 0.0f;
	/**
	 * Time accumulated since the last reroll, compared against timeBetweenNextResetActiveBehaviors
	 * on each update.
	 */
	private float timeCounter = 0.0f;
	/**
	 * Chance used by randomizeActiveBehaviors for each skill-gated behavior, so a change only
	 * shows after the next reroll.
	 */
	private float skillLevel = 0.5f; // between 0 and 1

	private Random random = new Random();

	private StayInSafeDistance stayInSafeDistance = new StayInSafeDistance();
	private StayInAttackRange stayInAttackRange = new StayInAttackRange();
	private FollowPlayerTightly followPlayerTightly = new FollowPlayerTightly();
	private FleePlayerCompletely fleePlayerCompletely = new FleePlayerCompletely();
	
	private JumpRandomly jumpRandomly = new JumpRandomly();
	
	private CrouchWhenLowAttackIsBetter crouchWhenLowAttackIsBetter = new CrouchWhenLowAttackIsBetter();
	private CrouchToAvoidHighProjectile crouchToAvoidHighProjectile = new CrouchToAvoidHighProjectile();
    private CrouchToAvoidTwistKick crouchToAvoidTwistKick = new CrouchToAvoidTwistKick();

	private AttackWhenInRange attackWhenInRange = new AttackWhenInRange();
	private JudoWhenInRange judoWhenInRange = new JudoWhenInRange();
	private DoubleJump doubleJump; 
	private TurboRepeatWhenInRange turboRepeatWhenInRange; 
	private ThrowProjectileIfFarEnough throwProjectileIfFarEnough;
	private SlideToAvoidHighProjectile slideToAvoidHighProjectile = new SlideToAvoidHighProjectile();
	private CounterProjectile counterProjectile = new CounterProjectile();
    private CounterProjectileOnSpecialAirHead counterProjectileOnSpecialAirHead = new CounterProjectileOnSpecialAirHead();
	private SpecialAirUpWhenCounterAirAttack specialAirUppercutWhenCounterAirAttack;
    private SpecialAirSideWhenNoProjectileNorTurboRepeat specialAirSideWhenNoProjectileNorTurboRepeat;
    private SpecialAirDownWhenInRangeAndNoProjectileNorTurboRepeat specialAirDownWhenInRangeAndNoProjectileNorTurboRepeat;
    private CrouchWhenStandAndCouchedAttackRange crouchWhenStandAndCouchedAttackRange;
	/**
	 * Never switched on or off in this class; update calls its update method with timeDelta on
	 * every frame instead of going through updateIfActive.
	 */
	private CrouchByUnCrouchLatency crouchByUnCrouchLatency;

	private BlockLimbAttacks blockLimbAttacks = new BlockLimbAttacks(); 
	private BlockProjectile blockProjectile = new BlockProjectile(); 
	
	public AiManager()
	{
		jumpOverWhenStucked = new JumpOverWhenStucked();
		jumpOverProjectile = new JumpOverProjectile();
		doubleJump = new DoubleJump();
		turboRepeatWhenInRange = new TurboRepeatWhenInRange();
		throwProjectileIfFarEnough = new ThrowProjectileIfFarEnough();
		specialAirUppercutWhenCounterAirAttack = new SpecialAirUpWhenCounterAirAttack();
        specialAirSideWhenNoProjectileNorTurboRepeat = new SpecialAirSideWhenNoProjectileNorTurboRepeat();
        specialAirDownWhenInRangeAndNoProjectileNorTurboRepeat = new SpecialAirDownWhenInRangeAndNoProjectileNorTurboRepeat();
        crouchWhenStandAndCouchedAttackRange = new CrouchWhenStandAndCouchedAttackRange();
		crouchByUnCrouchLatency = new CrouchByUnCrouchLatency();
		
		// Must run after the fields above are created, because randomizeActiveBehaviors calls
		// isActive on them; it also draws the first behavior set and timer.
		resetActiveBehaviors();
	}

	/**
	 * Leaves keeping distance as the only movement behavior and turns off projectile throwing and
	 * the side and down air specials. Attack, block, crouch and jump flags keep their rolled
	 * values, and the next reroll undoes this whole setting.
	 */
	public void setNoOffenceModeForBattleStart()
	{
		throwProjectileIfFarEnough.isActive(false);	
        specialAirSideWhenNoProjectileNorTurboRepeat.isActive(false);
        specialAirDownWhenInRangeAndNoProjectileNorTurboRepeat.isActive(false);
		
		stayInAttackRange.isActive(false);
		followPlayerTightly.isActive(false);
		fleePlayerCompletely.isActive(false);
		stayInSafeDistance.isActive(true);
	}
		
	public void update(float timeDelta, fighting.game.models.characters.Character cpuPlayer,
			fighting.game.models.characters.Character humanPlayer, float maxDistanceBetweenPlayers)
	{
		// With no parameters set, the CPU's inputs are left untouched rather than cleared.
		if(aiParameters != null)
		{
			// Clearing every input first means each frame starts with no walk, attack, block,
			// crouch or jump, and a behavior only has to set what it wants.
			cpuPlayer.isAttackMode(false);
			cpuPlayer.setTryWalkSpeed(0.0f);
			cpuPlayer.isTryCrouch(false);
			cpuPlayer.isBlocking(false);
			cpuPlayer.isTryJump(false);
			cpuPlayer.isTryJumpSide(false);
			// Example: with a drawn limit of 3500 and a timeDelta of 16 per frame, the counter
			// reaches 3504 on the 219th frame, and the set is rerolled before that frame's
			// behaviors run.
			timeCounter += timeDelta;

			if(timeCounter >= timeBetweenNextResetActiveBehaviors)
				resetActiveBehaviors();
		
			// Movement behaviors run first; after a reroll or any mode setter, exactly one of
			// these four is active.
			stayInSafeDistance.updateIfActive(cpuPlayer, aiParameters, humanPlayer);
			stayInAttackRange.updateIfActive(cpuPlayer, aiParameters, humanPlayer);
			followPlayerTightly.updateIfActive(cpuPlayer, aiParameters, humanPlayer);
			fleePlayerCompletely.updateIfActive(cpuPlayer, aiParameters, humanPlayer);

			jumpOverWhenStucked.updateIfActive(cpuPlayer, aiParameters, humanPlayer);
			jumpRandomly.updateIfActive(cpuPlayer, aiParameters, humanPlayer, maxDistanceBetweenPlayers);
			
			doubleJump.updateIfActive(cpuPlayer, aiParameters, humanPlayer, maxDistanceBetweenPlayers);
			jumpOverProjectile.updateIfActive(cpuPlayer, aiParameters, humanPlayer);
			crouchByUnCrouchLatency.update(timeDelta, cpuPlayer, humanPlayer);
			crouchWhenLowAttackIsBetter.updateIfActive(cpuPlayer, aiParameters, humanPlayer);
			crouchToAvoidHighProjectile.updateIfActive(cpuPlayer, aiParameters, humanPlayer);
			crouchWhenStandAndCouchedAttackRange.updateIfActive(cpuPlayer, aiParameters, humanPlayer);
            crouchToAvoidTwistKick.updateIfActive(cpuPlayer, aiParameters, humanPlayer);
		
			attackWhenInRange.updateIfActive(timeDelta, cpuPlayer, aiParameters, humanPlayer);
			judoWhenInRange.updateIfActive(cpuPlayer, aiParameters, humanPlayer); 
			turboRepeatWhenInRange.updateIfActive(cpuPlayer, aiParameters, humanPlayer); 
			slideToAvoidHighProjectile.updateIfActive(cpuPlayer, aiParameters, humanPlayer); 
			counterProjectile.updateIfActive(cpuPlayer, aiParameters, humanPlayer);
            counterProjectileOnSpecialAirHead.updateIfActive(cpuPlayer, aiParameters, humanPlayer);
			throwProjectileIfFarEnough.updateIfActive(cpuPlayer, aiParameters, humanPlayer);
			specialAirUppercutWhenCounterAirAttack.updateIfActive(cpuPlayer, aiParameters, humanPlayer);
            specialAirSideWhenNoProjectileNorTurboRepeat.updateIfActive(cpuPlayer, aiParameters, humanPlayer);
            specialAirDownWhenInRangeAndNoProjectileNorTurboRepeat.updateIfActive(cpuPlayer, aiParameters, humanPlayer);
			// Blocking behaviors are called last, so if they set an input that an earlier behavior
			// also set, their value is the one left on the character.
			blockLimbAttacks.updateIfActive(timeDelta, cpuPlayer, aiParameters, humanPlayer); 
			blockProjectile.updateIfActive(timeDelta, cpuPlayer, aiParameters, humanPlayer);
		}
	}
	
	/**
	 * Public so callers can force a fresh behavior set at once. It draws a new limit in [0, 7000),
	 * restarts the counter and rerolls the flags. A draw of 0 makes the next update reroll again.
	 */
	public void resetActiveBehaviors()
	{
		timeBetweenNextResetActiveBehaviors = random.nextFloat() * 7000.0f;
		timeCounter = 0.0f;
		
		randomizeActiveBehaviors();
	}

	private void overrideActiveBehaviors()
	{
		crouchWhenLowAttackIsBetter.isActive(false);
		crouchToAvoidHighProjectile.isActive(false);
		crouchWhenStandAndCouchedAttackRange.isActive(false);
        crouchToAvoidTwistKick.isActive(false);
		
		stayInSafeDistance.isActive(false);
		stayInAttackRange.isActive(false);
		followPlayerTightly.isActive(false);
		fleePlayerCompletely.isActive(false);
		
		jumpOverWhenStucked.isActive(false);
		jumpRandomly.isActive(false);
		
		doubleJump.isActive(false);
		jumpOverProjectile.isActive(false);
		
		attackWhenInRange.isActive(false);
		judoWhenInRange.isActive(false);
		turboRepeatWhenInRange.isActive(false);
		slideToAvoidHighProjectile.isActive(false);
		counterProjectile.isActive(false);
        counterProjectileOnSpecialAirHead.isActive(false);
		
		throwProjectileIfFarEnough.isActive(false);
		specialAirUppercutWhenCounterAirAttack.isActive(true);
        specialAirSideWhenNoProjectileNorTurboRepeat.isActive(false);
        specialAirDownWhenInRangeAndNoProjectileNorTurboRepeat.isActive(false);
	
		blockLimbAttacks.isActive(false);
		blockProjectile.isActive(false);
	}
	
	private void randomizeActiveBehaviors()
	{
		// nextInt(7) yields 0 to 6, so safe distance, attack range and tight following each get 2
		// chances in 7, and fleeing gets 1 in 7.
		int moveType = random.nextInt(7);

		// All four are cleared before the switch so that exactly one movement behavior ends up
		// active.
		stayInSafeDistance.isActive(false);
		stayInAttackRange.isActive(false);
		followPlayerTightly.isActive(false);
		fleePlayerCompletely.isActive(false);

		switch (moveType) 
		{
		case 0:
		case 1:
			stayInSafeDistance.isActive(true);
			break;
		case 2:
		case 3:
			stayInAttackRange.isActive(true);
			break;
		case 4:
		case 5:
			followPlayerTightly.isActive(true);
			break;
		case 6:
			fleePlayerCompletely.isActive(true);
			break;
		default:
			break;
		}
		
		// Jump behaviors get an even chance regardless of skillLevel.
		jumpOverWhenStucked.isActive(random.nextFloat() <= 0.5f);
		jumpRandomly.isActive(random.nextFloat() <= 0.5f);
		
		doubleJump.isActive(random.nextFloat() <= 0.5f);
		jumpOverProjectile.isActive(random.nextFloat() <= 0.5f);
		
		// nextFloat is in [0, 1), so each of these is on with a chance of about skillLevel:
		// roughly half at skill 0.5, and always at skill 1.
		crouchWhenLowAttackIsBetter.isActive(random.nextFloat() <= skillLevel);
		crouchToAvoidHighProjectile.isActive(random.nextFloat() <= skillLevel);
		// Two draws multiply: at skill 0.5 this is on about 0.5 × 0.666 ≈ 33% of the time, before
		// the attack check below can turn it off. The second draw is only taken when the first
		// passes, because && short-circuits.
		crouchWhenStandAndCouchedAttackRange.isActive(random.nextFloat() <= skillLevel && random.nextFloat() <= 0.666f);
        crouchToAvoidTwistKick.isActive(random.nextFloat() <= skillLevel);
		
		attackWhenInRange.isActive(random.nextFloat() <= skillLevel);
		judoWhenInRange.isActive(random.nextFloat() <= skillLevel); 
		// The combined chance is skillLevel × 0.5, e.g. 0.4 at skill 0.8.
		turboRepeatWhenInRange.isActive(random.nextFloat() <= skillLevel && random.nextFloat() <= 0.5f); 
		slideToAvoidHighProjectile.isActive(random.nextFloat() <= skillLevel); 
		counterProjectile.isActive(random.nextFloat() <= skillLevel);
        counterProjectileOnSpecialAirHead.isActive(random.nextFloat() <= skillLevel);
		
		throwProjectileIfFarEnough.isActive(random.nextFloat() <= skillLevel);
        specialAirUppercutWhenCounterAirAttack.isActive(random.nextFloat() <= skillLevel && random.nextFloat() <= 0.666f);
        specialAirSideWhenNoProjectileNorTurboRepeat.isActive(random.nextFloat() <= skillLevel);
        specialAirDownWhenInRangeAndNoProjectileNorTurboRepeat.isActive(random.nextFloat() <= skillLevel);
		
		// This crouch behavior is only kept alongside attackWhenInRange, so the check must come
		// after both flags are rolled.
		if(!attackWhenInRange.isActive())
		{
			crouchWhenStandAndCouchedAttackRange.isActive(false);
		}
		
		blockLimbAttacks.isActive(random.nextFloat() <= skillLevel);
		blockProjectile.isActive(random.nextFloat() <= skillLevel);
	}

	public void setAiParameters(AiParameters aiParameters) 
	{
		this.aiParameters = aiParameters;
	}
	
	/**
	 * Clamps into [0, 1], e.g. 1.4 becomes 1 and -0.2 becomes 0.
	 */
	public void setSkillLevel(float skillLevel)
	{
		this.skillLevel = Math.max(0, Math.min(1, skillLevel));
	}

	/**
	 * Only tight following moves the CPU, and in-range attacks are forced on. Projectile throwing,
	 * the side and down specials and three crouch dodges are off. Flags not named here keep their
	 * rolled values until the next reroll.
	 */
	public void setFollowAndPunchMode() 
	{
		// practice mode follow human and punch mode
		throwProjectileIfFarEnough.isActive(false);	
        specialAirSideWhenNoProjectileNorTurboRepeat.isActive(false);
        specialAirDownWhenInRangeAndNoProjectileNorTurboRepeat.isActive(false);
			
		attackWhenInRange.isActive(true);
		crouchWhenLowAttackIsBetter.isActive(false);
		crouchToAvoidHighProjectile.isActive(false);
        crouchToAvoidTwistKick.isActive(false);

		stayInAttackRange.isActive(false);
		followPlayerTightly.isActive(true);
		fleePlayerCompletely.isActive(false);
		stayInSafeDistance.isActive(false);
		jumpRandomly.isActive(false);
	}

	/**
	 * Like the follow-and-punch setup, but the downward air special and random jumping are on, and
	 * crouchWhenStandAndCouchedAttackRange is off. Only one crouch dodge is turned off here.
	 */
	public void setFollowHumanPracticeAirCounterAttack()
	{
		throwProjectileIfFarEnough.isActive(false);	
        specialAirSideWhenNoProjectileNorTurboRepeat.isActive(false);
        specialAirDownWhenInRangeAndNoProjectileNorTurboRepeat.isActive(true);

		attackWhenInRange.isActive(true);
		crouchWhenLowAttackIsBetter.isActive(false);

		stayInAttackRange.isActive(false);
		followPlayerTightly.isActive(true);
		fleePlayerCompletely.isActive(false);
		stayInSafeDistance.isActive(false);
		jumpRandomly.isActive(true);
        
        crouchWhenStandAndCouchedAttackRange.isActive(false);
    }

    /**
     * Follow-and-attack setup that forces both crouchWhenLowAttackIsBetter and
     * crouchWhenStandAndCouchedAttackRange on, with the side and down air specials and random
     * jumping off.
     */
    public void setFollowHumanSlideAttack()
    {
        throwProjectileIfFarEnough.isActive(false);	
        specialAirSideWhenNoProjectileNorTurboRepeat.isActive(false);
        specialAirDownWhenInRangeAndNoProjectileNorTurboRepeat.isActive(false);
        
        attackWhenInRange.isActive(true);
        crouchWhenLowAttackIsBetter.isActive(true);
                
        stayInAttackRange.isActive(false);
        followPlayerTightly.isActive(true);
        fleePlayerCompletely.isActive(false);
        stayInSafeDistance.isActive(false);
        jumpRandomly.isActive(false);
        
        crouchWhenStandAndCouchedAttackRange.isActive(true);
    }
}
