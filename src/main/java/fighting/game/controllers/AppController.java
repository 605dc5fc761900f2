/*
 * Holds one shared set of sound manager, music manager and game state, and drives each frame of a
 * fight. The per-frame update runs a fixed pipeline of steps for each player against the other and
 * alternates which player goes first. It then switches to the level's fast music near the end of
 * the last round outside tutorial mode. Release stops audio, frees the country and level managers
 * and drops the instance, so the next getAppController call builds fresh managers and a fresh game
 * state.
 */
package fighting.game.controllers;

import android.content.Context;

import fighting.game.audio.MusicManager;
import fighting.game.audio.SoundManager;
import fighting.game.controllers.phenomena.Attacking;
import fighting.game.controllers.phenomena.Blocking;
import fighting.game.controllers.phenomena.ChangeGravityCenterXLimb;
import fighting.game.controllers.phenomena.Collisions;
import fighting.game.controllers.phenomena.Crouching;
import fighting.game.controllers.phenomena.Damage;
import fighting.game.controllers.phenomena.FrozenCharacter;
import fighting.game.controllers.phenomena.ImpactAnimation;
import fighting.game.controllers.phenomena.Judo;
import fighting.game.controllers.phenomena.JumpingFalling;
import fighting.game.controllers.phenomena.LargeExplosionManager;
import fighting.game.controllers.phenomena.MaxDistanceBetweenPlayers;
import fighting.game.controllers.phenomena.MinDistanceBetweenPlayers;
import fighting.game.controllers.phenomena.PlayerPushPlayer;
import fighting.game.controllers.phenomena.RecoveryStanding;
import fighting.game.controllers.phenomena.SlidingAttack;
import fighting.game.controllers.phenomena.SpecialAirDownAttack;
import fighting.game.controllers.phenomena.SpecialAirSideAttack;
import fighting.game.controllers.phenomena.SpecialAirUpAttack;
import fighting.game.controllers.phenomena.StandHop;
import fighting.game.controllers.phenomena.StartStopSpecialMoves;
import fighting.game.controllers.phenomena.SwitchSide;
import fighting.game.controllers.phenomena.TurboRepeat;
import fighting.game.controllers.phenomena.TutorialMode;
import fighting.game.controllers.phenomena.UnStretch;
import fighting.game.controllers.phenomena.Victory;
import fighting.game.controllers.phenomena.Walking;
import fighting.game.controllers.phenomena.projectiles.ProjectileCollisions;
import fighting.game.controllers.phenomena.projectiles.ThrowingProjectiles;
import fighting.game.models.GameState;
import fighting.game.models.characters.Character;
import fighting.game.models.characters.body.Body;
import fighting.game.models.countries.CountryManager;
import fighting.game.models.levels.LevelManager;
import fighting.game.views.ViewPort;

import java.util.Random;

public class AppController {

	public final static boolean IS_ENABLE_DEBUG_POLYGON = false;
	public final static boolean IS_SHADOW_BLINK = false;
	public final static boolean IS_ALLOW_CPU_VS_CPU_DEMO_MODE = false;
	public final static boolean IS_REDUCE_DAMAGE_CPU_VS_CPU_MODE = false;
	/**
	 * True only when IS_ALLOW_CPU_VS_CPU_DEMO_MODE is true, so with the values here it is false.
	 */
	public final static boolean IS_LOG_STATS = IS_ALLOW_CPU_VS_CPU_DEMO_MODE && true;
	public final static float MIN_DISTANCE_BETWEEN_PLAYERS = 2f;
	public final static float DEFAULT_SKILL_LEVEL = 0.15f;
	public final static float DEFAULT_GAME_SPEED = 1.0f;
	
	/**
	 * A mutable static, unlike the final flags above.
	 */
	public static boolean IsMaxFrameRate = false;
	
	private static AppController appController;
	/**
	 * Created on the first call only; later calls ignore their context.
	 */
	public static AppController getAppController(Context context) {
		if (appController == null) {
			appController = new AppController(context);
		}
		return appController;
	}
	
