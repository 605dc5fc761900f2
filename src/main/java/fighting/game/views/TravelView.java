/*
 * Shows a world map with the destination flag and an aircraft flying in a straight line from
 * player 1's country to player 2's, then leaves the screen on arrival. The constructor loads the
 * bitmaps and positions, setViewPort scales everything to the screen width, and startAnimation
 * plays the aircraft sound and starts a timer that moves the aircraft and posts redraws. They must
 * be called in that order. Positions are kept in world-bitmap pixels and scaled only when drawn.
 */
package fighting.game.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;

import fighting.game.ImmersiveActivity;
import fighting.game.R;
import fighting.game.Travel;
import fighting.game.controllers.AppController;
import fighting.game.models.GameState;
import fighting.game.models.countries.Country;
import fighting.game.models.countries.CountryManager;
import fighting.game.models.math.VectorFloat;
import fighting.game.models.math.VectorPhysics;

import java.util.Timer;
import java.util.TimerTask;

public class TravelView extends View {

	
	private VectorFloat fromCountryPositionOnMap;
	private VectorFloat toCountryPositionOnMap;
	
	
	private Timer timer;
	
	private float screenWidth;
	private float screenHeight;
	
	private VectorFloat aircraftSpeedVectorAbsolute;
	private float aircraftAngle;
	
	private Paint paint;
	private float mapScale;
	private float scaledAircraftWidth;
	private float scaledAircraftHeight;
	private Matrix aircraftMatrix;
	private Matrix worldMatrix;
	private Matrix flagMatrix;
	
	private Bitmap worldPicture;
	private Bitmap aircraftPicture;
	private Bitmap toCountryPicture;
	
	private VectorFloat aircraftPositionOnMap;
	private float flagScaledHeight;

	
	public TravelView(Context context,
			AttributeSet attrs) {
		super(context, attrs);
		
		
		// In the layout editor nothing is loaded and aircraftMatrix stays null, which makes onDraw
		// return early.
		if(!isInEditMode()){
		
		
		GameState gameState = AppController.getAppController(context).getGameState();
		
		Country fromCountry = CountryManager.get(gameState.getPlayer1().getCountryFlagResourceId(), context);
		Country toCountry = CountryManager.get(gameState.getPlayer2().getCountryFlagResourceId(), context);
		
		this.worldPicture = BitmapFactory.decodeResource(context.getResources(), R.drawable.world);
		this.aircraftPicture = BitmapFactory.decodeResource(context.getResources(), R.drawable.aircraft);
		
		this.toCountryPicture = BitmapFactory.decodeResource(context.getResources(), toCountry.getFlagResourceId());
		
		
		this.fromCountryPositionOnMap = fromCountry.getPositionOnMap();
		this.toCountryPositionOnMap = toCountry.getPositionOnMap();
		
		
		// The aircraft starts at the origin country's position, and each tick moves this vector in
		// place.
		this.aircraftPositionOnMap = new VectorFloat(fromCountryPositionOnMap);
		
		
		// The speed components are made positive because updateAnimation picks the sign per axis
		// from which side of the target the aircraft is on.
		VectorFloat totalAircraftDistance = VectorPhysics.buildVectorBetweenTwoPoints(fromCountryPositionOnMap, toCountryPositionOnMap);
		
		// the whole trip is covered in 120 animation steps
		aircraftSpeedVectorAbsolute = VectorPhysics.abs(VectorPhysics.multiplyVectorDistance(totalAircraftDistance, 0.008333334f));
		
		
		
		// The path is straight, so the heading that rotates the aircraft bitmap is computed once.
		this.aircraftAngle = VectorPhysics.vectorToAngle(totalAircraftDistance);
		
		this.paint = new Paint();
		
		this.aircraftMatrix = new Matrix();
		this.flagMatrix = new Matrix();
		this.worldMatrix = new Matrix();
		
		}
	}

	public void setViewPort(Activity activity) {

		Display display = activity.getWindowManager().getDefaultDisplay();

		Point size = ImmersiveActivity.getDisplaySize(display);
		this.screenWidth = size.x;
		this.screenHeight = size.y;
		
		// Stretches the map to the full screen width; the aircraft and its positions use the same
		// factor so they stay on the map. A 1920 px screen and a 960 px map give 2.
		this.mapScale = screenWidth / worldPicture.getWidth();
		
		this.scaledAircraftWidth = (aircraftPicture.getWidth() * this.mapScale);
		this.scaledAircraftHeight = (aircraftPicture.getHeight() * this.mapScale);
		
		
		// The flag is drawn at 70 percent of the map scale, centred horizontally, with its bottom
		// edge on the screen's bottom.
		float flagScale = this.mapScale * 0.7f;
		float flagScaledWidth   = toCountryPicture.getWidth() * flagScale;
		this.flagScaledHeight    = toCountryPicture.getHeight() * flagScale;
		
		
		this.flagMatrix.reset();
		this.flagMatrix.postScale(flagScale, flagScale);
		this.flagMatrix.postTranslate((screenWidth / 2.0f) - (flagScaledWidth / 2.0f), screenHeight - flagScaledHeight);
	
		
		this.worldMatrix.reset();
		this.worldMatrix.postScale(mapScale, mapScale);

		
	}
	
