/*
 * Turns Android touch events into commands for the human-controlled character, binding each
 * pointer to the left or right half of the screen by where it first lands. Left-half drags,
 * measured from their touch-down point in tiles, become walking, crouching and jumping. Right-half
 * touches register taps for turbo repeat, and their drags become attack direction, attack strength
 * and gestures. The four position vectors and two pointer ids carry state between events, with -1
 * meaning no pointer on that side.
 */
package fighting.game.controllers.input;

import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;
import android.view.View;

import fighting.game.Fight;
import fighting.game.controllers.input.gesture.GestureRecognizer;
import fighting.game.controllers.input.gesture.GestureType;
import fighting.game.models.GameState;
import fighting.game.models.characters.Character;
import fighting.game.models.math.VectorFloat;
import fighting.game.views.HudMessage;
import fighting.game.views.ViewPort;

public class TouchInputManager implements View.OnTouchListener {


	/**
	 * All distance constants are in tiles, because pixel offsets are divided by the physical tile
	 * size before being compared with them.
	 */
	private static final float maxDistanceResetOrigin = 10f;
	private static final float attackZoneMaxDistance = 3f;
	private static final float attackDeadZone = 0.17f;
	private static final float jumpCrouchDeadZone = 1.5f;
	
	/**
	 * Set by each constructor call, so it holds the most recently built manager.
	 */
	private static TouchInputManager latestTouchInputManager;
	
	private GestureRecognizer gestureRecognizer;
	private TurboRepeatRateCalculator tapRepeatRateCalculator;
	
	private GameState gameState;

	private VectorFloat leftTouchDownPosition = new VectorFloat(-1, -1);
	private VectorFloat rightTouchDownPosition = new VectorFloat(-1, -1);
	
	private VectorFloat leftTouchMovePosition = new VectorFloat(-1, -1);
	private VectorFloat rightTouchMovePosition = new VectorFloat(-1, -1);
	
	
	/**
	 * -1 means no pointer is bound to that half; isTouchLeft and isTouchRight read these ids.
	 */
	private int leftSidePointerId = -1;
	private int rightSidePointerId = -1;

	private ViewPort viewPort;

