/*
 * Tracks one projectile owned by a character: its position, signed horizontal speed, time since
 * firing, flags, and a looping set of animation frames. buildBitmapsIfNeeded picks and decodes the
 * frame set from the owner's concrete type once, and it must run before getBitmap or
 * incrementBitmap, which both read that array. moveFromSpeedAndTimeDelta advances x and the firing
 * timer together on each step. The side, top and bottom getters derive edge points from position
 * and the sign of speed, writing into reused vectors, so each call overwrites the object returned
 * by the previous call.
 */
package fighting.game.models.characters.projectiles;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import fighting.game.R;
import fighting.game.models.characters.Character;
import fighting.game.models.characters.concrete.Beatriz;
import fighting.game.models.characters.concrete.BobMorris;
import fighting.game.models.characters.concrete.Gilles;
import fighting.game.models.characters.concrete.JinHo;
import fighting.game.models.characters.concrete.Paramjit;
import fighting.game.models.characters.concrete.Vince;
import fighting.game.models.math.VectorFloat;

public class ProjectileInfo
{
	/*************************
	 * 
	 * PUBLIC
	 * 
	 *************************/

	public ProjectileInfo(Character character)
	{
		// The character is kept only to choose the frame set later in buildBitmapsIfNeeded.
		this.character = character;
	}

	public boolean isActive()
	{
		return isActive;
	}
	
	public void isActive(boolean isActive)
	{
		this.isActive = isActive;
	}

	public void setX(float x)
	{
		// Writes into the shared position vector, so any reference obtained from getPosition sees
		// the change.
		position.x = x;
	}

	public float getX()
	{
		return position.x;
	}
	
	public float getYFromGround()
	{
		return position.y;
	}
	
	public void setYFromGround(float yFromGround)
	{
		position.y = yFromGround;
	}

	public void setSpeed(float speed)
	{
		this.speed = speed;
	}

	public void moveFromSpeedAndTimeDelta(float timeDelta)
	{
		// Only x moves, by speed times delta: speed -4 over 0.5 shifts x by -2, while y stays put.
		position.x += ((speed) * timeDelta);
		// Accumulates the same delta, so the timer stays in step with the distance travelled.
		timeSinceFired += timeDelta;
	}

	public Bitmap getBitmap()
	{
		// Throws if the frames were never built, since the array starts null.
		return bitmapList[currentBitampId];
	}

	public void incrementBitmap()
	{
		currentBitampId++;
		// Wraps at the frame count, 2 or 4 depending on owner, so indices run 0,1,0,1 or 0..3 then
		// back to 0.
		if(currentBitampId >= bitmapList.length)
		{
			currentBitampId = 0;
		}
	}

	public void setTimeSinceFired(float timeSinceFired)
	{
		this.timeSinceFired = timeSinceFired;
	}

	public int getCurrentBitampResourceId()
	{
		// Maps index 0–2 to the first three generic fire drawables and every other index to the
		// fourth, whatever the owner's actual frame set.
		int resourceId = R.drawable.projectile_fire_4;
		switch(currentBitampId)
		{
			case 0:
				resourceId = R.drawable.projectile_fire_1;
				break;
			case 1:
				resourceId = R.drawable.projectile_fire_2;
				break;
			case 2:
				resourceId = R.drawable.projectile_fire_3;
				break;
		}

		return resourceId;
	}
	
	public boolean isLowProjectile()
	{
		return isLowProjectile;
	}
	
	public void isLowProjectile(boolean isLowProjectile)
	{
		this.isLowProjectile = isLowProjectile;
	}

	/**
	 * Returns the live vector rather than a copy, so callers can move the projectile through it.
	 */
	public VectorFloat getPosition()
	{
		return position;
	}
	
	public float getSpeed()
	{
		return speed;
	}

	public float getTimeSinceFired()
	{
		return timeSinceFired;
	}
	
