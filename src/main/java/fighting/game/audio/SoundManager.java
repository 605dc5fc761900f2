/*
 * Loads a fixed set of short sound effects into one SoundPool when constructed, and gives each
 * effect a method that plays it once. The constructor keeps the sample ID that each load returns,
 * and each play method passes that ID to the pool with left and right volume, priority, loop count
 * and rate. All methods share the same pool, which mixes at most four streams at once. release
 * frees the pool and is meant to be the last call.
 */
package fighting.game.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import fighting.game.R;

import java.util.Random;

public class SoundManager {
	/**
	 * The maximum number of streams the pool plays at once; if a fifth is requested, SoundPool
	 * stops a stream of lowest priority, and since every call here uses priority 1, one of the
	 * playing sounds is cut.
	 */
	private static final int polyphony = 4;
	
	private SoundPool soundPool;
	
	/**
	 * Sample IDs from SoundPool.load. Loading runs in the background, so a play made right after
	 * construction may be silent if that sample is not ready yet.
	 */
	private int soundIdCymbal;
	private int soundIdSelect;
	private int soundIdDefeatMale;
	private int soundIdDefeatFemale;
	private int soundIdCountdown;
	private int soundIdAircraft;
	private int soundIdFastAttempt;
	private int soundIdLaserSwordAttempt;
	private int soundIdTouchGround;
	private int soundIdFastHit;
	private int soundIdLaserSwordHit;
	private int soundIdYouWin;
	private int soundIdYouLose;
	private int soundIdFallOnGround;
	private int soundIdYaM;
	private int soundIdYaF;	
	private int soundIdBlock;
	private int soundIdFight;
	private int soundIdRound;
	private int soundIdTabarnakDeCalisse;
	private int soundIdCiboire;
	private int soundIdCiboireDeTabarnakF;
	private int soundIdBatard;
	private int soundIdSimonaqueDeCalvaire;
	private int soundIdSacramant;
	private int soundIdTabarnakDEstie;
	private int soundIdTorieux;
	private int soundIdCalisse;
	private int soundIdCalvinisseF;
	private int soundIdCiboireDeCrisse;
	private int soundIdBapteme;
	private int soundIdViarge;
	private int soundIdEstieDeCalisseDeTabarnak;
	private int soundIdFireSound;
	private int soundIdAnnihilate;
	/**
	 * Static, so it is shared by every instance and replaced each time a SoundManager is
	 * constructed.
	 */
	private static Random random;

