/*
 * Draws a base bitmap with a pulsing sprite on top, or a shared shadow bitmap. init stores the
 * bitmaps and frame size and loads the shadow, so it must run before update or draw. update steps
 * currentFrame back and forth on a timer. draw turns currentFrame into a scale factor for the
 * sprite.
 */
package sk.dorvaro.plumberadfree.helper.elements;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;

import sk.dorvaro.plumber.zh.R;
import sk.dorvaro.plumberadfree.MenuActivity;
import sk.dorvaro.plumberadfree.view.surfaceview.CommonSurfaceView;

/**
 * Pulsing sprite drawn over a base bitmap, with an optional shadow.
 */
public class AnimatedSprite {

	private Bitmap spriteBitmap;
	private Bitmap baseBitmap;
	/**
	 * Static, so all instances share one shadow, and each init call replaces it with a freshly
	 * loaded bitmap.
	 */
	public static Bitmap shadowBitmap;
	private int direction = 1;
	private int frameCount;
	private int frameDelay;
	
	public int offsetX = 80;
	public int offsetY = 200;
	
	private Matrix matrix = new Matrix();
	private Rect frameRect = new Rect(0, 0, 0, 0);
	
	private int frameWidth;
	private int frameHeight;
	
	private long lastFrameTime = 0;
	private int currentFrame = 0;
	
	public final void init(Context context, Bitmap baseBitmap,
			int frameHeight, int frameWidth, int frameCount, Bitmap spriteBitmap) {
		this.baseBitmap = baseBitmap;
		this.spriteBitmap = spriteBitmap;
		this.frameHeight = frameHeight;
		this.frameWidth = frameWidth;
		
		frameRect.top = 0;
		frameRect.bottom = this.frameHeight;
		frameRect.left = 0;
		frameRect.right = this.frameWidth;
		
		// update advances only when gameTime exceeds lastFrameTime by more than 31 ms, which gives
		// about 32 steps per second.
		frameDelay = 31;
		this.frameCount = frameCount;
		
		shadowBitmap = CommonSurfaceView.loadScaledBitmap(context, R.drawable.shadow_base, frameWidth);
	}
	
	public final void update(long gameTime) {
		// While the flickering option is on, the frame is pinned at 4: a fixed 1.1 scale with no
		// pulsing.
		if(MenuActivity.flickeringEnabled) {
			currentFrame = 4;
		} else {
			if(gameTime > lastFrameTime + frameDelay) {
				lastFrameTime = gameTime;
				
				currentFrame += direction;
				// The frame swings between -frameCount and frameCount. With frameCount 4 it runs
				// 0,1,2,3,4, flips, then 3 down to -4, flips again. In draw that gives scales from
				// 0.9 to 1.1.
				if(currentFrame >= frameCount || currentFrame <= -frameCount) {
					direction *= -1;
				}
			}
		}
		
		// Negative frames make frameRect.left negative, for example frame -2 with width 40 gives
		// -80.
		frameRect.left = currentFrame * frameWidth;
		frameRect.right = frameRect.left + frameWidth;
	}
	
	public final void draw(Canvas canvas, boolean shadow) {
		if(shadow) {
			matrix.reset();
			// The shadow is shifted right and down by one fifteenth of the sprite width, using
			// integer division; a 150 px sprite moves it by 10 px.
			matrix.postTranslate((int)(offsetX + spriteBitmap.getWidth() / 15),
					(int)(offsetY + spriteBitmap.getWidth() / 15));
			canvas.drawBitmap(shadowBitmap, matrix, null);
		} else {
			canvas.drawBitmap(baseBitmap, offsetX, offsetY, null);
			
			// Scaling about the sprite centre before translating makes the pulse grow and shrink
			// around the middle instead of the top-left corner.
			float ratio = 1f + currentFrame * 0.025f;
			matrix.reset();
			matrix.postScale(ratio, ratio, spriteBitmap.getWidth() / 2, spriteBitmap.getHeight() / 2);
			matrix.postTranslate(offsetX, offsetY);
			canvas.drawBitmap(spriteBitmap, matrix, null);
		}
	}
}
