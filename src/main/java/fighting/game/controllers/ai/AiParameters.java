/*
 * Holds the distance thresholds and random offsets the AI behaviors read, built once for a pair of
 * characters. The constructor asks MoveSimulator for the reach of each attack type in both
 * directions. The CPU hitting the human gives the max distances, and the human hitting the CPU
 * gives the safe distances. It then rolls several random buffers, each in its own fixed range, and
 * the public randomize methods reroll one of them on demand.
 */
package fighting.game.controllers.ai;

import java.util.Random;

public class AiParameters 
{
	/**
	 * The safe values are the human's reach against the CPU, and the maxDistance values are the
	 * CPU's reach against the human. A name ending in Crouched was simulated with the simulator's
	 * final flag set to true.
	 */
	private float safeDistanceCrouchedAttack;
	private float safeDistanceCrouchedAttackCrouched;
	private float safeDistanceNormalAttack;
	private float safeDistanceAirAttack;
	
	private float maxDistanceCrouchedAttack;
	private float maxDistanceCrouchedAttackCrouched;
	private float maxDistanceNormalAttack;
	private float maxDistanceAirAttack;
	
	private float safeDistance;
	
	/**
	 * The constructor does not set this, so it stays 0 until setYAttackDistanceRandomRatio is
	 * called.
	 */
	private float yAttackDistanceRandomRatio;
	
	private float jumpOverProjectileDistance;
	
	private Random random = new Random();
	
	/**
	 * Drawn once in [0, 1) by the constructor; it changes afterwards only through its setter.
	 */
	private float randomDistanceBufferAttackRange;
	
	private float attackBounceBackRandomSpeedRatio = 1.0f;
	
	/**
	 * The constructor replaces this 500 with a draw in [0, 250), so callers never see 500.
	 */
	private float delayBeforeCounterProjectile = 500.0f;
	private float bufferMinDistanceProjectileAttack = 0.0f;
	private float bufferMaxDistanceSpecialAirUppecut = 0.0f;
	private float bufferMaxDistanceSpecialSideMove = 0.0f;
	
	private float minDistanceCounterProjectileOnSpecialAirHead = 0.0f;
	
	private float bufferMaxDistanceSpecialMoveDown = 0.0f;
	
	public AiParameters(fighting.game.models.characters.Character cpuPlayer,
			fighting.game.models.characters.Character humanPlayer)
	{
		maxDistanceCrouchedAttack = MoveSimulator.simulateAttackGetMaxDistance(
				cpuPlayer, humanPlayer, SimulatedMoveType.CrouchedAttack, false);
		
		maxDistanceNormalAttack = MoveSimulator.simulateAttackGetMaxDistance(
				cpuPlayer, humanPlayer, SimulatedMoveType.NormalAttack, false);
		
		maxDistanceAirAttack = MoveSimulator.simulateAttackGetMaxDistance(
				cpuPlayer, humanPlayer, SimulatedMoveType.AirAttack, false);
		
		maxDistanceCrouchedAttackCrouched = MoveSimulator.simulateAttackGetMaxDistance(
				cpuPlayer, humanPlayer, SimulatedMoveType.CrouchedAttack, true);
		
		// The argument order is swapped from the calls above, so the human is the attacker here.
		safeDistanceAirAttack = MoveSimulator.simulateAttackGetMaxDistance(
				humanPlayer, cpuPlayer, SimulatedMoveType.AirAttack, false);
		
		safeDistanceNormalAttack = MoveSimulator.simulateAttackGetMaxDistance(
				humanPlayer, cpuPlayer, SimulatedMoveType.NormalAttack, false);
		
		safeDistanceCrouchedAttack = MoveSimulator.simulateAttackGetMaxDistance(
				humanPlayer, cpuPlayer, SimulatedMoveType.CrouchedAttack, false);
		
		safeDistanceCrouchedAttackCrouched = MoveSimulator.simulateAttackGetMaxDistance(
				humanPlayer, cpuPlayer, SimulatedMoveType.CrouchedAttack, true);
		
		// Largest reach among the human's four simulated attacks, e.g. reaches of 3, 4, 5 and 6
		// give 6.
		safeDistance = Math.max(
				safeDistanceCrouchedAttackCrouched, 
				Math.max(
						safeDistanceCrouchedAttack, Math.max(
								safeDistanceNormalAttack, safeDistanceAirAttack)));
		
		/* for jump over projectile */
		jumpOverProjectileDistance = 10.0f;
		
		// Each instance has its own Random, so two parameter objects roll independent buffers.
		randomDistanceBufferAttackRange = random.nextFloat();
		
		// These run last so every randomized field holds a fresh roll before the object is
		// returned.
		randomizeDelayBeforeCounterProjectile();
		randomizeBufferMinDistanceProjectileAttack();
		randomizeBufferMaxDistanceSpecialAirUppecut();
		randomizeBufferMaxDistanceSpecialAirSideMove();
		randomizeMinDistanceCounterProjectileOnSpecialAirHead();
		randomizeBufferMaxDistanceSpecialMoveDown();
	}

