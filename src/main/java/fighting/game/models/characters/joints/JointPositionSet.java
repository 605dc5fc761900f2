/*
 * Gathers joint positions in insertion order and flattens them into float arrays of x,y pairs, so
 * a matrix can map them in one call. The default points go in, the mapped points land in the
 * current array, and updateFromRawPointList writes them into each position's current vector.
 */
package fighting.game.models.characters.joints;

import fighting.game.models.math.VectorFloat;

import java.util.ArrayList;

public class JointPositionSet {

	private ArrayList<JointPosition> jointPositionList = new ArrayList<JointPosition>();
	private float[] _defaultRawPointList;
	private float[] _currentRawPointList;
	
	public JointPositionSet() {
		
	}
	
	public void add(JointPosition jointPosition) {
		jointPositionList.add(jointPosition);
	}
	
	/**
	 * Built once and then cached, so every add must happen before the first call; position i sits
	 * at indexes 2i and 2i+1.
	 */
	public float[] getDefaultRawPointList() {
		if (_defaultRawPointList == null) {
			_defaultRawPointList = new float[jointPositionList.size() * 2];
			
			int index = 0;
			for(JointPosition jointPosition : jointPositionList) {
				VectorFloat defaultPosition = jointPosition.getDefault();
				_defaultRawPointList[index] = defaultPosition.x;
				_defaultRawPointList[index + 1] = defaultPosition.y;
				index += 2;
			}
		}
		return _defaultRawPointList;
	}
	
	public float[] getCurrentRawPointList() {
		if (_currentRawPointList == null) {
			_currentRawPointList = new float[jointPositionList.size() * 2];
		}
		
		return _currentRawPointList;
	}
	
	/**
	 * getCurrentRawPointList must have created and filled the array first; until then it is null.
	 */
	public void updateFromRawPointList() {
		int index = 0;
		for(int jointPositionIndex = 0; jointPositionIndex < jointPositionList.size(); jointPositionIndex++) {
			JointPosition jointPosition = jointPositionList.get(jointPositionIndex);
			VectorFloat currentPosition = jointPosition.getCurrent();
			currentPosition.x = _currentRawPointList[index];
			currentPosition.y = _currentRawPointList[index + 1];
			index += 2;
		}
	}

	public void reset() {
		for(int jointPositionIndex = 0; jointPositionIndex < jointPositionList.size(); jointPositionIndex++) {
			jointPositionList.get(jointPositionIndex).reset();
		}
	}
}
