/*
 * Tutorial board: it uses the same drag-to-connect handling as the game view and adds checks that
 * stop the lesson with a TutorialActivity dialog and pauseDrawing. Public flags set from outside
 * steer it: stepPending marks a step waiting for a connection, finishPending silences mistake
 * dialogs, replayMode skips the connected dialog, canExit shows and enables the exit button, and
 * showHints paints fixed hint rectangles. lastColor keeps the last connected color, so touching
 * that color again when no step is pending raises the disconnected dialog. onLevelLoaded posts
 * delayed outcome messages or advances the tutorial timer.
 */
package sk.dorvaro.plumberadfree.view.surfaceview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import sk.dorvaro.plumber.zh.R;
import sk.dorvaro.plumberadfree.AboutActivity;
import sk.dorvaro.plumberadfree.TutorialActivity;
import sk.dorvaro.plumberadfree.helper.Prefs;
import sk.dorvaro.plumberadfree.helper.elements.Element;
import sk.dorvaro.plumberadfree.sound.SoundManager;

public class TutorialSurfaceView extends CommonSurfaceView {
	
	public TutorialSurfaceView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	public TutorialSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public TutorialSurfaceView(Context context) {
		super(context);
		init(context);
	}
	
	/**
	 * Resolved once to ARGB values, so drawFrame can hand them straight to the paint.
	 */
	private void init(Context context) {
		greenColor = context.getResources().getColor(R.color.half_green);
		purpleColor = context.getResources().getColor(R.color.half_purple);
		orangeColor = context.getResources().getColor(R.color.half_orange);
	}
	
	@Override
	public final void onSetup() {
		timerMinutes = 10;
		timerSeconds = 0;
		lives = 3;
	}
	
