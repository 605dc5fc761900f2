/*
 * Renders one fight frame on each onDraw call, reading both characters from the game state held by
 * the app controller. The frame is painted back to front: camera offset, an optional tutorial
 * gesture, both shadows, both bodies in an order chosen by a static flag, projectiles, impact
 * effects, health bars, joystick and player names. setViewPort and setBackgroundView must be
 * called before frames are drawn. Without a viewport, onDraw leaves the frame empty, and the
 * background and ground views get the camera centre every frame. One scratch matrix field is reset
 * and rebuilt for every limb and shadow drawn.
 */
package fighting.game.views;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import fighting.game.Fight;
import fighting.game.controllers.AppController;
import fighting.game.controllers.input.gesture.PositionStack;
import fighting.game.controllers.phenomena.LargeExplosionManager;
import fighting.game.controllers.phenomena.TutorialMode;
import fighting.game.models.GameState;
import fighting.game.models.characters.Character;
import fighting.game.models.characters.body.Body;
import fighting.game.models.characters.limbs.Limb;
import fighting.game.models.tutorial.TutorialManager;
import fighting.game.views.layers.BackgroundView;
import fighting.game.views.layers.GroundView;

public class SpriteView extends View {

	/**
	 * Static, so it is shared by every SpriteView; it flips each frame and is forced false unless
	 * the app runs at max frame rate, so the joystick update runs only on every second frame.
	 */
	private static boolean isOddFrame = false;
	
	/**
	 * Tile widths taken off half the screen width to size each health bar.
	 */
	public static final float PORTRAIT_HUD_OFFSET_TILE_COUNT = 2.0f;

	/**
	 * Scratch matrix shared by drawLimb and drawLimbShadow; each resets it first so no transform
	 * carries over from the previous limb.
	 */
	private Matrix currentMatrix;

	private Paint limbPaint;
	private Paint shadowPaint;
	private ViewPort viewPort;
	
	/**
	 * Later draws paint over earlier ones, so true means player 2 is drawn first and player 1 ends
	 * on top.
	 */
	private static boolean isDrawPlayer1OverPlayer2 = true;
	
	private BackgroundView backgroundView;
	private GroundView groundView;
	
	private Paint healthRedPaint;
	private Paint healthYellowPaint;
	
	private ProjectileViewer projectileViewer;
	private JoystickViewer joystickViewer;
	private PlayerNameViewer playerNameViewer;
	private ImpactViewer impactViewer;
	private TutorialGestureViewer tutorialGestureViewer;
	
	public SpriteView(Context context, AttributeSet attrs) {
		super(context, attrs);
		limbPaint = new Paint();
		shadowPaint = new Paint();
		shadowPaint.setColor(Color.argb(128, 0, 0, 0));
		shadowPaint.setStyle(Paint.Style.FILL);
		currentMatrix = new Matrix();
		currentMatrix.reset();

		healthYellowPaint = new Paint();
		healthYellowPaint.setColor(Color.rgb(255, 204, 0));
		healthYellowPaint.setStyle(Paint.Style.FILL);

		healthRedPaint = new Paint();
		healthRedPaint.setColor(Color.RED);
		healthRedPaint.setStyle(Paint.Style.FILL);
		
		this.projectileViewer = new ProjectileViewer();
		this.joystickViewer = new JoystickViewer(context);
		this.tutorialGestureViewer = new TutorialGestureViewer(context);
		this.playerNameViewer = new PlayerNameViewer();
		this.impactViewer = new ImpactViewer();
	}

