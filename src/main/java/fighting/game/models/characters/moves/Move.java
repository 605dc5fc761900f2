/*
 * Holds one flag, isTurboRepeat, false until the one-argument overload sets it; the no-argument
 * overload reads it back.
 */
package fighting.game.models.characters.moves;

public class Move
{
	/************************
	 * 
	 * PUBLIC
	 * 
	 ************************/

	public void isTurboRepeat(boolean isTurbo) {
		isTurboRepeat = isTurbo;
	}

	public boolean isTurboRepeat() {
		return isTurboRepeat;
	}

	/************************
	 * 
	 * PROTECTED
	 * 
	 ************************/

	protected boolean isTurboRepeat = false;
}