	@Override
	public final void drawFrame(Canvas canvas) {
		
		// draw background
		paint.setColor(Color.LTGRAY);
	    // draw background bitmap
        canvas.drawBitmap(backgroundBitmap, backgroundSrcRect, backgroundDstRect, null);

        // The rectangles are fixed in cell units from the board's top-left. Green covers row 0
        // columns 0-3 and column 0 rows 1-2. Purple covers row 3 columns 1-5 and column 5 rows
        // 0-2. Orange covers row 1 column 2 and row 2 columns 2-4.
        if (showHints) {
        	paint.setStyle(Paint.Style.FILL_AND_STROKE);
        	
        	paint.setColor(greenColor);
        	RectF rect = new RectF(boardOffsetX + 0.0f, 0.0f, boardOffsetX + cellSize * 4, cellSize);
        	canvas.drawRoundRect(rect, 10, 10, paint);
        	rect = new RectF(boardOffsetX + 0.0f, cellSize, boardOffsetX + cellSize, cellSize * 3);
        	canvas.drawRoundRect(rect, 10, 10, paint);
        	
        	paint.setColor(purpleColor);
        	rect = new RectF(boardOffsetX + cellSize, cellSize * 3, boardOffsetX + cellSize * 6, cellSize * 4);
        	canvas.drawRoundRect(rect, 10, 10, paint);
        	rect = new RectF(boardOffsetX + cellSize * 5, 0.0f, boardOffsetX + cellSize * 6, cellSize * 3);
        	canvas.drawRoundRect(rect, 10, 10, paint);
        	
        	paint.setColor(orangeColor);
        	rect = new RectF(boardOffsetX + cellSize * 2, cellSize, boardOffsetX + cellSize * 3, cellSize * 2);
        	canvas.drawRoundRect(rect, 10, 10, paint);
        	rect = new RectF(boardOffsetX + cellSize * 2, cellSize * 2, boardOffsetX + cellSize * 5, cellSize * 3);
        	canvas.drawRoundRect(rect, 10, 10, paint);
        }
	    
	    paint.setStrokeWidth(2);
	    
	    // draw grid lines
	    drawGridLines(canvas, level.rows, level.columns);
	    
	    // draw bottom bar
	    paint.setStyle(Paint.Style.FILL);
	    paint.setColor(0x55000000);
	    RectF rect = new RectF(0, bottomBarY, viewWidth, viewHeight);
	    canvas.drawRoundRect(rect, 10, 10, paint);
		
	    // Unlike the game view, the HUD is drawn before the board layers, so elements, path and
	    // pipes paint over it.
	    paint.setStyle(Paint.Style.FILL);		
		paint.setColor(Color.BLACK);

	    /* draw hud */
	    drawTimer(canvas);
	    drawLives(canvas);
	    drawPoints(canvas);
	    // Drawn only when canExit, matching the exit hit test in onTouchEvent.
	    if (canExit) {
	    	drawPauseButton(canvas);
	    }	    
	    drawLevelsToGo(canvas);

		drawElementArray(level.elements, canvas, true);
	        	    
	    // draw path
	    synchronized (pathElements) {
	    	drawElements(pathElements, canvas, true);
		}

	    // draw pipes
	    drawGrid(level.pipeTypes, level.pipeRotations, canvas, true);
	    
	    drawElementArray(level.elements, canvas, false);

	    // draw path
	    synchronized (pathElements) {
	    	drawElements(pathElements, canvas, false);	    	
	    }
	    
	    // draw pipes
	    drawGrid(level.pipeTypes, level.pipeRotations, canvas, false);
	    
	    paint.setStrokeWidth(7);
	    paint.setColor(getResources().getColor(selectedColor));
	    paint.setColor(Color.LTGRAY);	    
	    
	    // update sprites
	    updateSprites(System.currentTimeMillis());
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
	    switch (event.getAction()) {
	    case MotionEvent.ACTION_UP:
	    	// Lifting the finger mid-step counts as a mistake, unless the path connected or a
	    	// finish is pending.
	    	if (!isLevelComplete && !finishPending && stepPending) {
	    		((TutorialActivity)context).showInconsistentDialog();
	    		this.pauseDrawing();    		
	    	}
	    	// reset selected color
			selectedColor = R.color.none;	    	
	        break;
	    case MotionEvent.ACTION_DOWN:
	    	touchX = event.getX();
	    	touchY = event.getY();
	    	
	    	// Exit works only when canExit is set, and drawing is paused first when a drawing
	    	// thread exists.
	    	if (canExit && touchX > pauseButtonX && touchY > pauseButtonY) {
	    		if (drawingThread != null) {
	    			this.pauseDrawing();
	    		}
	    		((TutorialActivity)context).finish();
	    	}
	    	
	        // touch selects color or erases it
	    	selectedColor = getColorAt(touchX, touchY);
	    	isLevelComplete = false;
	    	isTouchLocked = false;
	    	
	    	if ((selectedColor == R.color.none)) {	    		
	    		if (isTouchingPathEnd(touchX, touchY)) {
	    			isTouchLocked = false;
	    		} else {
		    		// touches empty cell, lock
	    			isTouchLocked = true;
	    		}
	    	} else {
	    		// vibrate
	    		if (Prefs.isVibrateEnabled(context)) vibrator.vibrate(vibrateShortPattern, -1);
	    		
	    		// touches piece
	    		if (Prefs.isSoundEnabled(context)) {
		    		if (level.isColorSolved(selectedColor)) {
		    			((TutorialActivity)context).playSound(SoundManager.SOUND_ERASED);
		    		} else {
		    			((TutorialActivity)context).playSound(SoundManager.SOUND_CONNECTED);
		    		}
	    		}
	    		
		    	touchCell[0] = (int)touchY / cellSize;
		    	touchCell[1] = (int)(touchX - boardOffsetX) / cellSize;
		    	
		    	// clear pipetype
		    	removeColor(level.pipeTypes, selectedColor);
		    		
		    	// start a new path at the time of the touch
		    	pathElements.clear();
		    	pathElements.add(new Element(touchCell[0], touchCell[1], selectedColor, Element.NONE));	    			    		
		    	// Touching the color just connected again while no step is pending counts as
		    	// breaking it, and raises the disconnected dialog.
		    	if (!stepPending && lastColor != -1 && selectedColor == lastColor) {
		    		((TutorialActivity) context).showDisconnectedDialog();
		    		this.pauseDrawing();
		    	}
	    	}
	    	
	        break;
	    case MotionEvent.ACTION_MOVE:
	    	
	    	if (isLevelComplete || isTouchLocked) {
	    		break;
	    	}
	    	
	    	float dx = Math.abs(event.getX() - touchX);
	    	float dy = Math.abs(event.getY() - touchY);
	    	if (dx < 4 && dy < 4) {
	    		// treat as a stationary touch
	    		break;
	    	}
	    	
	    	touchX = event.getX();
	    	touchY = event.getY();
	    	
	    	currentRow = (int)touchY / cellSize;
	    	currentColumn = (int)(touchX - boardOffsetX) / cellSize;
	    	
	    	// clamp cell to board	    	
	    	if (currentRow >= level.rows) {
	    		currentRow = level.rows - 1;
	    	}
	    	if (currentColumn >= level.columns) {
	    		currentColumn = level.columns - 1;
	    	}
	    	if (currentRow < 0) {
	    		currentRow = 0;
	    	}
	    	if (currentColumn < 0) {
	    		currentColumn = 0;
	    	}
	    	
	    	if (currentColumn == touchCell[1] && currentRow == touchCell[0]) {
	    		// segment is on the same cell still	    		
	    		break;
	    	}	    	
	    	
	    	boolean connected = tryConnect(selectedColor, currentRow, currentColumn, touchCell[0], touchCell[1]);
	    	int color = getColorAt(event.getX(), event.getY());
	    	
	    	if (connected) {	    		
	    		isLevelComplete = true;
	    		if (isContiguous(pathElements)) {
		    		commitPath(pathElements, selectedColor);	    		
		    		pathElements.clear();
		    		
		    		// vibrate
		    		if (Prefs.isVibrateEnabled(context)) vibrator.vibrate(vibrateShortPattern, -1);
		    		
		    		// play sound
		    		if (Prefs.isSoundEnabled(context)) ((TutorialActivity)context).playSound(SoundManager.SOUND_CONNECTED);
		    		
		    		// Replay connects silently: no pause, no dialog and no update of lastColor.
		    		if (!replayMode) {
		    			this.pauseDrawing();
		    			((TutorialActivity)context).showConnectedDialog();
		    			lastColor = selectedColor;
		    		}
		    		selectedColor = R.color.none;
	    		} else {
	    			// A connection reached by skipping cells is a mistake only while a step is
	    			// pending and no finish is pending; the path is dropped either way.
	    			if (!finishPending && stepPending) {
	    				((TutorialActivity)context).showInconsistentDialog();
	    				this.pauseDrawing();
	    			}
	    			pathElements.clear();
	    		}
	    			    		
	    		break;
	    	}
	    	
	    	if (color != R.color.none) {
	    		// the color segment ended up on the other color
	    		selectedColor = R.color.none;
	    		isTouchLocked = true;
	    		// Ending on a piece that does not connect follows the same mistake rule before
	    		// locking the gesture.
	    		if (!finishPending && stepPending) {
	    			((TutorialActivity)context).showInconsistentDialog();
	    			this.pauseDrawing();
	    		}
	    		break;
	    	}
	    	
	    	// if new cell is not empty and not same color, lock selection
	    	if (level.pipeTypes[currentRow][currentColumn] != 0 && level.pipeTypes[currentRow][currentColumn] != selectedColor) {
	    		// Entering another color's pipe is a mistake under the same rule, and the drag is
	    		// locked.
	    		if (!finishPending && stepPending) {
	    			((TutorialActivity)context).showInconsistentDialog();
	    			this.pauseDrawing();
	    		}
	    		isTouchLocked = true;
	    		break;
	    	}
    		
	    	if (pathElements.size() == 0 ) {
	    		pathElements.add(new Element(currentRow, currentColumn, selectedColor, 0));
	    		break;
	    	}
	    	
	    	if (((Element)pathElements.lastElement()).column == currentColumn && 
	    			((Element)pathElements.lastElement()).row == currentRow) {
	    		// path segment is on the exact cell
	    		break;
	    	}
	    	
	        // moved to a new cell, add to path
	    	pathElements.add(new Element(currentRow, currentColumn, selectedColor, 0));
	    	
	    	// recalculate connections
	    	computeConnections(pathElements);	    	

	        break;
	    }
	
	    return true;
	}
	