	/**
	 * Every sample is loaded with priority 1 on the music stream, and source quality 0 is the
	 * value SoundPool documents as the default.
	 */
	public SoundManager(Context context) {
		random = new Random();
		soundPool = new SoundPool(polyphony, AudioManager.STREAM_MUSIC, 0);
		soundIdCymbal = soundPool.load(context, R.raw.sfxcymbal, 1);
		soundIdSelect= soundPool.load(context, R.raw.sfxselect, 1);
		soundIdDefeatMale = soundPool.load(context, R.raw.sfxdefeat_m, 1);
		soundIdDefeatFemale = soundPool.load(context, R.raw.sfxdefeat_f, 1);
		soundIdCountdown = soundPool.load(context, R.raw.sfxcountdown, 1);
		soundIdAircraft = soundPool.load(context, R.raw.sfxaircraft, 1);
		soundIdFastAttempt = soundPool.load(context, R.raw.sfxfastattempt, 1);
		soundIdLaserSwordAttempt = soundPool.load(context, R.raw.sfx_laser_sword_attempt, 1);
		soundIdTouchGround = soundPool.load(context, R.raw.sfx_touch_ground, 1);
		soundIdFastHit = soundPool.load(context, R.raw.sfxfasthit, 1);
		soundIdLaserSwordHit = soundPool.load(context, R.raw.sfx_laser_sword_hit, 1);
		soundIdYouWin = soundPool.load(context, R.raw.sfxyou_win, 1);
		soundIdYouLose = soundPool.load(context, R.raw.sfxyou_lose, 1);
		soundIdFallOnGround = soundPool.load(context, R.raw.sfx_fall_on_ground, 1);
		soundIdYaM = soundPool.load(context, R.raw.sfx_ya_m, 1);
		soundIdYaF = soundPool.load(context, R.raw.sfx_ya_f, 1);
		soundIdBlock= soundPool.load(context, R.raw.sfxblock, 1);
		soundIdFight= soundPool.load(context, R.raw.sfxfight, 1);
		soundIdRound = soundPool.load(context, R.raw.sfxround, 1);
		soundIdTabarnakDeCalisse= soundPool.load(context, R.raw.sfx_sacre_tabarnak_de_calisse, 1);
		soundIdCiboire= soundPool.load(context, R.raw.sfx_sacre_ciboire, 1);
		soundIdCiboireDeTabarnakF= soundPool.load(context, R.raw.sfx_sacre_tabarnak_f, 1);
		soundIdBatard= soundPool.load(context, R.raw.sfx_sacre_batard, 1);
		soundIdSimonaqueDeCalvaire= soundPool.load(context, R.raw.sfx_sacre_simonaque_de_calvaire, 1);
		soundIdSacramant= soundPool.load(context, R.raw.sfx_sacre_sacramant, 1);
		soundIdTabarnakDEstie= soundPool.load(context, R.raw.sfx_sacre_tabarnak_d_estie, 1);
		soundIdTorieux= soundPool.load(context, R.raw.sfx_sacre_torieux, 1);
		soundIdCalisse= soundPool.load(context, R.raw.sfx_sacre_calisse, 1);
		soundIdCalvinisseF= soundPool.load(context, R.raw.sfx_sacre_calvinisse_f, 1);
		soundIdCiboireDeCrisse= soundPool.load(context, R.raw.sfx_sacre_ciboire_de_crisse, 1);
		soundIdBapteme= soundPool.load(context, R.raw.sfx_sacre_bapteme, 1);
		soundIdViarge= soundPool.load(context, R.raw.sfx_sacre_viarge, 1);
		soundIdEstieDeCalisseDeTabarnak= soundPool.load(context, R.raw.sfx_sacre_estie_de_calisse_de_tabarak, 1);
		soundIdFireSound = soundPool.load(context, R.raw.sfx_fire, 1);
		soundIdAnnihilate = soundPool.load(context, R.raw.sfx_annihilate, 1);
	}
	
	/**
	 * Frees the pool and all of its samples; the stored IDs mean nothing after this.
	 */
	public void release() {
		soundPool.release();
	}
	
	/**
	 * The arguments are left volume, right volume, priority, loop count 0 (play once, no repeat)
	 * and rate 1.0 (normal speed); most methods below use the same values.
	 */
	public void playSelect() {
		soundPool.play(soundIdSelect, 1, 1, 1, 0, 1);
	}

	/**
	 * Picks the male or female defeat sample, and both play at full volume.
	 */
	public void playSfxDefeat(boolean male) {
		if (male) {
			soundPool.play(soundIdDefeatMale, 1, 1, 1, 0, 1);
		} else {
			soundPool.play(soundIdDefeatFemale, 1, 1, 1, 0, 1);
		}
	}
	
	public void playSfxCymbal() {
		soundPool.play(soundIdCymbal, 1, 1, 1, 0, 1);
	}
	
	public void playSfxCountdown() {
		soundPool.play(soundIdCountdown, 1, 1, 1, 0, 1);
	}
	
	public void playSfxAircraft() {
		soundPool.play(soundIdAircraft, 1, 1, 1, 0, 1);
	}

	public void playFastAttempt() {
		soundPool.play(soundIdFastAttempt, 1, 1, 1, 0, 1);
	}

	public void playLaserSwordAttempt() {
		// Vary the playback rate by up to +/-10% so repeated swings sound different
		float rate = (random.nextFloat() * 2 - 1) * 0.1f;
		soundPool.play(soundIdLaserSwordAttempt, 1, 1, 1, 0, 1 + rate);
	}

	public void playTouchGround() {
		// Half volume on both channels, so frequent landings sound quieter than hits.
		soundPool.play(soundIdTouchGround, 0.5f, 0.5f, 1, 0, 1);
	}
	
	public void playFastHit() {
		soundPool.play(soundIdFastHit, 1, 1, 1, 0, 1);
	}
	