	private SoundManager soundManager;
	private MusicManager musicManager;
	private GameState gameState;
	
	private AppController(Context context) {
		this.soundManager = new SoundManager(context);
		this.musicManager = new MusicManager();
		this.gameState = new GameState(new Random(), context);
	}
	
	/**
	 * Does nothing when no instance exists.
	 */
	public static void release() {
		if (appController != null) {
			appController.musicManager.stop();
			appController.soundManager.release();
			CountryManager.release();
			LevelManager.release();
			appController = null;
			System.gc();
		}
	}

	
	public MusicManager getMusicManager() {
		return musicManager;
	}

	public SoundManager getSoundManager() {
		return soundManager;
	}

	public GameState getGameState() {
		return gameState;
	}
	

	/**
	 * On odd frames player1 is updated first, on even frames player2 is. Each call reads and
	 * changes the other player's state, so a fixed order would always give the same player the
	 * first move.
	 */
	public void update(float normalizedDelta, boolean isOddFrame) {
		Character player1 = gameState.getPlayer1();
		Character player2 = gameState.getPlayer2();
		if (isOddFrame) {
			update(normalizedDelta, player1, player2);
			update(normalizedDelta, player2, player1);
		} else {
			update(normalizedDelta, player2, player1);
			update(normalizedDelta, player1, player2);
		}
		
		if (gameState.isTutorialMode()) {
			// nothing
		} else if (gameState.isAlmostFinishedLastRound()) {
			// The isFastMusic check keeps the fast track from being restarted on every frame once
			// it is playing.
			if (!musicManager.isFastMusic()) {
				musicManager.play(
						gameState.getCurrentLevel().getMusicFastId(), true, true);
			}
		}
	}
	
