/*
 * Read-only board that draws a level and its path with the same two-pass layering as the game
 * view, but with no bottom bar or HUD. hasHud reports that no HUD is drawn. applyRotation sets
 * drawMatrix to turn pipe bitmaps around the centre of bluePipeBitmap.
 */
package sk.dorvaro.plumberadfree.view.surfaceview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

public class SolutionSurfaceView extends CommonSurfaceView {

	public SolutionSurfaceView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public SolutionSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public SolutionSurfaceView(Context context) {
		super(context);
	}
	
	/**
	 * Layers go background, grid lines, then elements, path and pipes with the flag true, and the
	 * same three again with false on top.
	 */
	@Override
	public final void drawFrame(Canvas canvas) {
	    
        canvas.drawBitmap(backgroundBitmap, backgroundSrcRect, backgroundDstRect, null);

	    // Thin grid lines; the width is raised to 7 after the pipes are drawn.
	    paint.setStrokeWidth(2);

	    drawGridLines(canvas, level.rows, level.columns);
	    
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
	public final boolean hasHud() {
		return false;
	}

	/**
	 * Codes 1, 3, 4 and 5 turn the matrix by 90, 270, 90 and 180 degrees. Code 2 leaves drawMatrix
	 * as it was. The result is true for codes 2 to 5 and false for code 1 and any other code, so
	 * code 1 sets a rotation yet still returns false.
	 */
	@Override
	public final boolean applyRotation(int rotation) {
		switch (rotation) {
		case 1:
			drawMatrix.setRotate(90, bluePipeBitmap.getWidth() / 2, bluePipeBitmap.getHeight() / 2);
			return false;
		case 2:
			return true;
		case 3:
			drawMatrix.setRotate(270, bluePipeBitmap.getWidth() / 2, bluePipeBitmap.getHeight() /2);
			return true;
		case 4:
			drawMatrix.setRotate(90, bluePipeBitmap.getWidth() / 2, bluePipeBitmap.getHeight() / 2);
			return true;
		case 5:
			drawMatrix.setRotate(180, bluePipeBitmap.getWidth() / 2, bluePipeBitmap.getHeight() / 2);
			return true;
		}
		return false;
	}
	
}
