/*
 * Serves Country lookups by flag drawable id from a static table built lazily on the first get.
 * Building reads every name from string resources through the supplied context, so names stay in
 * the language active at build time. release drops the table, so the next get rebuilds it with the
 * context and resources current at that point.
 */
package fighting.game.models.countries;

import android.content.Context;

import fighting.game.R;
import fighting.game.models.math.VectorFloat;

import java.util.Hashtable;

public class CountryManager
{
	/***********************
	 * 
	 * PUBLIC
	 * 
	 ***********************/
	
	public static Country get(int flagResourceId, Context context)
	{
		// Returns null for an id that is not one of the twelve flags added below.
		return getCountryList(context).get(flagResourceId);
	}
	
	public static void release()
	{
		// Clearing the reference makes the next get rebuild names and positions from scratch.
		_countryList = null;
	}
	
	/************************
	 * 
	 * PRIVATE
	 * 
	 ***********************/

	//NOTE: Static country cache, built on first use and keyed by flag resource id
	private static Hashtable<Integer, Country> _countryList;

	private static Hashtable<Integer, Country> getCountryList(Context context)
	{
		// Only the context passed on the building call is used; later contexts are ignored until
		// release.
		if(_countryList == null)
		{
			_countryList = new Hashtable<>();
			
			// Example: the France flag id maps to the country_france string and the map point
			// (586, 136).
			addCountry(_countryList, R.drawable.f_argentina, context.getResources().getString(R.string.country_argentina), 361, 416);
			addCountry(_countryList, R.drawable.f_australia, context.getResources().getString(R.string.country_australia), 1007, 368);
			addCountry(_countryList, R.drawable.f_canada, context.getResources().getString(R.string.country_canada), 345, 116);
			addCountry(_countryList, R.drawable.f_egypt, context.getResources().getString(R.string.country_egypt), 672, 206);
			addCountry(_countryList, R.drawable.f_france, context.getResources().getString(R.string.country_france), 586, 136);
			addCountry(_countryList, R.drawable.f_india, context.getResources().getString(R.string.country_india), 824, 234);
			addCountry(_countryList, R.drawable.f_ireland, context.getResources().getString(R.string.country_ireland), 552, 115);
			addCountry(_countryList, R.drawable.f_mongolia, context.getResources().getString(R.string.country_mongolia), 913, 134);
			addCountry(_countryList, R.drawable.f_netherlands, context.getResources().getString(R.string.country_netherlands), 594, 123);
			addCountry(_countryList, R.drawable.f_north_korea, context.getResources().getString(R.string.country_north_korea), 983, 161);
			addCountry(_countryList, R.drawable.f_south_korea, context.getResources().getString(R.string.country_south_korea), 985, 176);
			addCountry(_countryList, R.drawable.f_thailand, context.getResources().getString(R.string.country_thailand), 903, 238);
		}
		
		return _countryList;
	}
	
	private static void addCountry(Hashtable<Integer, Country> currentCountryList, int flagResourceId, String name, int xOnMap, int yOnMap)
	{
		// Integer map coordinates are passed straight to VectorFloat when the Country is built.
		Country country = new Country(flagResourceId, name, new VectorFloat(xOnMap, yOnMap));
		// Putting an id that is already present replaces the earlier Country, so each flag id
		// keeps a single entry.
		currentCountryList.put(flagResourceId, country);
	}
}