	public void playLaserSwordHit() {
		soundPool.play(soundIdLaserSwordHit, 1, 1, 1, 0, 1);
	}
	
	public void playYouLose() {
		soundPool.play(soundIdYouLose, 1, 1, 1, 0, 1);
	}
	
	public void playYouWin() {
		soundPool.play(soundIdYouWin, 1, 1, 1, 0, 1);
	}

	public void playFallOnGround() {
		soundPool.play(soundIdFallOnGround, 1, 1, 1, 0, 1);
	}

	public void playSlide() {
		// Reuses the fast-attempt sample at about two-thirds speed, which plays it lower and
		// longer; the rate is inside the 0.5 to 2.0 range that SoundPool accepts.
		soundPool.play(soundIdFastAttempt, 1, 1, 1, 0, 0.666f);
	}

	public void playBlock() {
		soundPool.play(soundIdBlock, 1, 1, 1, 0, 1);
	}
	
	/**
	 * The boolean picks the male or female sample, in the same way as playSfxDefeat.
	 */
	public void playYa(boolean male) {
		if (male) {
			soundPool.play(soundIdYaM, 1, 1, 1, 0, 1);
		} else {
			soundPool.play(soundIdYaF, 1, 1, 1, 0, 1);
		}
	}
	
	public void playFight() {
		soundPool.play(soundIdFight, 1, 1, 1, 0, 1);
	}

	/**
	 * Plays the same round sample whatever number is passed.
	 */
	public void playRound(int roundNumber) {
		soundPool.play(soundIdRound, 1, 1, 1, 0, 1);
	}
	
	public void playTabarnakDeCalisse() {
		soundPool.play(soundIdTabarnakDeCalisse, 1, 1, 1, 0, 1);
	}
	
	public void playCiboire() {
		soundPool.play(soundIdCiboire, 1, 1, 1, 0, 1);
	}
	
	/**
	 * Plays the sample loaded from sfx_sacre_tabarnak_f, which is stored in the field
	 * soundIdCiboireDeTabarnakF.
	 */
	public void playTabarnakF() {
		soundPool.play(soundIdCiboireDeTabarnakF, 1, 1, 1, 0, 1);
	}

	public void playBatard() {
		soundPool.play(soundIdBatard, 1, 1, 1, 0, 1);
	}

	public void playSimonaqueDeCalvaire() {
		soundPool.play(soundIdSimonaqueDeCalvaire, 1, 1, 1, 0, 1);
	}
	
	public void playSacramant() {
		soundPool.play(soundIdSacramant, 1, 1, 1, 0, 1);
	}

	public void playTabarnakDEstie() {
		soundPool.play(soundIdTabarnakDEstie, 1, 1, 1, 0, 1);
	}
	
	public void playTorieux() {
		soundPool.play(soundIdTorieux, 1, 1, 1, 0, 1);
	}

	/**
	 * Plays the annihilate sample once at full volume and normal rate.
	 */
	public void playAnnihilate() {
		soundPool.play(soundIdAnnihilate, 1, 1, 1, 0, 1);
	}

	public void playCalisse() {
		soundPool.play(soundIdCalisse, 1, 1, 1, 0, 1);
	}

	public void playCiboireDeCrisse() {
		soundPool.play(soundIdCiboireDeCrisse, 1, 1, 1, 0, 1);
	}

	public void playEstieDeCalisseDeTabarnak() {
		soundPool.play(soundIdEstieDeCalisseDeTabarnak, 1, 1, 1, 0, 1);
	}
	
	public void playBapteme() {
		soundPool.play(soundIdBapteme, 1, 1, 1, 0, 1);
	}

	public void playViarge() {
		soundPool.play(soundIdViarge, 1, 1, 1, 0, 1);
	}

	public void playCalvinisseF() {
		soundPool.play(soundIdCalvinisseF, 1, 1, 1, 0, 1);
	}

	/**
	 * Plays the fire sample once at full volume and normal rate, like the other fixed effects.
	 */
	public void playFireSound() {
		soundPool.play(soundIdFireSound, 1, 1, 1, 0, 1);
	}
}