	/**
	 * Enables both drawing and hit-testing of the exit button, and also gates the win dialog.
	 */
	public boolean canExit = false;
	public boolean replayMode = false;
	/**
	 * While true, lifting the finger or any path mistake raises the inconsistent dialog unless
	 * finishPending is set.
	 */
	public boolean stepPending = false;
	public boolean started = false;
	public boolean finishPending = false;
	public boolean showHints = false;
	
	/**
	 * Color of the last path connected outside replay, compared on each touch-down.
	 */
	private int lastColor;
	private int greenColor;	
	private int purpleColor;
	private int orangeColor;
	
	/**
	 * Same arg1 codes as the game view, but each opens a TutorialActivity dialog. A win shows its
	 * dialog only when canExit is set.
	 */
	private Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.arg1) {
				case 0: 
					if (canExit) {
						((TutorialActivity)context).showWinDialog();
					}
					break;
				case 1:
					((TutorialActivity)context).showLoseLifeDialog();
					break;
				case 2:
					((TutorialActivity)context).showGameOverDialog();				
					break;
				case 3:
					AboutActivity.start((TutorialActivity)context);
					break;
			}
		}		
	};

	@Override
	public final void onLevelLoaded() {
		// The win check is its own if, so one call can post both a win message and a life-lost or
		// game-over message. Only the latter two pause drawing.
		if (!hasPendingMove && level.isSolved()) {
			hasPendingMove = true;
			Message m = Message.obtain();
			m.arg1 = 0;
			messageHandler.sendMessageDelayed(m, 10);
		}
		// isMoving keeps the life-lost message from being posted more than once. The ended branch
		// has no such guard and posts on each call.
		if (((TutorialActivity)context).paused && !isMoving) {
			isMoving = true;
			Message m = Message.obtain();
			m.arg1 = 1;
			messageHandler.sendMessageDelayed(m, 10);
			this.pauseDrawing();
		} else if (((TutorialActivity)context).ended) {
			Message m = Message.obtain();
			m.arg1 = 2;
			messageHandler.sendMessageDelayed(m, 10);
			this.pauseDrawing();
		} else {
			((TutorialActivity)context).tick(System.currentTimeMillis());
		}
	}
	
}