	public float getSafeDistanceCrouchedAttack() {
		return safeDistanceCrouchedAttack;
	}

	public float getSafeDistanceNormalAttack() {
		return safeDistanceNormalAttack;
	}

	public float getSafeDistanceAirAttack() {
		return safeDistanceAirAttack;
	}

	public float getMaxDistanceCrouchedAttack() {
		return maxDistanceCrouchedAttack;
	}

	public float getMaxDistanceCrouchedAttackCrouched() {
		return maxDistanceCrouchedAttackCrouched;
	}

	public float getMaxDistanceNormalAttack() {
		return maxDistanceNormalAttack;
	}

	public float getMaxDistanceAirAttack() {
		return maxDistanceAirAttack;
	}

	public float getSafeDistance() {
		return safeDistance;
	}
	
	public float getYAttackDistanceRandomRatio() {
		return yAttackDistanceRandomRatio;
	}

	public void setYAttackDistanceRandomRatio(float yAttackDistanceRandomRatio) {
		this.yAttackDistanceRandomRatio = yAttackDistanceRandomRatio;
	}
	
	public float getRandomDistanceBufferAttackRange() {
		return randomDistanceBufferAttackRange;
	}

	public float getAttackBounceBackRandomSpeedRatio() {
		return attackBounceBackRandomSpeedRatio;
	}

	public float getJumpOverProjectileDistance() {
		return jumpOverProjectileDistance;
	}

	public void setRandomDistanceBufferAttackRange(float randomDistanceBufferAttackRange) {
		this.randomDistanceBufferAttackRange = randomDistanceBufferAttackRange;
	}

	public void setAttackBounceBackRandomSpeedRatio(float attackBounceBackRandomSpeedRatio) {
		this.attackBounceBackRandomSpeedRatio = attackBounceBackRandomSpeedRatio;
	}

	public float getDelayBeforeCounterProjectile() {
		return delayBeforeCounterProjectile;
	}

	public float getBufferMinDistanceProjectileAttack() {
		return bufferMinDistanceProjectileAttack;
	}

	public float getBufferMaxDistanceSpecialAirUppecut() {
		return bufferMaxDistanceSpecialAirUppecut;
	}
	public float getBufferMaxDistanceSpecialSideMove() {
		return bufferMaxDistanceSpecialSideMove;
	}

	public float getMinDistanceCounterProjectileOnSpecialAirHead()
	{
		return minDistanceCounterProjectileOnSpecialAirHead;
	}

	public void randomizeDelayBeforeCounterProjectile()
	{
		// Range [0, 250).
		delayBeforeCounterProjectile = random.nextFloat() * 250;	
	}

	public void randomizeBufferMinDistanceProjectileAttack()
	{
		// Range [0, 6).
		bufferMinDistanceProjectileAttack = random.nextFloat() * 6;	
	}

	public void randomizeBufferMaxDistanceSpecialAirUppecut()
	{
		// Range [0, 2).
		bufferMaxDistanceSpecialAirUppecut = random.nextFloat() * 2;	
	}
	
	public void randomizeBufferMaxDistanceSpecialAirSideMove()
	{
		// Range [0, 10).
		bufferMaxDistanceSpecialSideMove = random.nextFloat() * 10;
	}

	public void randomizeMinDistanceCounterProjectileOnSpecialAirHead()
	{
		// Range [4, 14), e.g. a draw of 0.5 gives 9.
		minDistanceCounterProjectileOnSpecialAirHead = random.nextFloat() * 10 + 4;
	}

	public float getBufferMaxDistanceSpecialMoveDown()
	{
		return bufferMaxDistanceSpecialMoveDown;
	}
	public void randomizeBufferMaxDistanceSpecialMoveDown()
	{
		// Range [-2.5, 2.5), so unlike the other buffers this one can be negative, e.g. a draw of
		// 0.2 gives -1.5.
		bufferMaxDistanceSpecialMoveDown = random.nextFloat() * 5  - 2.5f;
	}
}
