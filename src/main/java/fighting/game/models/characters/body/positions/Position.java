/*
 * Stores one angle per joint in an array indexed by joint id; the constructor loads every joint's
 * default, and subclass constructors then overwrite chosen ids.
 */
package fighting.game.models.characters.body.positions;

import fighting.game.models.characters.joints.Joint;

import java.util.ArrayList;

public abstract class Position {

    private float[] angleList;
    private ArrayList<Joint> jointList;

    public Position(ArrayList<Joint> jointList){
        this.jointList = jointList;

        // The length is the joint count plus one, so ids from 0 up to the count fit; any higher id
        // throws.
        angleList = new float[jointList.size() + 1];
        for(Joint j: jointList)
            setJointAngle(j, j.getDefaultAngle());
    }

    public void setJointAngle(Joint j, float angle){
        angleList[j.getId()] = angle;
    }

    public void setJointAngle(int jointId, float angle){
        angleList[jointId] = angle;
    }

    public float getJointAngle(Joint j){
        return angleList[j.getId()];
    }

    /**
     * Linear search that returns null when no joint has the id.
     */
    public Joint getJoint(int id){
        for(Joint j: jointList)
            if(j.getId() == id) return j;
        return null;
    }

}
