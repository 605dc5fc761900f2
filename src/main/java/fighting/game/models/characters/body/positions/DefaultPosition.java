/*
 * Adds no overrides, so every joint holds the default angle loaded by the Position constructor.
 */
package fighting.game.models.characters.body.positions;

import fighting.game.models.characters.joints.Joint;

import java.util.ArrayList;

public class DefaultPosition extends Position {

    public DefaultPosition(ArrayList<Joint> jointList) {
        super(jointList);
    }
}
