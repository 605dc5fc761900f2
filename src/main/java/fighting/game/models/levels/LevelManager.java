package fighting.game.models.levels;

import fighting.game.R;

import java.util.Hashtable;

/**
 * Lazily built registry of every level, looked up by background image resource id.
 */
public class LevelManager {

	/**
	 * Null until the first lookup. release() clears it, so the next lookup rebuilds every level.
	 */
	private static Hashtable<Integer, Level> _levelList = null;

	/**
	 * Returns null for an id that no level was registered under.
	 */
	public static Level getLevel(int backgroundImageResourceId) {
		return getLevelList().get(backgroundImageResourceId);
	}
	
	/**
	 * Calling this again before another lookup has no further effect.
	 */
	public static void release() {
		_levelList = null;
	}

    private static Hashtable<Integer, Level> getLevelList() {
        if (_levelList == null) {
            _levelList = buildLevelList();
        }

        return _levelList;
    }

    /**
     * Each level sets its horizon height in pixels, its music pair and its visual ratios. The
     * walking ground always ends up halfway below the horizon.
     */
    private static Hashtable<Integer, Level> buildLevelList() {
        Hashtable<Integer, Level> levelList = new Hashtable<Integer, Level>();

        // Australia
        addLevel(levelList, new Level(R.drawable.bg_australia, 197, R.raw.m_australia, R.raw.m_australia_f,
                0.1666f, // Ground Skew
                .5f,// Ground Parallax
                .5f, // Background Parallax
                -0.5f, // Shadow Skew
                0.25f //Shadow Thickness
        ));

        // North Korea
        addLevel(levelList, new Level(R.drawable.bg_north_korea, 225, R.raw.m_north_korea, R.raw.m_north_korea_f,
                0.1666f, // Ground Skew
                .5f,// Ground Parallax
                .5f, // Background Parallax
                -0.1f, // Shadow Skew
                0.25f //Shadow Thickness
        ));

        // France
        addLevel(levelList, new Level(R.drawable.bg_france, 162, R.raw.m_france, R.raw.m_france_f,
                0.2f, // Ground Skew
                .5f,// Ground Parallax
                .5f, // Background Parallax
                -0.25f, // Shadow Skew
                0.25f //Shadow Thickness
        ));

        // India
        addLevel(levelList, new Level(R.drawable.bg_india, 99, R.raw.m_india, R.raw.m_india_f,
                0.3f, // Ground Skew
                .5f,// Ground Parallax
                .33f, // Background Parallax
                0.5f, // Shadow Skew
                0.25f //Shadow Thickness
        ));

        // Argentina
        addLevel(levelList, new Level(R.drawable.bg_argentina, 119, R.raw.m_argentina, R.raw.m_argentina_f,
                0.26f, // Ground Skew
                .5f,// Ground Parallax
                .5f, // Background Parallax
                -1.f, // Shadow Skew
                0.25f //Shadow Thickness
        ));

        // Egypt
        addLevel(levelList, new Level(R.drawable.bg_egypt, 133, R.raw.m_egypt, R.raw.m_egypt_f,
                0.28f, // Ground Skew
                .5f,// Ground Parallax
                .5f, // Background Parallax
                0.666f, // Shadow Skew
                0.25f //Shadow Thickness
        ));

        // Ireland
        addLevel(levelList, new Level(R.drawable.bg_ireland, 96, R.raw.m_ireland, R.raw.m_ireland_f,
                0.3f, // Ground Skew
                .5f,// Ground Parallax
                .5f, // Background Parallax
                0.1f, // Shadow Skew
                -0.25f //Shadow Thickness
        ));

        // Mongolia
        addLevel(levelList, new Level(R.drawable.bg_mongolia, 176, R.raw.m_mongolia, R.raw.m_mongolia_f,
                0.2f, // Ground Skew
                .5f,// Ground Parallax
                .5f, // Background Parallax
                0.5f, // Shadow Skew
                0.25f //Shadow Thickness
        ));

        // Canada
        addLevel(levelList, new Level(R.drawable.bg_canada, 125, R.raw.m_canada, R.raw.m_canada_f,
                0.24f, // Ground Skew
                .5f,// Ground Parallax
                .5f, // Background Parallax
                -1.5f, // Shadow Skew
                0.25f //Shadow Thickness
        ));

        // South Korea
        addLevel(levelList, new Level(R.drawable.bg_south_korea, 124, R.raw.m_south_korea, R.raw.m_south_korea_f,
                0.28f, // Ground Skew
                .5f,// Ground Parallax
                .333f, // Background Parallax
                -0.8f, // Shadow Skew
                0.25f //Shadow Thickness
        ));

        // Thailand
        addLevel(levelList, new Level(R.drawable.bg_thailand, 211, R.raw.m_thailand, R.raw.m_thailand_f,
                0.1666f, // Ground Skew
                .5f,// Ground Parallax
                .5f, // Background Parallax
                -0.5f, // Shadow Skew
                0.25f //Shadow Thickness
        ));

        // Netherlands
        addLevel(levelList, new Level(R.drawable.bg_netherlands, 146, R.raw.m_netherlands, R.raw.m_netherlands_f,
                0.26f, // Ground Skew
                .5f,// Ground Parallax
                .333f, // Background Parallax
                0.15f, // Shadow Skew
                -0.25f //Shadow Thickness
        ));

        return levelList;
    }

	/**
	 * Keyed by background image id, so two levels sharing an image leave only the later one in the
	 * table.
	 */
	private static void addLevel(Hashtable<Integer, Level> levelList, Level level) {
		levelList.put(level.getId(), level);
	}
}
