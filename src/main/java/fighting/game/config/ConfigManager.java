/*
 * Stores game settings in a private SharedPreferences file through one lazily created shared
 * instance. Getters read stored values with fixed defaults, and setters write through one shared
 * editor and commit at once. Skill level and game speed are clamped before they are stored. The
 * final-boss check compares the stored skill level with the same cap that the skill clamp uses, so
 * both stay consistent.
 */
package fighting.game.config;

import android.content.Context;
import android.content.SharedPreferences;

import fighting.game.AppRater;
import fighting.game.controllers.AppController;

public class ConfigManager {
	
	private static final String IS_SHOW_HOW_TO = "is_how_how_to";
	private static final String SKILL_LEVEL = "skill_level";
	private static final String GAME_SPEED = "game_speed";
	private static final String IS_CPU_VS_CPU = "is_cpu_vs_cpu";
	private static final String CONFIG_NAME = "GestureFighter4321";
	public final static float MAX_SKILL_LEVEL = 0.9f;
	private static ConfigManager configManager;
	private SharedPreferences sharedPreferences;
	private SharedPreferences.Editor editor;
	private static final String IS_FORCE_TUTORIAL = "is_force_tutorial";
	private static final String IS_SHOW_JOYSTICKS = "is_show_joysticks";

	/**
	 * Created on the first call only; the context passed to later calls is ignored.
	 */
	public static ConfigManager getConfigManager(Context context) {
		if (configManager == null) {
			configManager = new ConfigManager(context);
		}
		return configManager;
	}
	
	private ConfigManager(Context context) {
		sharedPreferences = 
		  context.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE);
        // One editor is kept and reused by every setter, and each setter commits right after its
        // put, so each change is written synchronously.
        editor = sharedPreferences.edit();
	}
	
	public boolean isShowHowTo() {
		return sharedPreferences.getBoolean(IS_SHOW_HOW_TO, true);
	}
	
	public boolean isShowJoysticks() {
		return sharedPreferences.getBoolean(IS_SHOW_JOYSTICKS, true);
	}
	
	public void isShowJoysticks(boolean isShowJoysticks) {
		editor.putBoolean(IS_SHOW_JOYSTICKS, isShowJoysticks);
		editor.commit();
	}
	
	public boolean isCpuVsCpu() {
		return sharedPreferences.getBoolean(IS_CPU_VS_CPU, false);
	}
	
	public void isShowHowTo(boolean isShowHowTo) {
		editor.putBoolean(IS_SHOW_HOW_TO, isShowHowTo);
		editor.commit();
	}
	
	public void isCpuVsCpu(boolean isPressedCpuVsCpuButton) {
		editor.putBoolean(IS_CPU_VS_CPU, isPressedCpuVsCpuButton);
		editor.commit();
	}
	
	public void isForceTutorial(boolean isForce) {
		editor.putBoolean(IS_FORCE_TUTORIAL, isForce);
		editor.commit();
	}
	
	/**
	 * When the flag was never stored, the default is true unless AppRater.isOldInstall reports an
	 * old install.
	 */
	public boolean isForceTutorial(Context context) {
		boolean defaultValue = !AppRater.isOldInstall(context);
		return sharedPreferences.getBoolean(IS_FORCE_TUTORIAL, defaultValue);
	}
	
	public float getSkillLevel() {
		return sharedPreferences.getFloat(SKILL_LEVEL, AppController.DEFAULT_SKILL_LEVEL);
	}
	
	/**
	 * Clamps to the range 0.1 to MAX_SKILL_LEVEL before storing, e.g. 1.2 becomes 0.9, 0.05
	 * becomes 0.1 and 0.5 is kept.
	 */
	public void setSkillLevel(float skillLevel) {
		if (skillLevel > MAX_SKILL_LEVEL) {
			skillLevel = MAX_SKILL_LEVEL;
		} else if (skillLevel < 0.1f) {
			skillLevel = 0.1f;
		}
		editor.putFloat(SKILL_LEVEL, skillLevel);
		editor.commit();
	}
	
	public float getGameSpeed() {
		return sharedPreferences.getFloat(GAME_SPEED, AppController.DEFAULT_GAME_SPEED);
	}
	
	/**
	 * Clamps to the range 0.1 to 5 before storing, e.g. 7 is stored as 5.
	 */
	public void setGameSpeed(float gameSpeed) {
		if (gameSpeed > 5f) {
			gameSpeed = 5f;
		} else if (gameSpeed < 0.1f) {
			gameSpeed = 0.1f;
		}
		editor.putFloat(GAME_SPEED, gameSpeed);
		editor.commit();
	}

	/**
	 * Because setSkillLevel clamps to MAX_SKILL_LEVEL, any requested level of 0.9 or more stores
	 * exactly 0.9 and makes this true.
	 */
	public boolean isAllowPlayWithFinalBoss() {
		return getSkillLevel() >= MAX_SKILL_LEVEL;
	}
	
}