	/**
	 * Runs one player's step pipeline against the opponent. An inactive player is skipped
	 * entirely.
	 */
	public void update(float normalizedDelta, Character player, Character otherPlayer) {
		
		if (!player.isActive()) return;
		
		// Usable width is the visible tile count minus 2, e.g. 20 tiles gives 18. It is passed to
		// the AI, jumping and max-distance steps.
		final float screenXTileCount = 
				ViewPort.getLatestViewPort().getScreenXTileCount() - 2;
		final Body body = player.getBody();
		// Joints are reset at the start, the steps below adjust them, and updateLimbsFromJoints at
		// the end turns them into limb positions.
		body.setDefaultJointPosition();
		
		SwitchSide.updateIfNeeded(player, otherPlayer, gameState, soundManager);

		// A frozen player leaves attack mode, gets both walk speeds set to zero and skips the AI
		// and the tried walk speed.
		if (FrozenCharacter.isPlayerFrozenForNow(player)) {
			player.isAttackMode(false);
			player.setPreviousWalkSpeed(0);
			player.setCurrentWalkSpeed(0);
		} else {
			
			// cpu-bot
			if (!player.isHuman()) {
				player.getAiManager().update(normalizedDelta, 
						player, otherPlayer, screenXTileCount);
	        }

			// The previous speed is saved before the current one is replaced, so later steps can
			// compare the two.
			player.setPreviousWalkSpeed(player.getCurrentWalkSpeed());
			player.setCurrentWalkSpeed(player.getTryWalkSpeed());
		}
		
		
		ChangeGravityCenterXLimb.setGravityCenterLimb(body, body.getHeadTorsoPelvis());
		UnStretch.update(player, body);
		
		Crouching.updateIfNeeded(normalizedDelta, player, body);

		Blocking.updateIfNeeded(normalizedDelta, player, otherPlayer);
		
		// Movement runs only while health after pending damage is above zero. Stand hop applies
		// when not moving, not crouched and in neither invincible state. Walking applies
		// otherwise, when grounded, not crouched, not attacking or blocking, and the attacker
		// bounce cycle has not fired.
		if (player.getHealthAfterDamageComplete() > 0) {
			if (player.getCurrentWalkSpeed() == 0 &&
					!body.isCrouched() &&
					!player.isHitInvincibleUntilTouchesGound() &&
					!player.isBlockedInvincibleUntilTouchesGound()) {
	
				// stand hop
				StandHop.update(normalizedDelta, player, body);
			} else if (!body.isCrouched() && 
					!player.isInAir() &&
					!player.isAttackMode() && 
					!player.isBlocking() &&
					!player.getBlockBounceCycleAttacker().isFired()) {
				
				// walk
				Walking.update(normalizedDelta, player, body);
				
				// push other player
				if (player.isActive() && otherPlayer.isActive()) {
					PlayerPushPlayer.updateIfSatisfied(player, otherPlayer, normalizedDelta);
				}
			} 
		}
		
		SlidingAttack.updateIfNeeded(normalizedDelta, player, body, soundManager);
		
		JumpingFalling.updateIfNeeded(normalizedDelta, player, otherPlayer, body, 
				screenXTileCount, soundManager);
		
		RecoveryStanding.updateIfNeeded(normalizedDelta, player, body);
		
		// set max distance
		MaxDistanceBetweenPlayers.update(player, otherPlayer, screenXTileCount);
		
		// set min distance
		if (player.isActive() &&
			otherPlayer.isActive()) {
			MinDistanceBetweenPlayers.updateIfNeeded(normalizedDelta, player, otherPlayer);
		}
		
		// turbo repeat
		if (!FrozenCharacter.isPlayerFrozenForNow(player)) {
			TurboRepeat.updateIfNeeded(normalizedDelta, player, body, gameState, soundManager);
		}
		
		// attacks
		if (!player.isAttackMode() || player.getReceivingDamage() > 0) {
			player.isCurrentlyAllowPassiveAttack(true);
		} else {
			Attacking.update(normalizedDelta, player, body, soundManager);
		}

		ImpactAnimation.updateIfNeeded(normalizedDelta, player);
		StartStopSpecialMoves.updateIfNeeded(player, gameState, soundManager);
		ThrowingProjectiles.updateIfNeeded(normalizedDelta, player, otherPlayer, soundManager);
		
		// special air attacks
		SpecialAirUpAttack.updateIfNeeded(
				normalizedDelta, player, otherPlayer, soundManager);
		SpecialAirSideAttack.updateIfNeeded(
				normalizedDelta, player, otherPlayer, soundManager);
		SpecialAirDownAttack.updateIfNeeded(
				normalizedDelta, player, otherPlayer, soundManager);
		
		// Steps that involve both players run only when both are active. Damage runs after judo,
		// body and projectile collision checks in the same call.
		if (player.isActive() && otherPlayer.isActive()) {
			Judo.updateIfNeeded(normalizedDelta, player, body, otherPlayer, 
					gameState, soundManager);
			
			Collisions.updateIfNeeded(
					normalizedDelta, player, body, otherPlayer, gameState, soundManager);
			
			ProjectileCollisions.updateIfNeeded(
					normalizedDelta, player, otherPlayer, gameState, soundManager);
		
			Damage.updateIfNeeded(normalizedDelta, player, otherPlayer, body);
		}
		
		// Runs inside each active player's call, so it can advance up to twice per frame.
		LargeExplosionManager.updateIfNeeded(normalizedDelta);
		
		// Tutorial handling and victory handling are exclusive: exactly one runs per call.
		if (gameState.isTutorialMode()) {
			TutorialMode.updateIfNeeded(normalizedDelta, player, otherPlayer, gameState, soundManager);
		} else {
			Victory.updateIfNeeded(normalizedDelta, player, otherPlayer, 
					gameState, soundManager, musicManager);
		}
		
		// Limbs are rebuilt while holding the body's monitor, so any other code that synchronizes
		// on the same body never sees a partly updated set of limbs.
		synchronized (body) {
			body.updateLimbsFromJoints();
		}
	}
}
