/*
 * Game board view: it paints the level, the path being dragged and the HUD each frame, and turns
 * touches into colored pipe paths. A touch-down on a colored piece clears that color's pipes and
 * starts pathElements. Each move into a new cell appends to the path until tryConnect reports a
 * connection, and a contiguous path is then committed. After a level loads, onLevelLoaded checks
 * for a win, a lost life or game over. It posts a delayed message whose arg1 the handler maps to
 * the matching GameActivity callback, pausing drawing and blocking touches meanwhile.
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
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import sk.dorvaro.plumber.zh.R;
import sk.dorvaro.plumberadfree.AboutActivity;
import sk.dorvaro.plumberadfree.GameActivity;
import sk.dorvaro.plumberadfree.helper.Prefs;
import sk.dorvaro.plumberadfree.helper.elements.Element;
import sk.dorvaro.plumberadfree.helper.level.Level;
import sk.dorvaro.plumberadfree.sound.SoundManager;

public class GameSurfaceView extends CommonSurfaceView {
	
	public GameSurfaceView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public GameSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public GameSurfaceView(Context context) {
		super(context);
	}
	
	/**
	 * Defaults of 10:00 and three lives; setNewLevel later replaces the timer from the level
	 * difficulty.
	 */
	@Override
	public final void onSetup() {		
		timerMinutes = 10;
		timerSeconds = 0;
		lives = 3;
	}
	

	private boolean isAnimating() {
		return animating;
	}

	public final void setAnimating(boolean animating) {
		this.animating = animating;
	}
	
	/**
	 * True while a win, life-lost or game-over message is pending. It blocks every touch and
	 * darkens the board.
	 */
	private boolean animating = false;
	/**
	 * Whether the training controls overlay is open. While true, board touches are ignored and the
	 * play icon replaces the pause icon.
	 */
	private boolean controlsShown = false;
	
	@Override
	public final void onLevelLoaded() {
		// A win is tested first, so a solved board counts as won even when extra time was used.
		// hasPendingMove and isMoving keep the win and life-lost messages from being posted again
		// on later calls.
		if (!hasPendingMove && level.isSolved()) {
			animating = true;
			hasPendingMove = true;
			Message m = Message.obtain();
			m.arg1 = 0;
			// The callback runs 100 ms later on the handler's thread, after drawing has been
			// paused below.
			messageHandler.sendMessageDelayed(m, 100);
			this.pauseDrawing();
		} else if (((GameActivity)context).extraTimeUsed && !isMoving) {
			isMoving = true;
			Message m = Message.obtain();
			m.arg1 = 1;
			messageHandler.sendMessageDelayed(m, 100);
			animating = true;
			this.pauseDrawing();
		} else if (((GameActivity)context).gameOver) {
			animating = true;
			Message m = Message.obtain();
			m.arg1 = 2;
			messageHandler.sendMessageDelayed(m, 100);
			this.pauseDrawing();
		} else {
			((GameActivity)context).onTick(System.currentTimeMillis());
			animating = false;
		}
	}
	
	/**
	 * The path is cleared before the level is swapped. The timer becomes 2^difficulty minutes, so
	 * difficulty 3 gives 8:00. Any exception is reported as out of memory, and points are still
	 * stored after such a failure.
	 */
	public final void setNewLevel(Level level, int points) {		
		pathElements.clear();
		this.level = level;
		try {
			setupLayout(surfaceWidth, surfaceHeight);		
			timerMinutes = (int)Math.pow(2, this.level.difficulty);		
			timerSeconds = 0;
			resetBoard();
		} catch (Exception e) {
			Log.e("plumberadfree", "setNewLevel error", e);
			((GameActivity)context).notifyOutOfMemory();
		}
		this.points = points;
	}
	
	/**
	 * Layers go background, grid, bottom bar, then elements, path and pipes twice: first with the
	 * flag true, then false. Everything from the second pass lies over the whole first pass.
	 */
	@Override
	public final void drawFrame(Canvas canvas) {
		
		// draw background
		paint.setColor(Color.LTGRAY);
	    // draw background bitmap
        canvas.drawBitmap(backgroundBitmap, backgroundSrcRect, backgroundDstRect, null);
	    
	    paint.setStrokeWidth(1);
	    
	    // draw grid lines
	    drawGridLines(canvas, level.rows, level.columns);
	    
	    // draw bottom bar
	    paint.setStyle(Paint.Style.FILL);
	    paint.setColor(0x55000000);
	    RectF rect = new RectF(0, bottomBarY, viewWidth, viewHeight);
	    canvas.drawRoundRect(rect, 10, 10, paint);
		
	    paint.setStyle(Paint.Style.FILL);		
		paint.setColor(Color.BLACK);		
		drawElementArray(level.elements, canvas, true);
	        	    
	    // draw path
	    synchronized (pathElements) {
	    	drawElements(pathElements, canvas, true);
		}	    
	
	    drawGrid(level.pipeTypes, level.pipeRotations, canvas, true);
	    
	    drawElementArray(level.elements, canvas, false);

	    // draw path
	    synchronized (pathElements) {
	    	drawElements(pathElements, canvas, false);	    	
	    }

	    // draw pipes
	    drawGrid(level.pipeTypes, level.pipeRotations, canvas, false);
	    
	    // Translucent dark layer over the board area above the bottom bar while controls are open
	    // or an outcome is pending.
	    if (controlsShown || animating) {
	    	paint.setColor(0x77000000);
		    RectF rect2 = new RectF(0, 0, viewWidth, bottomBarY);
		    canvas.drawRoundRect(rect2, 10, 10, paint);
		    paint.setColor(Color.BLACK);
	    }
	    
	    paint.setStrokeWidth(7);
	    paint.setColor(getResources().getColor(selectedColor));
	    paint.setColor(Color.LTGRAY);
	    
	    /* draw hud */
	    drawTimer(canvas);
	    drawLives(canvas);
	    drawPoints(canvas);
	    drawPauseButton(canvas);    
	    drawLevelsToGo(canvas);
	    
	    // update sprites
	    updateSprites(System.currentTimeMillis());
	}
	
	@Override
	protected final void drawPauseButton(Canvas canvas) {
		if (controlsShown) {
			canvas.drawBitmap(playBitmap, pauseButtonX, pauseButtonY, paint);
		} else {
			canvas.drawBitmap(pauseBitmap, pauseButtonX, pauseButtonY, paint);
		}
	}
		
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches are swallowed until the pending outcome message has been handled.
		if (animating) {
			return true;
		}
	    switch (event.getAction()) {
	    // Only the selection is cleared; an unfinished path stays drawn until the next touch-down
	    // clears it.
	    case MotionEvent.ACTION_UP:
	    	// reset selected color
	    	selectedColor = R.color.none;
	        break;
	    case MotionEvent.ACTION_DOWN:
	    	touchX = event.getX();
	    	touchY = event.getY();
	    	
	    	// check pause press
	    	if (touchX > pauseButtonX && touchY > pauseButtonY) {
	    		// Only training games toggle the controls overlay; any other game type closes the
	    		// activity.
	    		if (GameActivity.trainingType == ((GameActivity)context).getGameType()) {
	    			if (controlsShown) {
	    				((GameActivity)context).findViewById(R.id.controls).setVisibility(View.GONE);
	    				RelativeLayout layout = (RelativeLayout)((GameActivity)context).findViewById(R.id.reklama);
	    				layout.setGravity(android.view.Gravity.TOP);
	    				layout.setPadding(0, 0, 0, 0);
	    			} else {	    				
	    				((GameActivity)context).findViewById(R.id.controls).setVisibility(View.VISIBLE);	    				
	    				if (Prefs.isMenuAnimationsEnabled(context)) {
		    				Animation an = AnimationUtils.loadAnimation(context, R.anim.push_top_in);
	    					((GameActivity)context).findViewById(R.id.controls).startAnimation(an);
	    				}
	    				RelativeLayout layout = (RelativeLayout)((GameActivity)context).findViewById(R.id.reklama); 
	    				layout.setGravity(android.view.Gravity.CENTER);
	    				final float scale = context.getResources().getDisplayMetrics().density;
	    				// Converts 100 dp to pixels, rounded. At density 2.0 this gives
	    				// (int)(200.5) = 200 px of top padding.
	    				layout.setPadding(0, (int) (100 * scale + 0.5f), 0, 0);
	    			}
	    			controlsShown = !controlsShown;
	    		} else {
	    			((GameActivity)context).finish();
	    		}
	    		
	    		break;
	    	}
	    	
	    	if (controlsShown) {
	    		break;
	    	}
	    	
	        // touch selects color or erases it
	    	selectedColor = getColorAt(touchX, touchY);
	    	// Each new gesture clears both flags, so moves are allowed again unless the branches
	    	// below lock them.
	    	isLevelComplete = false;
	    	isTouchLocked = false;
	    	
	    	// A touch on no piece may keep dragging only when it lands on a path end. Otherwise
	    	// the rest of the gesture is ignored.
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
		    			((GameActivity)context).playSound(SoundManager.SOUND_ERASED);
		    		} else {
		    			((GameActivity)context).playSound(SoundManager.SOUND_CONNECTED);
		    		}
	    		}
	    		
		    	// Row comes from y and column from x minus the board offset. With cellSize 80 and
		    	// offset 40, a touch at (250, 170) gives row 2 and column 2.
		    	touchCell[0] = (int)touchY / cellSize;
		    	touchCell[1] = (int)(touchX - boardOffsetX) / cellSize;
		    	
		    	// clear pipetype
		    	removeColor(level.pipeTypes, selectedColor);
		    		
		    	// start a new path at the time of the touch
		    	pathElements.clear();
		    	pathElements.add(new Element(touchCell[0], touchCell[1], selectedColor, Element.NONE));	    			    		
	    	}
	    	
	        break;
	    case MotionEvent.ACTION_MOVE:
	    	
	    	// Once a path has connected or been locked, the rest of the gesture is ignored until
	    	// the next touch-down.
	    	if (isLevelComplete || isTouchLocked) {
	    		break;
	    	}
	    	
	    	float dx = Math.abs(event.getX() - touchX);
	    	float dy = Math.abs(event.getY() - touchY);
	    	// touchX and touchY are updated only past this 4 px threshold, so slow drags still add
	    	// up to a move.
	    	if (dx < 4 && dy < 4) {
	    		// treat as a stationary touch
	    		break;
	    	}
	    	
	    	touchX = event.getX();
	    	touchY = event.getY();
	    	
	    	// A finger dragged off the board is clamped to the nearest edge cell. For example, row
	    	// -1 becomes 0 and a column equal to level.columns becomes columns - 1.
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
	    	
	    	// Compared with the cell of the touch-down, not with the path's last cell.
	    	if (currentColumn == touchCell[1] && currentRow == touchCell[0]) {
	    		// segment is on the same cell still	    		
	    		break;
	    	}	    	
	    	
	    	// tryConnect is asked whether this cell connects the selected color, given the cell
	    	// where the gesture started.
	    	boolean connected = tryConnect(selectedColor, currentRow, currentColumn, touchCell[0], touchCell[1]);
	    	int color = getColorAt(event.getX(), event.getY());
	    	
	    	if (connected) {	    		
	    		isLevelComplete = true;
	    		// Only a contiguous path is committed. A connection reached by skipping cells
	    		// throws the drawn path away instead.
	    		if (isContiguous(pathElements)) {
		    		commitPath(pathElements, selectedColor);	    		
		    		pathElements.clear();
		    		
		    		// vibrate
		    		if (Prefs.isVibrateEnabled(context)) vibrator.vibrate(vibrateShortPattern, -1);
		    		
		    		// play sound
		    		if (Prefs.isSoundEnabled(context)) ((GameActivity)context).playSound(SoundManager.SOUND_CONNECTED);
	    		} else {
	    			pathElements.clear();
	    		}
	    		selectedColor = R.color.none;
	    		
	    		break;
	    	}
	    	
	    	// Any piece under the finger that did not connect ends the gesture and drops the
	    	// selection.
	    	if (color != R.color.none) {
	    		// the color segment ended up on the other color
	    		selectedColor = R.color.none;
	    		isTouchLocked = true;
	    		break;
	    	}
	    	
	    	// if new cell is not empty and not same color, lock selection
	    	if (level.pipeTypes[currentRow][currentColumn] != 0 && level.pipeTypes[currentRow][currentColumn] != selectedColor) {
	    		isTouchLocked = true;
	    		break;
	    	}
    		
	    	// An empty path restarts from this cell, and connections are not computed for a single
	    	// cell.
	    	if (pathElements.size() == 0 ) {
	    		pathElements.add(new Element(currentRow, currentColumn, selectedColor, 0));
	    		break;
	    	}
	    	
	    	// Repeated events in the last cell are dropped, so no cell is listed twice in a row.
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

	private String encodeLevel() {
		String s = "";
		for (int i = 0; i < level.pipeTypes.length; ++i) {
			for (int j = 0; j < level.pipeTypes[0].length; ++j) {
				s += level.pipeTypes[i][j] + ";";
			}
		}
		s += "x";
		for (int i = 0; i < level.pipeRotations.length; ++i) {
			for (int j = 0; j < level.pipeRotations[0].length; ++j) {
				s += level.pipeRotations[i][j] + ";";
			}
		}
		s += "x";
		for (boolean b : level.colorSolved) {
			s += (b ? "1" : "0") + ";";
		}
		return s;
	}

	/**
	 * Built with the no-argument constructor, so it is bound to the looper of the thread that
	 * constructs the view. arg1 0, 1, 2 and 3 select win, life lost, game over and the about
	 * screen.
	 */
	private Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.arg1) {
				case 0: 
					((GameActivity)context).onWin();
					break;
				case 1:
					((GameActivity)context).onLifeLost();
					break;
				case 2:
					((GameActivity)context).onGameOver();
					break;
				case 3:
					AboutActivity.start((GameActivity)context);
					break;
			}
		}		
	};
	
}
