/*
 * Holds a flag drawable id, a display name and a map position, set once in the constructor and
 * only read afterwards through getters.
 */
package fighting.game.models.countries;

import fighting.game.models.math.VectorFloat;

public class Country
{
	/************************
	 * 
	 * PUBLIC
	 * 
	 ************************/

	public Country(int flagResourceId, String name, VectorFloat positionOnMap)
	{
		this.flagResourceId = flagResourceId;
		this.name = name;
		this.positionOnMap = positionOnMap;
	}

	public int getFlagResourceId()
	{
		return flagResourceId;
	}
	
	public String getName()
	{
		return name;
	}
	
	public VectorFloat getPositionOnMap()
	{
		// Returns the stored vector itself, so changes made through it are seen by every later
		// caller.
		return positionOnMap;
	}
	
	/************************
	 * 
	 * PRIVATE
	 * 
	 ************************/
	
	private int flagResourceId;
	private String name;
	private VectorFloat positionOnMap;
}
