/*
 * Prints one line per finished fight to standard output, naming the winner, the loser and the
 * balancing ratio, for example "A defeated B. Ratio: 1.5".
 */
package fighting.game.stats;

import android.content.Context;

import fighting.game.models.characters.Character;

public class StatsLog {
    public static void log(Context context, Character player, Character enemy, float balancingRatio) {
        StringBuilder sb = new StringBuilder();
        sb.append(player.getName()).append(" defeated ").append(enemy.getName()).
                append(". Ratio: ").append(Float.toString(balancingRatio)).append("\r\n");
        System.out.println(sb.toString());
    }
}