	public void startAnimation(Country from, Country to) {

		AppController appController = AppController.getAppController(getContext());
		
		appController.getSoundManager().playSfxAircraft();
		
		
		timer = new Timer();
		timer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				updateAnimation();
			}

		}, 100, 16);

	}

	// ----------- Animation Code ---------------------//

	private synchronized void updateAnimation() {
		
		// Each axis steps toward the target on its own and is clamped if it overshoots, so both
		// axes end exactly on the target and the arrival test can match.
		if(aircraftPositionOnMap.x < toCountryPositionOnMap.x) {
			
			aircraftPositionOnMap.x += aircraftSpeedVectorAbsolute.x;
			if(aircraftPositionOnMap.x > toCountryPositionOnMap.x) {
				aircraftPositionOnMap.x = toCountryPositionOnMap.x;
			}
			
		} else if (aircraftPositionOnMap.x > toCountryPositionOnMap.x) {
			
			aircraftPositionOnMap.x -= aircraftSpeedVectorAbsolute.x;
			if(aircraftPositionOnMap.x < toCountryPositionOnMap.x) {
				aircraftPositionOnMap.x = toCountryPositionOnMap.x;
			}
		}
		
		if(aircraftPositionOnMap.y < toCountryPositionOnMap.y) {
			
			aircraftPositionOnMap.y += aircraftSpeedVectorAbsolute.y;
			if(aircraftPositionOnMap.y > toCountryPositionOnMap.y) {
				aircraftPositionOnMap.y = toCountryPositionOnMap.y;
			}
			
		} else if (aircraftPositionOnMap.y > toCountryPositionOnMap.y) {
			
			aircraftPositionOnMap.y -= aircraftSpeedVectorAbsolute.y;
			if(aircraftPositionOnMap.y < toCountryPositionOnMap.y) {
				aircraftPositionOnMap.y = toCountryPositionOnMap.y;
			}
		}
		
		
		
		// On arrival the screen leaves through the Travel activity's back handling, on the UI
		// thread; the context must be a Travel activity.
		if(aircraftPositionOnMap.equals(toCountryPositionOnMap)) {
			
			
			// The arrival tick runs on the timer thread, so the back handling is posted to the UI
			// thread.
			final Travel activity = (Travel)getContext();
			
			// The flight is over, so later ticks do not post the back handling again.
			cancel();
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					activity.onBackPressed();
				}
			});
			
			
			
		}

        // Called from the timer thread, so the redraw is posted instead of invalidate.
        postInvalidate();
	}
	
	/**
	 * Does nothing if startAnimation has not run.
	 */
	public void cancel() {
		if(timer != null) {
			timer.cancel();
		}
	}
	
	@Override
	public void onDraw(Canvas canvas) {

		super.onDraw(canvas);
		
		if(this.aircraftMatrix == null)
			return;
		
		this.drawWorld(canvas);
		this.drawFlag(canvas);
		this.drawAircraft(canvas);

	}
	
	private void drawWorld(Canvas canvas) {
		canvas.drawBitmap(worldPicture, worldMatrix, paint);
	}

	private void drawFlag(Canvas canvas) {
		canvas.drawBitmap(toCountryPicture, flagMatrix, paint);
	}
	
	
	
	
	/**
	 * Shares the view's lock with updateAnimation, so x and y are read from a single finished
	 * tick.
	 */
	private synchronized void drawAircraft(Canvas canvas) {

		float x = (aircraftPositionOnMap.x * this.mapScale) - this.scaledAircraftWidth / 2.0f;
		float y = (aircraftPositionOnMap.y * this.mapScale) - this.scaledAircraftHeight / 2.0f;
		
		aircraftMatrix.reset();
		// Scales, rotates about the scaled centre, then moves so the aircraft's centre sits on its
		// scaled map position.
		aircraftMatrix.postScale(this.mapScale, this.mapScale);
		aircraftMatrix.postRotate(this.aircraftAngle, this.scaledAircraftWidth / 2.0f, this.scaledAircraftHeight / 2.0f);
		aircraftMatrix.postTranslate(x, y);
		

		canvas.drawBitmap(aircraftPicture, aircraftMatrix, paint);
	}
	
	

		

}