	public void setViewPort(ViewPort vp) {
		this.viewPort = vp;
		joystickViewer.setViewPort(vp);
		playerNameViewer.setViewPort(vp);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// The camera and tile size both come from the viewport, so no frame can be placed without
		// it.
		if (viewPort == null)
			return;
		
		isOddFrame = !isOddFrame;

		if(!AppController.IsMaxFrameRate)
			isOddFrame = false;
		
		GameState gameState = AppController.getAppController(getContext()).getGameState();
		
		
		canvas.drawARGB(0, 0, 0, 0);

		Character player1 = gameState.getPlayer1();
		Character player2 = gameState.getPlayer2();

		// The camera position is in tiles, built from both fighters' x positions; the pixel value
		// is the horizontal shift added to every limb and shadow.
		float cameraXPosition = viewPort.buildCameraPosition(player1.getX(), player2.getX());
		float cameraXPositionPixels = cameraXPosition * viewPort.getTileSizePixels();
		
		// The background and ground views take the camera in tiles, not pixels.
		backgroundView.setXCenter(cameraXPosition);
		groundView.setXCenter(cameraXPosition);
		
		// The hint appears only in the tutorial after mission 13 until the mission succeeds or
		// ends, and it is drawn first so the fighters cover it.
		if(gameState.isTutorialMode() && TutorialManager.getCurrentMissionIndex() > 13 && !TutorialMode.isSuccessFiredOrFinished()) {
			tutorialGestureViewer.drawTutorialGesture(player1.isFlipHorizontal(), canvas, viewPort, TutorialManager.getCurrentMissionIndex());
			
		}
		
		// Both shadows go down before either body so no shadow lands on a fighter.
		if (player1.isActive()) {
			this.drawShadow(canvas, player1.getBody(), cameraXPositionPixels);
		}
		if (player2.isActive()) {
			this.drawShadow(canvas, player2.getBody(), cameraXPositionPixels);
		}
		
		if (isDrawPlayer1OverPlayer2) {
			if (player2.isActive()) {
				this.drawBody(canvas, player2.getBody(), cameraXPositionPixels);
			}
			if (player1.isActive()) {
				this.drawBody(canvas, player1.getBody(), cameraXPositionPixels);
			}
		} else {
			if (player1.isActive()) {
				this.drawBody(canvas, player1.getBody(), cameraXPositionPixels);
			}
			if (player2.isActive()) {
				this.drawBody(canvas, player2.getBody(), cameraXPositionPixels);
			}
		}
		
		
		// Projectiles come after the bodies so they show over them; player 2's comes first, so
		// player 1's is on top where they overlap.
		if(player2.getProjectileInfo().isActive()){
			this.projectileViewer.drawProjectile(canvas, player2.getProjectileInfo(), cameraXPositionPixels, getContext());
		}
		
		if(player1.getProjectileInfo().isActive()){
			this.projectileViewer.drawProjectile(canvas, player1.getProjectileInfo(), cameraXPositionPixels, getContext());
		}
		
		// Impact and explosion effects are drawn only at max frame rate.
		if(AppController.IsMaxFrameRate) {
			
			if(player1.getImpactCycle().isFired()){
				
				
				this.impactViewer.drawImpact(canvas, player1.getCurrentImpactStartPosition(), player1.getImpactCycle().getPercentDone(), viewPort, cameraXPosition);
				
			}
			
			if(player2.getImpactCycle().isFired()){
				
				
				this.impactViewer.drawImpact(canvas, player2.getCurrentImpactStartPosition(), player2.getImpactCycle().getPercentDone(), viewPort, cameraXPosition);
				
			}
			
			
			if(LargeExplosionManager.getCycle().isFired()){
				
				
				this.impactViewer.drawImpact(canvas, LargeExplosionManager.getPosition(), LargeExplosionManager.getCycle().getPercentDone(), viewPort, cameraXPosition, 2f);
				
			}
			
		}
		
		
		// Health bars and names are hidden in tutorial mode.
		if (!gameState.isTutorialMode()) {
			drawHud(canvas, player1, true);
			drawHud(canvas, player2, false);
		}
		
		if (AppController.IsMaxFrameRate && isOddFrame) {
			joystickViewer.update(canvas, PositionStack.getLatestPositionStack(), viewPort.getWidthPixels());
		}
		
		if (!gameState.isTutorialMode()) {
			playerNameViewer.drawPlayerNames(canvas, player1, player2);
		}
		
		// Once the latest Fight activity no longer reports running, the next drawn frame finishes
		// it.
		if(!Fight.getLatestActivity().isRunning()) {
			Fight.getLatestActivity().finish();
		}
	}

	/**
	 * Holds the body's lock while it reads the limb count and each limb, so code that also
	 * synchronizes on the body cannot change limbs mid-walk; higher-index limbs paint over lower
	 * ones.
	 */
	private void drawBody(Canvas canvas, Body body, float cameraXPositionPixels) {
		synchronized (body) {

			int limbListSize = body.limbCount();
			for (int limbIndex = 0; limbIndex < limbListSize; limbIndex++) {
				Limb limb = body.getLimb(limbIndex);
				this.drawLimb(canvas, limb, cameraXPositionPixels);
			}
		}
	}

	private void drawShadow(Canvas canvas, Body body, float cameraXPositionPixels) {
		synchronized (body) {
			int limbListSize = body.limbCount();
			for (int limbIndex = 0; limbIndex < limbListSize; limbIndex++) {
				Limb limb = body.getLimb(limbIndex);
				this.drawLimbShadow(canvas, limb, cameraXPositionPixels);
			}
		}
	}

