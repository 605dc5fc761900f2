/*
 * Measures, for one attack type, how far apart two characters' positions may be while the
 * attacker's current attacking limb still reaches the defender's body.
 * simulateAttackGetMaxDistance resets both characters and places them 32 units apart, facing each
 * other. It poses the attacker with positionAttacker and runs one zero-time step of the hop,
 * crouch and attack updates. It then subtracts the gap between the attacking limb's right edge and
 * the defender's left edge from 32. Both characters are reset again on exit, so the returned float
 * is the only result, and any live character passed in loses its current state.
 */
package fighting.game.controllers.ai;

import fighting.game.controllers.phenomena.Attacking;
import fighting.game.controllers.phenomena.ChangeGravityCenterXLimb;
import fighting.game.controllers.phenomena.Crouching;
import fighting.game.controllers.phenomena.StandHop;
import fighting.game.controllers.phenomena.UnStretch;
import fighting.game.models.characters.Character;
import fighting.game.models.characters.body.Body;
import fighting.game.models.characters.concrete.Beatriz;
import fighting.game.models.characters.concrete.Gilles;
import fighting.game.models.characters.concrete.Walid;
import fighting.game.models.characters.limbs.LaserSword;
import fighting.game.models.characters.limbs.Limb;

public class MoveSimulator {

	/**
	 * Attacker is placed at x = -16 and the defender at x = +16, so the answer is 32 minus the
	 * remaining gap between attacking limb and defender, the x separation at which they just
	 * touch. crouchAttackedPlayer measures against a crouched defender.
	 */
	public static float simulateAttackGetMaxDistance(Character attacker, Character attacked,
			SimulatedMoveType attackType, boolean crouchAttackedPlayer) {

		// Resetting first keeps poses, positions and flags left over from play out of the
		// measurement.
		attacker.reset();
		attacked.reset();

		UnStretch.update(attacker, attacker.getBody());
		UnStretch.update(attacked, attacked.getBody());

		ChangeGravityCenterXLimb.setGravityCenterLimb(attacker.getBody(), attacker.getBody().getHeadTorsoPelvis());
		ChangeGravityCenterXLimb.setGravityCenterLimb(attacked.getBody(), attacked.getBody().getHeadTorsoPelvis());

		// Matches the separation between the starting x values -16 and +16 set below.
		float distance = 32;

		// Unflipped faces toward positive x and flipped toward negative x, so the attacker's right
		// bound and the defender's left bound face each other.
		attacker.isFlipHorizontal(false);
		attacked.isFlipHorizontal(true);

		attacker.setFeetY(0);
		attacked.setFeetY(0);

		if (attackType == SimulatedMoveType.CrouchedAttack && attacker.getSlideLength() > 0) {
			// a crouched attack slides forward, so start the attacker further by the slide length
			attacker.setX(-16 + attacker.getSlideLength());
		} else {
			attacker.setX(-16);
		}
		attacked.setX(+16);

		attacker.isAttackMode(false);
		attacker.isTryCrouch(false);
		attacked.isAttackMode(false);
		attacked.isTryCrouch(crouchAttackedPlayer);

		// force crouched state (needed to compute attacked player left bound)
		attacked.getBody().isCrouched(crouchAttackedPlayer);

		// set attacker player at its AI aimed position
		// (used to compute attacker current attacking limb, and its right bound)
		positionAttacker(attacker, attackType);
		StandHop.update(0f, attacked, attacked.getBody());
		Crouching.updateIfNeeded(0f, attacker, attacker.getBody());
		Crouching.updateIfNeeded(0f, attacked, attacked.getBody());

		// The attacker is posed again after the crouch updates so its crouch flags and attack
		// distance are set again just before Attacking.update reads them.
		positionAttacker(attacker, attackType);
		Attacking.update(0f, attacker, attacker.getBody(), null);
		attacker.getBody().updateLimbsFromJoints();
		attacked.getBody().updateLimbsFromJoints();

		float attackerRightBound = getRightBoundAttacker(attacker.getBody());
		float attackedLeftBound = getLeftBoundAttacked(attacker.getBody(), attacked.getBody(), attackType,
				crouchAttackedPlayer);

		// Positive when the limb stops short of the defender, negative when it already overlaps.
		float distanceBetweenCollision = (attackedLeftBound - attackerRightBound);

		// Example: limb right edge at 3 and defender left edge at 7 give a gap of 4, so the reach
		// distance is 32 - 4 = 28; an overlap of 2 gives 34.
		distance -= distanceBetweenCollision;
		attacked.setX(attacker.getX() + distance);
		attacked.getBody().updateLimbsFromJoints();

		attacker.reset();
		attacked.reset();

		return distance;
	}

