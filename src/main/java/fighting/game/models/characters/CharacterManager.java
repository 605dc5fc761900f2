/*
 * Builds the computer-controlled opponents in one of two ways: a full run of all twelve
 * characters, or a single random character that can be made to differ in class from a given one.
 * In the full run, eleven characters come in random order and GeneralJung is always last. Every
 * character is created fresh with false and the caller's Android Context. All randomness comes
 * from one static Random shared by the methods.
 */
package fighting.game.models.characters;

import android.content.Context;

import fighting.game.models.characters.concrete.Baatar;
import fighting.game.models.characters.concrete.Beatriz;
import fighting.game.models.characters.concrete.BobMorris;
import fighting.game.models.characters.concrete.Brian;
import fighting.game.models.characters.concrete.Eogan;
import fighting.game.models.characters.concrete.GeneralJung;
import fighting.game.models.characters.concrete.Gilles;
import fighting.game.models.characters.concrete.JinHo;
import fighting.game.models.characters.concrete.Lars;
import fighting.game.models.characters.concrete.Paramjit;
import fighting.game.models.characters.concrete.Vince;
import fighting.game.models.characters.concrete.Walid;

import java.util.ArrayList;
import java.util.Random;

public class CharacterManager {

    /**
     * One generator serves both the list shuffle and the single random picks.
     */
    private static Random random = new Random();

    /**
     * Returns a new list of twelve characters: the eleven added below in random order, then
     * GeneralJung. Each round draws a random element from those remaining (11 choices, then 10,
     * and so on), so every order of the eleven is equally likely.
     */
    public static ArrayList<Character> buildCpuList(Context context) {
        ArrayList<Character> cpuList = new ArrayList<Character>();
        ArrayList<Character> shuffledCpuList = new ArrayList<Character>();

        cpuList.add(new BobMorris(false, context));
        cpuList.add(new Gilles(false, context));
        cpuList.add(new JinHo(false, context));
        cpuList.add(new Paramjit(false, context));
        cpuList.add(new Lars(false, context));
        cpuList.add(new Vince(false, context));
        cpuList.add(new Walid(false, context));
        cpuList.add(new Eogan(false, context));
        cpuList.add(new Brian(false, context));
        cpuList.add(new Beatriz(false, context));
        cpuList.add(new Baatar(false, context));

        // Each pass removes one element, so the loop runs exactly eleven times and leaves cpuList
        // empty.
        while (cpuList.size() > 0) {
            Character character = popRandomCharacter(random, cpuList);
            shuffledCpuList.add(character);
        }

        // The final boss always comes last.
        shuffledCpuList.add(new GeneralJung(false, context));

        return shuffledCpuList;
    }

    /**
     * Removes and returns the element at a uniform index in [0, size), changing the caller's list;
     * the list must be non-empty or nextInt throws.
     */
    private static Character popRandomCharacter(Random random, ArrayList<Character> cpuList) {
        int index = random.nextInt(cpuList.size());
        Character character = cpuList.get(index);
        cpuList.remove(index);

        return character;
    }

    public static Character getRandomCpuCharacter(Context context) {
        Character c = null;
        // Draws 0 through 11. Cases 0 to 10 cover eleven characters and 11 falls to the default,
        // so each of the twelve, GeneralJung included, has a 1-in-12 chance.
        int characterId = random.nextInt(12);
        switch (characterId) {
            case 0: {
                c = new Baatar(false, context);
                break;
            }
            case 1: {
                c = new Beatriz(false, context);
                break;
            }
            case 2: {
                c = new BobMorris(false, context);
                break;
            }
            case 3: {
                c = new Brian(false, context);
                break;
            }
            case 4: {
                c = new Eogan(false, context);
                break;
            }
            case 5: {
                c = new Gilles(false, context);
                break;
            }
            case 6: {
                c = new JinHo(false, context);
                break;
            }
            case 7: {
                c = new Lars(false, context);
                break;
            }
            case 8: {
                c = new Paramjit(false, context);
                break;
            }
            case 9: {
                c = new Vince(false, context);
                break;
            }
            case 10: {
                c = new Walid(false, context);
                break;
            }
            default: {
                c = new GeneralJung(false, context);
                break;
            }
        }
        return c;
    }

    /**
     * Redraws until the result's runtime class differs from otherPlayer's, so the two are never
     * the same character class. otherPlayer must be non-null. When otherPlayer is one of the
     * twelve classes, each draw succeeds with chance 11/12.
     */
    public static Character getRandomCpuCharacter(Character otherPlayer, Context context) {
        Character c = null;
        do {
            c = getRandomCpuCharacter(context);
        } while (c.getClass().equals(otherPlayer.getClass()));
        return c;
    }
}