	/**
	 * Decodes the bitmap on first use and stores it on the limb. The post-operations apply in
	 * order: the image scale adjust about the origin, then the limb's pose, then the viewport's
	 * sprite placement, then the camera shift, which maps bitmap pixels to screen pixels.
	 */
	private void drawLimb(Canvas canvas, Limb limb, float cameraXPositionPixels) {

		if (limb.getBitmap() == null) {
			limb.setBitmap(BitmapFactory.decodeResource(getContext().getResources(), limb.getResourceId()));
		}

		Matrix limbMatrix = limb.getTransformationMatrix();
		currentMatrix.reset();

		currentMatrix.postScale(limb.getImageScaleAdjustX(), limb.getImageScaleAdjustY(), 0, 0);
		currentMatrix.postConcat(limbMatrix);
		currentMatrix.postConcat(viewPort.getSpritePositionMatrix());

		currentMatrix.postTranslate(cameraXPositionPixels, 0);

		canvas.drawBitmap(limb.getBitmap(), currentMatrix, limbPaint);
	}

	/**
	 * Same chain as drawLimb with the shadow bitmap and the viewport's shadow placement, so the
	 * shadow keeps the limb's pose.
	 */
	private void drawLimbShadow(Canvas canvas, Limb limb, float cameraXPositionPixels) {

		if (limb.getShadowBitmap() == null) {
			limb.setShadowBitmap(BitmapFactory.decodeResource(getContext().getResources(), limb.getShadowResourceId()));
		}

		Matrix limbMatrix = limb.getTransformationMatrix();
		currentMatrix.reset();

		currentMatrix.postScale(limb.getImageScaleAdjustX(), limb.getImageScaleAdjustY(), 0, 0);
		currentMatrix.postConcat(limbMatrix);
		currentMatrix.postConcat(viewPort.getShadowSpritePositionMatrix());
		
		currentMatrix.postTranslate(cameraXPositionPixels, 0);

		canvas.drawBitmap(limb.getShadowBitmap(), currentMatrix, limbPaint);
	}

	/**
	 * Bar geometry in tile units: top at 0.35, inset 0.5, height 0.7, width half the screen minus
	 * two tiles. Example: 1000 px wide, tile 50, health 0.75 gives max width 400 and a yellow part
	 * of 300.
	 */
	private void drawHud(Canvas canvas, Character character, boolean isPlayer1) {

		float health_y = viewPort.getTileSizePixels() * 0.35f;
		float health_x = viewPort.getTileSizePixels() * 0.5f;

		float healthMaxWidth = (viewPort.getWidthPixels() / 2.0f) - (PORTRAIT_HUD_OFFSET_TILE_COUNT * viewPort.getTileSizePixels());
		float health_height = viewPort.getTileSizePixels() * 0.7f;

		float healthPoint = healthMaxWidth * character.getHealth();

		// Player 1's bar runs from the left inset, red on the outer side, so lost health shows
		// from the outer edge inward. With the example numbers: red 25 to 125, yellow 125 to 425.
		if (isPlayer1) {

			canvas.drawRect(health_x + (healthMaxWidth - healthPoint), health_y, health_x + healthMaxWidth, health_y + health_height, healthYellowPaint);
			canvas.drawRect(health_x, health_y, health_x + (healthMaxWidth - healthPoint), health_y + health_height, healthRedPaint);

		} else {

			// Mirror image from the right edge, with yellow on the inner side and red outermost.
			// With the example numbers: yellow 575 to 875, red 875 to 975.
			canvas.drawRect(viewPort.getWidthPixels() - health_x - healthMaxWidth, health_y, viewPort.getWidthPixels() - health_x - (healthMaxWidth - healthPoint), health_y
					+ health_height, healthYellowPaint);
			canvas.drawRect(viewPort.getWidthPixels() - health_x - (healthMaxWidth - healthPoint), health_y, viewPort.getWidthPixels() - health_x, health_y + health_height, healthRedPaint);

		}

	}

	public void setBackgroundView(BackgroundView backgroundView, GroundView groundView) {
		this.backgroundView = backgroundView;
		this.groundView = groundView;
	}

	/**
	 * Static, so the draw order changes for every SpriteView at once.
	 */
	public static void isDrawPlayer1OverPlayer2(boolean isDrawPlayer1OverPlayer2) {
		SpriteView.isDrawPlayer1OverPlayer2 = isDrawPlayer1OverPlayer2;
	}

}
