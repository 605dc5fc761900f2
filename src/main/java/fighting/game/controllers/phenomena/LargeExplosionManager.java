/*
 * Tracks a single explosion in static state. startExplosion copies the attacker's projectile
 * position into the shared vector and fires the shared cycle, and updateIfNeeded advances that
 * cycle while it is fired. A new start overwrites the position and refires the same cycle.
 */
package fighting.game.controllers.phenomena;

import fighting.game.models.characters.Character;
import fighting.game.models.characters.Cycle;
import fighting.game.models.math.VectorFloat;

public class LargeExplosionManager {

    private static VectorFloat position = new VectorFloat(0, 0);

    private static Cycle cycle = new Cycle(500, false);

    public static void startExplosion(Character attacker) {
        cycle.fire();
        LargeExplosionManager.position.x = attacker.getProjectileInfo().getPosition().x;
        LargeExplosionManager.position.y = attacker.getProjectileInfo().getPosition().y;
    }

    public static void updateIfNeeded(float timeDelta) {
        if (cycle.isFired()) {
            cycle.increment(timeDelta);
        }
    }

    public static Cycle getCycle() {
        return cycle;
    }

    public static VectorFloat getPosition() {
        // Returns the shared vector itself, which the next startExplosion overwrites in place.
        return position;
    }
}