	public TouchInputManager(ViewPort viewPort, GameState gameState) {
		latestTouchInputManager = this;
		this.gameState = gameState;
		this.viewPort = viewPort;
		tapRepeatRateCalculator = new TurboRepeatRateCalculator();
		gestureRecognizer = new GestureRecognizer();
	}
		
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Player 1 is used unless it is not human, then player 2; if neither is human, nothing
		// changes, but the event is still consumed by returning true.
		Character humanPlayer = gameState.getPlayer1();
		if(humanPlayer.isHuman() == false) {
			humanPlayer = gameState.getPlayer2();
		}
		if(humanPlayer.isHuman()) {
			// Any touch resumes a paused fight.
			if(Fight.getLatestActivity().isPaused()) {
				Fight.getLatestActivity().isPaused(false);
				if(gameState.isTutorialMode() == false) {
					HudMessage.getLatestHudMessage().setVisibility(View.GONE);
				}
			}

			// The masked action drops the pointer index, and the same action is passed for every
			// pointer, so the branches below run once per pointer in the event.
			int action = event.getActionMasked();
			int pointerCount = event.getPointerCount();
			for(int i=0;i<pointerCount;i++) {
				int currentPointerId = event.getPointerId(i);
				float xPos = MotionEventCompat.getX(event, i);
				float yPos = MotionEventCompat.getY(event, i);
				manageSinglePointerEvent(event, humanPlayer, currentPointerId, action, xPos, yPos);
			}
		}
		return true;
	}

	private void manageSinglePointerEvent(MotionEvent event, Character humanPlayer, int currentPointerId, int action, float xPos, float yPos) {
		// An unknown pointer id is bound to the half it lies on, replacing any pointer already
		// bound to that half.
		if(currentPointerId != leftSidePointerId && currentPointerId != rightSidePointerId) {
			//register the new pointer on left or right side of the screen
			if(xPos < viewPort.getWidthPixels()/2f) {
				leftSidePointerId = currentPointerId;
			}
			else {
				rightSidePointerId = currentPointerId;
			}
		}
		// For the first finger, the side is chosen again by x position rather than by id.
		if(action == MotionEvent.ACTION_DOWN) {
			if(xPos < viewPort.getWidthPixels()/2f) {
				//leftSide
				leftTouchDownPosition.x = xPos;
				leftTouchDownPosition.y = yPos;
				leftTouchMovePosition.x = xPos;
				leftTouchMovePosition.y = yPos;
			}
			else {
				//rightSide
				//managed like actionPointerDown
				rightTouchDownPosition.x = xPos;
				rightTouchDownPosition.y = yPos;
				rightTouchMovePosition.x = xPos;
				rightTouchMovePosition.y = yPos;
				synchronized(tapRepeatRateCalculator) {
					tapRepeatRateCalculator.registerTap();
				}
				synchronized(gestureRecognizer) {
					gestureRecognizer.reset();
				}
				// Called right after origin and current position are made equal, so both offsets
				// are zero: attack mode is left untouched and the gesture recognizer gets its
				// starting sample.
				manageFightMovements(humanPlayer, xPos, yPos, viewPort.getTileSizePixelsAdjustedToPhysicalSize());
			}
		}
		// Only the pointer that went down sets its side's origin; the pointers already held keep
		// theirs.
		else if(action == MotionEvent.ACTION_POINTER_DOWN && event.getPointerId(event.getActionIndex()) == currentPointerId) {
			int pointerDownIndex = event.getActionIndex();
			int pointerDownId = event.getPointerId(pointerDownIndex);
			if(pointerDownId == leftSidePointerId) {
				//leftSide
				leftTouchDownPosition.x = xPos;
				leftTouchDownPosition.y = yPos;
				leftTouchMovePosition.x = xPos;
				leftTouchMovePosition.y = yPos;
			}
			else if(pointerDownId == rightSidePointerId) {
				//rightSide
				rightTouchDownPosition.x = xPos;
				rightTouchDownPosition.y = yPos;
				rightTouchMovePosition.x = xPos;
				rightTouchMovePosition.y = yPos;
				synchronized(tapRepeatRateCalculator) {
					tapRepeatRateCalculator.registerTap();
				}
				synchronized(gestureRecognizer) {
					gestureRecognizer.reset();
				}
				manageFightMovements(humanPlayer, xPos, yPos, viewPort.getTileSizePixelsAdjustedToPhysicalSize());
			}
		}
		else if(action == MotionEvent.ACTION_UP) {
			// The last finger lifting clears both sides and every movement and attack request.
			humanPlayer.setTryWalkSpeed(0f);
			humanPlayer.isTryCrouch(false);
			humanPlayer.isTryJump(false);
			leftSidePointerId = -1;
			rightSidePointerId = -1;
			
			humanPlayer.isAttackMode(false);
			synchronized(gestureRecognizer) {
				gestureRecognizer.reset();
			}
			
		}
		else if(action == MotionEvent.ACTION_POINTER_UP) {
			// The lifting pointer comes from the action index rather than from the loop's pointer,
			// so each iteration tests the same id.
			int pointerUpIndex = event.getActionIndex();
			int pointerUpId = event.getPointerId(pointerUpIndex);
			if(pointerUpId == leftSidePointerId) {
				//leftSide
				humanPlayer.setTryWalkSpeed(0f);
				humanPlayer.isTryCrouch(false);
				humanPlayer.isTryJump(false);
				leftSidePointerId = -1;
			}
			else if(pointerUpId == rightSidePointerId) {
				//rightSide
				rightSidePointerId = -1;
				humanPlayer.isAttackMode(false);
				synchronized(gestureRecognizer) {
					gestureRecognizer.reset();
				}
			}
		}
		else if(action == MotionEvent.ACTION_MOVE) {
			// A move event carries every pointer, and each one is routed by the side it is bound
			// to.
			float tileSizeInPixelsAdjustedToPhysicalSize = viewPort.getTileSizePixelsAdjustedToPhysicalSize();
			if(currentPointerId == leftSidePointerId) {
				manageBodyMovements(humanPlayer, xPos, yPos, tileSizeInPixelsAdjustedToPhysicalSize);
			}
			else if(currentPointerId == rightSidePointerId) {
				manageFightMovements(humanPlayer, xPos, yPos, tileSizeInPixelsAdjustedToPhysicalSize);
			}
		}
	}

	private void manageBodyMovements(Character humanPlayer, float xPos, float yPos, float tileSizeInPixelsAdjustedToPhysicalSize) {
		leftTouchMovePosition.x = xPos;
		leftTouchMovePosition.y = yPos;
		float distanceFromTouchDownX = xPos - leftTouchDownPosition.x;
		float distanceFromTouchDownY = yPos - leftTouchDownPosition.y;
		distanceFromTouchDownX = distanceFromTouchDownX / tileSizeInPixelsAdjustedToPhysicalSize;
		distanceFromTouchDownY = distanceFromTouchDownY / tileSizeInPixelsAdjustedToPhysicalSize;
		// Within 0.2 tile of the origin the walk speed keeps its previous value; beyond it the
		// speed equals the offset, e.g. 1.5 tiles right gives 1.5.
		if(Math.abs(distanceFromTouchDownX) > 0.2f) {
			humanPlayer.setTryWalkSpeed(distanceFromTouchDownX);
		}
		// Cleared on every move, so sliding back inside the 1.5-tile vertical dead zone cancels a
		// crouch or jump request.
		humanPlayer.isTryCrouch(false);
		humanPlayer.isTryJump(false);
		humanPlayer.isTryJumpSide(false);
		if(Math.abs(distanceFromTouchDownY) > jumpCrouchDeadZone) {
			// Screen y grows downward, so a positive offset is a drag down (crouch) and a negative
			// one a drag up (jump).
			if(distanceFromTouchDownY > 0) {
				humanPlayer.isTryCrouch(true);
			}
			else {
				humanPlayer.isTryJump(true);
				// Side jump when the horizontal offset is at least half the vertical one, e.g. dy
				// -2 and dx 1 gives 1 >= 1, a rightward side jump.
				if(Math.abs(distanceFromTouchDownX) >= Math.abs(distanceFromTouchDownY) * 0.5f) {
					humanPlayer.isTryJumpSide(true);
					if(distanceFromTouchDownX > 0) {
						humanPlayer.setTrySideJumpWidthStrength(1f);
					}
					else {
						humanPlayer.setTrySideJumpWidthStrength(-1f);
					}
				}
			}
		}
	}

	private void manageFightMovements(Character humanPlayer, float xPos, float yPos, float tileSizeInPixelsAdjustedToPhysicalSize) {
		rightTouchMovePosition.x = xPos;
		rightTouchMovePosition.y = yPos;
		float distanceFromTouchDownX = xPos - rightTouchDownPosition.x;
		float distanceFromTouchDownY = yPos - rightTouchDownPosition.y;
		distanceFromTouchDownX = distanceFromTouchDownX / tileSizeInPixelsAdjustedToPhysicalSize;
		distanceFromTouchDownY = distanceFromTouchDownY / tileSizeInPixelsAdjustedToPhysicalSize;
		// A horizontal drag beyond 10 tiles whose direction matches isFlipHorizontal (rightward
		// when flipped) moves the origin to the finger and zeroes both offsets.
		if(Math.abs(distanceFromTouchDownX) > maxDistanceResetOrigin && (distanceFromTouchDownX > 0) == humanPlayer.isFlipHorizontal()) {
			rightTouchDownPosition.x = xPos;
			rightTouchDownPosition.y = yPos;
			distanceFromTouchDownX = 0f;
			distanceFromTouchDownY = 0f;
		}
		// Example: offsets 1.5 and 0 give a distance of 1.5, above the 0.17 dead zone, so attack
		// mode turns on; the ratio becomes 0.5 if the stored attack distance has that norm, capped
		// at 1 from 3 tiles on.
		double distance = Math.sqrt((distanceFromTouchDownX * distanceFromTouchDownX + distanceFromTouchDownY * distanceFromTouchDownY));
		if(distance > attackDeadZone) {
			humanPlayer.isAttackMode(true);
			humanPlayer.setCurrentAttackDistance(distanceFromTouchDownX, distanceFromTouchDownY);
			humanPlayer.setCurrentAttackDistanceRatioToMax(Math.min(1f, humanPlayer.getCurrentAttackDistance().getNorm() / attackZoneMaxDistance));
		}
		// Access goes through the recognizer's monitor, as it does everywhere in this class; once
		// a gesture is recognized the recognizer is reset, so the next gesture starts from fresh
		// samples.
		synchronized(gestureRecognizer) {
			gestureRecognizer.register(distanceFromTouchDownX, distanceFromTouchDownY, xPos, yPos);
			GestureType currentGesture = gestureRecognizer.getCurrentGesture(humanPlayer);
			humanPlayer.setCurrentGesture(currentGesture);
			if(currentGesture != GestureType.None) {
				gestureRecognizer.reset();
			}
		}
	}
	
	public static TouchInputManager getLatestTouchInputManager() {
		return latestTouchInputManager;
	}

	/**
	 * The position getters return the live vectors, which change as events arrive.
	 */
	public VectorFloat getLeftTouchDownPosition() {
		return leftTouchDownPosition;
	}

	public VectorFloat getRightTouchDownPosition() {
		return rightTouchDownPosition;
	}

	public boolean isTouchLeft() {
		return leftSidePointerId != -1; 
	}

	public boolean isTouchRight() {
		return rightSidePointerId != -1;
	}

	public VectorFloat getLeftTouchMovePosition() {
		return leftTouchMovePosition;
	}

	public VectorFloat getRightTouchMovePosition() {
		return rightTouchMovePosition;
	}

}