	/**
	 * Picks which of the defender's limbs count as reachable, returning the smallest left edge
	 * among them. A laser sword outside a crouched attack counts only the head-torso-pelvis. A
	 * non-sword crouched attack on a defender that is standing both in the flag and in the body
	 * state counts only legs and thighs. Otherwise every limb except a LaserSword counts.
	 */
	private static float getLeftBoundAttacked(Body attackerBody, Body attackedBody, SimulatedMoveType attackType,
			boolean crouchAttackedPlayer) {
		float leftBound;

		if (attackerBody.getCurrentAttackingLimb() == attackerBody.getLaserSword()
				&& attackType != SimulatedMoveType.CrouchedAttack) {
			leftBound = attackedBody.getHeadTorsoPelvis().getLeftBound();
		} else if (attackType == SimulatedMoveType.CrouchedAttack && !attackedBody.isCrouched()
				&& attackerBody.getCurrentAttackingLimb() != attackerBody.getLaserSword() && !crouchAttackedPlayer) {
			// a crouched attack on a standing player can only reach its legs and thighs
			leftBound = Math.min(attackedBody.getRightLeg().getLeftBound(), attackedBody.getLeftLeg().getLeftBound());
			leftBound = Math.min(leftBound,
					Math.min(attackedBody.getRightTight().getLeftBound(), attackedBody.getLeftTight().getLeftBound()));
		} else {
			// leftmost bound of all limbs except the laser sword
			leftBound = Float.MAX_VALUE;
			// Starting from Float.MAX_VALUE, a body with only laser swords or no limbs would
			// return Float.MAX_VALUE.
			for (int limbIndex = 0, limbCount = attackedBody.limbCount(); limbIndex < limbCount; limbIndex++) {
				Limb limb = attackedBody.getLimb(limbIndex);
				if (!(limb instanceof LaserSword)) {
					float currentLeftBound = limb.getLeftBound();
					if (currentLeftBound < leftBound) {
						leftBound = currentLeftBound;
					}
				}
			}
		}
		return leftBound;
	}

	/**
	 * Relies on Attacking.update having set a current attacking limb; the edge is read after
	 * updateLimbsFromJoints so it reflects the attack pose.
	 */
	private static float getRightBoundAttacker(Body body) {
		return body.getCurrentAttackingLimb().getRightBound();
	}

	/**
	 * Crouches the attacker for crouched attacks or raises its feet for air attacks, turns attack
	 * mode on and aims the attack at x = 10. Walid always aims at y = 3.5, Beatriz and Gilles only
	 * when standing on the ground, and every other case at y = -0.01.
	 */
	private static void positionAttacker(Character attacker, SimulatedMoveType attackType) {

		if (attackType == SimulatedMoveType.CrouchedAttack) {
			attacker.isTryCrouch(true);
			attacker.getBody().isCrouched(true);
		} else if (attackType == SimulatedMoveType.AirAttack) {
			// Feet at -0.5 instead of the 0 set earlier lift the attacker off the simulated
			// ground.
			attacker.setFeetY(-0.5f);
		}

		attacker.isAttackMode(true);

		if (attacker instanceof Walid) {
			attacker.setCurrentAttackDistance(10 + 0, 3.5f);
			attacker.setCurrentAttackDistance(10 - 0, 3.5f);
		} else if (attacker instanceof Beatriz && !attacker.getBody().isCrouched() && !attacker.isInAir()) {
			attacker.setCurrentAttackDistance(10 + 0, 3.5f);
			attacker.setCurrentAttackDistance(10 - 0, 3.5f);
		} else if (attacker instanceof Gilles && !attacker.getBody().isCrouched() && !attacker.isInAir()) {
			attacker.setCurrentAttackDistance(10 + 0, 3.5f);
			attacker.setCurrentAttackDistance(10 - 0, 3.5f);
		} else {
			attacker.setCurrentAttackDistance(10 + 0, -0.01f);
			attacker.setCurrentAttackDistance(10 - 0, -0.01f);
		}

		// force attack distance ratio to the max
		attacker.setCurrentAttackDistanceRatioToMax(1);
	}
}
