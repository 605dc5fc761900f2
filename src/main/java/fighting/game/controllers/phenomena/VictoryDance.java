/*
 * Splits the victory cycle into one slice per dance position and blends the body from each slice's
 * position to the next. The last position wraps back to the first, and the blend fraction is the
 * progress inside the current slice.
 */
package fighting.game.controllers.phenomena;

import fighting.game.models.characters.Cycle;
import fighting.game.models.characters.body.Body;
import fighting.game.models.characters.body.positions.Position;

public class VictoryDance {

	public static void update(Cycle victoryCycle, Body body){
		
		int howManyPositions = body.getDancePositions().length;
		
		int fromPositionIndex = victoryCycle.getCycleDivision(howManyPositions);
		// An out-of-range index is clamped to 0, and the last position blends back to the first.
		if (fromPositionIndex >= howManyPositions) fromPositionIndex = 0;
		int toPositionIndex = fromPositionIndex + 1;
		if (toPositionIndex >= howManyPositions) toPositionIndex = 0;
		
		Position fromPosition = body.getDancePositions()[fromPositionIndex];
		Position toPosition = body.getDancePositions()[toPositionIndex];
		// The progress is scaled by the number of positions and then reduced to the fraction
		// inside the current slice. For example, with 4 positions at 0.6, the value 2.4 becomes
		// 0.4. The loop only subtracts while the value is above 1, so exactly 2.0 ends at 1.0.
		float percentDonePerPostion = victoryCycle.getPercentDone() * howManyPositions;
		
		while (percentDonePerPostion > 1) percentDonePerPostion -= 1.0f; 
		
		MorphPosition.update(percentDonePerPostion, body, fromPosition, toPosition);
	}
	
}
