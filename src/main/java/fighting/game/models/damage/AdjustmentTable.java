package fighting.game.models.damage;

import fighting.game.models.characters.Character;

/**
 * Hold Damage Ratio adjustment
 */
public class AdjustmentTable {

    /**
     * Doubles the damage and scales it by the attacker's permanent adjustment ratio.
     */
    public static float getAdjustedDamage(Character attacker, Character attacked, float damage) {
        // Example: damage 10 with a permanent ratio of 1.5 gives 10 * 2 * 1.5 = 30.
        return damage * 2.0f * attacker.getPermanentAdjustmentRatio();
    }
}