	public void buildBitmapsIfNeeded(Context context)
	{
		// Decodes only once per instance; later calls keep the existing frames even with a
		// different context.
		if(bitmapList == null)
		{
			// The first matching instanceof branch wins, so order matters only if these character
			// types are related.
			if(character instanceof JinHo)
			{
				bitmapList = new Bitmap[4];

				bitmapList[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.projectile_ki_ball_1);
				bitmapList[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.projectile_ki_ball_2);
				bitmapList[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.projectile_ki_ball_3);
				bitmapList[3] = BitmapFactory.decodeResource(context.getResources(), R.drawable.projectile_ki_ball_4);
			}
			else if(character instanceof Vince)
			{
				bitmapList = new Bitmap[2];

				bitmapList[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.projectile_fire_ball_green_1);
				bitmapList[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.projectile_fire_ball_green_2);
			}
			else if(character instanceof Paramjit || character instanceof BobMorris)
			{
				// Paramjit and BobMorris share the same two-frame set.
				bitmapList = new Bitmap[2];

				bitmapList[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.projectile_fire_ball_1);
				bitmapList[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.projectile_fire_ball_2);
			}
			else if(character instanceof Beatriz)
			{
				bitmapList = new Bitmap[4];

				bitmapList[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.projectile_fire_purple_1);
				bitmapList[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.projectile_fire_purple_2);
				bitmapList[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.projectile_fire_purple_3);
				bitmapList[3] = BitmapFactory.decodeResource(context.getResources(), R.drawable.projectile_fire_purple_4);
			}
			else if(character instanceof Gilles)
			{
				bitmapList = new Bitmap[4];

				bitmapList[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.projectile_fire_blue_1);
				bitmapList[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.projectile_fire_blue_2);
				bitmapList[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.projectile_fire_blue_3);
				bitmapList[3] = BitmapFactory.decodeResource(context.getResources(), R.drawable.projectile_fire_blue_4);
			}
			else
			{
				// Any other owner, including a null character, gets the generic four-frame fire
				// set.
				bitmapList = new Bitmap[4];

				bitmapList[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.projectile_fire_1);
				bitmapList[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.projectile_fire_2);
				bitmapList[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.projectile_fire_3);
				bitmapList[3] = BitmapFactory.decodeResource(context.getResources(), R.drawable.projectile_fire_4);
			}
		}
	}
	
	public VectorFloat getSidePosition()
	{
		//NOTE: Only correct for horizontal projectiles
		sidePosition.y = position.y;
		
		// Zero speed takes the else branch, like a negative speed.
		if(speed > 0)
		{
			// Example: position (5,2) with speed 3 gives (4,2); with speed -3 or 0 it gives (6,2).
			sidePosition.x = position.x - 1;
		}
		else
		{
			sidePosition.x = position.x + 1;
		}
		
		return sidePosition;
	}
	
	public VectorFloat getBottomPosition()
	{
		//NOTE: Only correct for horizontal projectiles
		bottomPosition.y = position.y + 1.2f;

		// Example: position (5,2), speed 3 gives (4.5, 3.2); speed -3 gives (5.5, 3.2).
		if(speed > 0)
		{
			bottomPosition.x = position.x - 0.5f;
		}
		else
		{
			bottomPosition.x = position.x + 0.5f;
		}
		
		return bottomPosition;
	}
	
	public VectorFloat getTopPosition()
	{
		//NOTE: Only correct for horizontal projectiles
		topPosition.y = position.y - 1.2f;

		// Mirrors the bottom point with y reduced by 1.2: position (5,2), speed 3 gives (4.5,
		// 0.8).
		if(speed > 0)
		{
			topPosition.x = position.x - 0.5f;
		}
		else
		{
			topPosition.x = position.x + 0.5f;
		}
		return topPosition;
	}

	public void isAvoidableByCrouching(boolean isAvoidableByCrouching)
	{
		this.isAvoidableByCrouching = isAvoidableByCrouching;
	}

	public boolean isAvoidableByCrouching()
	{
		return isAvoidableByCrouching;
	}
	
	/*************************
	 * 
	 * PRIVATE
	 * 
	 *************************/
	
	private Character character;
	/**
	 * Index into bitmapList, kept in range by incrementBitmap's wrap.
	 */
	private int currentBitampId = 0;
	/**
	 * Its sign picks the offset direction in the three edge getters.
	 */
	private float speed = 1f;
	/**
	 * Seconds or whatever unit the caller's deltas use, summed since the last reset through
	 * setTimeSinceFired.
	 */
	private float timeSinceFired = 0f;
	private boolean isActive = false;
	private boolean isLowProjectile = false;
	private boolean isAvoidableByCrouching = false;
	/**
	 * x is horizontal position; y is what the getters call distance from ground.
	 */
	private VectorFloat position = new VectorFloat(0, 0);
	/**
	 * Reused output buffer for getSidePosition, avoiding an allocation per call.
	 */
	private VectorFloat sidePosition = new VectorFloat(0, 0);
	/**
	 * Reused output buffer for getTopPosition.
	 */
	private VectorFloat topPosition = new VectorFloat(0, 0);
	/**
	 * Reused output buffer for getBottomPosition.
	 */
	private VectorFloat bottomPosition = new VectorFloat(0, 0);
	/**
	 * Stays null until buildBitmapsIfNeeded fills it with 2 or 4 decoded frames.
	 */
	private Bitmap[] bitmapList = null;
}
