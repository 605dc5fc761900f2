/*
 * Drives the CPU's quick melee attack as a timed cycle. When nothing is in progress and the human
 * can be hit, a distance check against the AiParameters limit for the current crouch or air state
 * fires the cycle via startCpuAttack. startCpuAttack stores fresh random ratios in aiParameters.
 * On later calls the forward phase extends the attack offset with cycle progress, and the
 * backwards phase lets it return at a random slower speed. The slide cycle takes priority and
 * pushes a full forward attack. The return value tells the caller whether this behavior handled
 * the frame.
 */
package fighting.game.controllers.ai.behaviors.attacking;

import fighting.game.controllers.ai.AiParameters;
import fighting.game.controllers.ai.behaviors.AiBehavior;
import fighting.game.models.characters.Character;
import fighting.game.models.characters.Cycle;

import java.util.Random;

public class AttackWhenInRange extends AiBehavior {

	/**
	 * Supplies the cycle length and the random ratios stored in aiParameters at each attack start.
	 */
	private Random random = new Random();

	/**
	 * Returns false when inactive, during turbo repeat, or when the human is invincible or taking
	 * damage. Returns true in every other case, even when the range checks start no attack.
	 */
	public boolean updateIfActive(float timeDelta, Character cpuPlayer, AiParameters aiParameters,
			Character humanPlayer) {
		if (!isActive()) {
			return false;
		}

		if (cpuPlayer.getTurboRepeatCycle().isFired()) {
			return false;
		}

		Cycle cpuQuickAttackCycle = cpuPlayer.getCpuQuickAttackCycle();

		// While sliding, the attack is held fully extended 10 units toward the facing side.
		if (cpuPlayer.getSlideCycle().isFired()) {
			cpuPlayer.isAttackMode(true);
			cpuPlayer.setCurrentAttackDistanceRatioToMax(1);
			if (cpuPlayer.isFlipHorizontal()) {
				cpuPlayer.setCurrentAttackDistance(-10, 0.01f);
			} else {
				cpuPlayer.setCurrentAttackDistance(10, 0.01f);
			}
			return true;
		} else if (cpuQuickAttackCycle.isFired()) {
			if (!cpuQuickAttackCycle.isBackwards()) {
				cpuPlayer.isAttackMode(true);
				// The square root front-loads the extension: at 25% of the cycle time the ratio is
				// already 0.5, so the x offset is 5.
				float percentDoneCycle = cpuQuickAttackCycle.getPercentDone(true);
				percentDoneCycle = (float) Math.sqrt(percentDoneCycle);
				final float attackProgression = 10 * percentDoneCycle;
				cpuPlayer.setCurrentAttackDistanceRatioToMax(percentDoneCycle);

				float xAttackOffset;
				float yAttackOffset;
				if (cpuPlayer.isFlipHorizontal()) {
					xAttackOffset = -attackProgression;
				} else {
					xAttackOffset = attackProgression;
				}

				// With both standing on the ground, y is random per attack: a laser sword aims in
				// [0, 5), other limbs in [-5, 5).
				if (!cpuPlayer.isInAir() && !humanPlayer.isInAir()
						&& !cpuPlayer.getBody().isCrouched()
						&& !humanPlayer.getBody().isCrouched()) {
					if (cpuPlayer.getBody().getCurrentAttackingLimb() == cpuPlayer.getBody()
							.getLaserSword()) {
						yAttackOffset = 5
								* aiParameters.getYAttackDistanceRandomRatio();
					} else {
						yAttackOffset = 10
								* aiParameters.getYAttackDistanceRandomRatio() - 5;
					}
				} else if (!cpuPlayer.isInAir() && humanPlayer.isInAir()
						|| cpuPlayer.isInAir() && !humanPlayer.isInAir()) {
					// one player in the air, the other on the ground: aim directly at the opponent
					cpuPlayer.setCurrentAttackDistanceRatioToMax(1);
					// One player airborne: aim at the actual x gap. A right arm is pulled 1.5 back
					// toward the CPU, then up to 1 more by the random ratio. Example: CPU at 0
					// unflipped, human at 8, right arm, ratio 0.4 gives 8 - 1.5 - 0.4 = 6.1.
					float xDistance = humanPlayer.getX() - cpuPlayer.getX();
					xAttackOffset = xDistance;
					if (cpuPlayer.getBody().getCurrentAttackingLimb() == cpuPlayer
							.getBody().getRightArm()) {
						if (cpuPlayer.isFlipHorizontal()) {
							xAttackOffset += 1.5f;
						} else {
							xAttackOffset -= 1.5f;
						}
					}
					if (cpuPlayer.isFlipHorizontal()) {
						xAttackOffset += aiParameters.getYAttackDistanceRandomRatio();
					} else {
						xAttackOffset -= aiParameters.getYAttackDistanceRandomRatio();
					}
					yAttackOffset = humanPlayer.getFeetY() - cpuPlayer.getFeetY();
				} else {
					// Both airborne, or anyone crouched on the ground, keeps y near zero.
					yAttackOffset = 0.01f;
				}

				cpuQuickAttackCycle.increment(timeDelta);

				cpuPlayer.setCurrentAttackDistance(xAttackOffset, yAttackOffset);
			} else {
				// Attack mode stays on only while the percent done is above 0.666.
				if (cpuQuickAttackCycle.getPercentDone(true) > 0.666f) {
					cpuPlayer.isAttackMode(true);
				}
				// The bounce-back ratio, set between 0.05 and 0.5, makes the return 2 to 20 times
				// slower than real time.
				cpuQuickAttackCycle
						.increment(aiParameters.getAttackBounceBackRandomSpeedRatio()
								* timeDelta);
				// Leaving the backwards phase means the return finished, so resetting lets the
				// next range check fire a new attack.
				if (!cpuQuickAttackCycle.isBackwards()) {
					cpuQuickAttackCycle.stopAndReset();
				}
			}
			return true;
		} else if (!humanPlayer.isHitInvincibleUntilTouchesGound()
				&& !humanPlayer.isBlockedInvincibleUntilTouchesGound()
				&& !(humanPlayer.getReceivingDamage() > 0)) {

			// Each limit is reduced by a random buffer in [0, 1), so the CPU strikes somewhat
			// inside its maximum reach. Airborne is tested first, and a standing CPU against a
			// crouched human matches no case.
			float distance = Math.abs(cpuPlayer.getX() - humanPlayer.getX());

			if (cpuPlayer.isInAir() && distance <= aiParameters.getMaxDistanceAirAttack()
					- aiParameters.getRandomDistanceBufferAttackRange()) {
				startCpuAttack(cpuQuickAttackCycle, aiParameters);
			} else if (cpuPlayer.getBody().isCrouched() && humanPlayer.getBody().isCrouched()
					&& distance <= aiParameters.getMaxDistanceCrouchedAttackCrouched()
							- aiParameters.getRandomDistanceBufferAttackRange()) {
				startCpuAttack(cpuQuickAttackCycle, aiParameters);
			} else if (cpuPlayer.getBody().isCrouched() && !humanPlayer.getBody().isCrouched()
					&& distance <= aiParameters.getMaxDistanceCrouchedAttack()
							- aiParameters.getRandomDistanceBufferAttackRange()) {
				startCpuAttack(cpuQuickAttackCycle, aiParameters);
			} else if (!cpuPlayer.getBody().isCrouched() && !humanPlayer.getBody().isCrouched()
					&& distance <= aiParameters.getMaxDistanceNormalAttack()
							- aiParameters.getRandomDistanceBufferAttackRange()) {
				startCpuAttack(cpuQuickAttackCycle, aiParameters);
			}

			return true;
		} else {
			return false;
		}
	}

	private void startCpuAttack(Cycle cpuQuickAttackCycle, AiParameters aiParameters) {
		// Forward phase length between 50 and 150.
		float timeLength = 50 + random.nextFloat() * 100;

		// Re-randomized here so the buffer used by the next range checks changes after each
		// attack.
		aiParameters.setRandomDistanceBufferAttackRange(random.nextFloat());

		float yAttackDistanceRandomRatio = random.nextFloat();

		// bounce back speed ratio between 0.05 and 0.5
		float attackBounceBackRandomSpeedRatio = 0.05f + random.nextFloat() * 0.45f;

		aiParameters.setAttackBounceBackRandomSpeedRatio(attackBounceBackRandomSpeedRatio);
		aiParameters.setYAttackDistanceRandomRatio(yAttackDistanceRandomRatio);

		cpuQuickAttackCycle.setTotalTimeLength(timeLength);
		cpuQuickAttackCycle.fire();
	}
}
