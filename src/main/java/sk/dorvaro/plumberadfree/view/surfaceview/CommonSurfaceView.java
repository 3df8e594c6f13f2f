/*
 * Base surface view for a grid puzzle in which same-colored endpoint elements on a level are
 * joined by pipe paths. It renders the board, pipes, animated element sprites and a bottom HUD
 * through protected helpers that subclasses combine in drawFrame. On each surfaceChanged,
 * setupLayout derives the cell size from the level's rows and columns, decodes every bitmap at
 * that size and starts the drawing thread. Subclasses build pathElements cell by cell with
 * tryConnect and isContiguous; commitPath turns the path into pipe shapes with computeConnections
 * and writes them into level.pipeTypes and level.pipeRotations, while removeColor, resetBoard and
 * a shake clear them again. The level must be set before the surface first changes, and the draw
 * helpers share and mutate one paint and one static drawMatrix.
 */
package sk.dorvaro.plumberadfree.view.surfaceview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Vector;

import sk.dorvaro.plumber.zh.R;
import sk.dorvaro.plumberadfree.AboutActivity;
import sk.dorvaro.plumberadfree.TutorialActivity;
import sk.dorvaro.plumberadfree.helper.Constants;
import sk.dorvaro.plumberadfree.helper.Prefs;
import sk.dorvaro.plumberadfree.helper.elements.AnimatedSprite;
import sk.dorvaro.plumberadfree.helper.elements.Element;
import sk.dorvaro.plumberadfree.helper.level.Level;
import sk.dorvaro.plumberadfree.view.thread.DrawingThread;

public abstract class CommonSurfaceView extends SurfaceView
		implements SensorEventListener {
	/**
	 * Pipe shape codes read by applyRotation: 0 draws a straight piece turned 90 degrees, 2 and 3
	 * draw round corner pieces, and codes 4 and 5 are handled there as plain literals.
	 */
	protected static final int ROTATION_NONE = 0;
	protected static final int ROTATION_QUARTER = 1;
	protected static final int ROTATION_HALF = 2;
	protected static final int ROTATION_THREE_QUARTER = 3;

	/**
	 * Indexed by level.difficulty in setupLayout, so the difficulty must lie between 0 and 5.
	 */
	private static final int[] backgroundIds = { R.drawable.background0,
			R.drawable.background1, R.drawable.background2,
			R.drawable.background3, R.drawable.background4,
			R.drawable.background5 };

	/**
	 * Static, so every instance shares one matrix; drawPipeCell resets it before each cell, which
	 * keeps drawing correct only while one thread draws at a time.
	 */
	protected static Matrix drawMatrix = new Matrix();
	/**
	 * Vibrator patterns: the first value is the delay before starting, then on and off durations
	 * alternate in milliseconds, e.g. 10 ms wait then a 100 ms buzz.
	 */
	protected static final long[] vibrateShortPattern = { 10, 100 };
	protected static final long[] vibrateShakePattern = { 10, 200, 100, 100 };
	/**
	 * Compared against the squared acceleration magnitude, not the magnitude itself; being static,
	 * the value from the most recently constructed view applies to all views.
	 */
	private static double shakeThreshold = 250;
	/**
	 * Countdown clock shown by drawTimer; setupLayout treats -1 in either field as a timer not yet
	 * started.
	 */
	public int timerMinutes;
	public int timerSeconds;
	public int points;
	public int lives;
	public int levelsToGo;

	/**
	 * Must be assigned before the first surfaceChanged, because setupLayout reads rows, columns
	 * and difficulty from it.
	 */
	public Level level;

	protected DrawingThread drawingThread;
	protected SurfaceHolder surfaceHolder;
	protected int selectedColor;
	protected int lastColorIndex;
	protected int[] touchCell;
	protected int previousRow;
	protected int previousColumn;
	protected int currentRow;
	protected int currentColumn;
	protected float touchX;
	protected float touchY;
	protected float boardOffsetX;
	protected int cellSize;
	protected int surfaceWidth;
	protected int surfaceHeight;
	private SensorManager sensorManager;
	/**
	 * Public flags shared with code outside this class; resetBoard clears hasPendingMove and
	 * isMoving together.
	 */
	public boolean hasPendingMove = false;
	public boolean isMoving = false;
	public boolean isLevelComplete = false;
	public boolean isTouchLocked = false;
	/**
	 * Raw Vector of Element objects forming the path being drawn; drawElements skips its first
	 * entry and isTouchingPathEnd treats its last entry as the tip.
	 */
	protected Vector pathElements;
	protected Context context;
	protected Vibrator vibrator;
	protected Paint paint;

	/**
	 * Scratch slots that drawPipeCell fills with the color-specific bitmaps for the cell it is
	 * about to draw.
	 */
	protected Bitmap pipeBitmap;
	protected Bitmap roundPipeBitmap;
	protected Bitmap shadowRoundBitmap;
	protected Bitmap shadowStraightBitmap;

	private Bitmap clockIcon;
	private Bitmap livesIcon;
	private Bitmap pointsIcon;
	private Bitmap levelsIcon;

	protected float hudTopY;
	protected float bottomBarY;
	protected float viewHeight;
	protected float viewWidth;
	protected float clockTextX;
	protected float clockTextY;
	protected float clockIconX;
	protected float clockIconY;
	protected float levelsTextX;
	protected float levelsTextY;
	protected float levelsIconX;
	protected float levelsIconY;
	protected float livesTextX;
	protected float livesTextY;
	protected float livesIconX;
	protected float livesIconY;

	protected float pointsTextX;
	protected float pointsTextY;
	protected float pointsIconX;
	protected float pointsIconY;

	protected float pauseButtonX;
	protected float pauseButtonY;

	protected AnimatedSprite redSprite;
	protected AnimatedSprite greenSprite;
	protected AnimatedSprite blueSprite;
	protected AnimatedSprite yellowSprite;
	protected AnimatedSprite purpleSprite;
	protected AnimatedSprite blackSprite;
	protected AnimatedSprite orangeSprite;

	protected Bitmap redPipeBitmap;
	protected Bitmap greenPipeBitmap;
	protected Bitmap bluePipeBitmap;
	protected Bitmap blackPipeBitmap;
	protected Bitmap orangePipeBitmap;
	protected Bitmap yellowPipeBitmap;
	protected Bitmap purplePipeBitmap;

	protected Bitmap redRoundBitmap;
	protected Bitmap greenRoundBitmap;
	protected Bitmap blueRoundBitmap;
	protected Bitmap blackRoundBitmap;
	protected Bitmap orangeRoundBitmap;
	protected Bitmap yellowRoundBitmap;
	protected Bitmap purpleRoundBitmap;

	protected Bitmap pauseBitmap;
	protected Bitmap playBitmap;

	protected Bitmap backgroundBitmap;
	protected Rect backgroundSrcRect;
	protected Rect backgroundDstRect;

	public CommonSurfaceView(Context context) {
		super(context);
		init(context);
	}

	public CommonSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CommonSurfaceView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * Shared by all three constructors so each gets the same state and the same surface callback.
	 */
	private void init(Context context) {
		this.context = context;
		// The thread is only created here; it is started later in surfaceChanged, once a size is
		// known.
		drawingThread = new DrawingThread(this);
		surfaceHolder = getHolder();
		vibrator = (Vibrator) context
				.getSystemService(Context.VIBRATOR_SERVICE);
		// A shake value of 2 gives 50 * 2 + 200 = 300, so the squared acceleration must exceed
		// 300, about 17.3 m/s² in magnitude.
		shakeThreshold = (50 * Prefs
				.getShakeValue(context)) + 200;
		pathElements = new Vector();
		touchCell = new int[2];
		hasPendingMove = false;
		isMoving = false;
		// No color is selected until isTouchingPathEnd or subclass touch code sets one.
		selectedColor = R.color.none;
		lastColorIndex = -1;
		// Runs inside the base constructor, so a subclass's own field initializers have not run
		// yet when its onSetup executes.
		onSetup();
		this.surfaceHolder.addCallback(new SurfaceHolder.Callback() {
			public void surfaceCreated(SurfaceHolder holder) {
			}

			public void surfaceChanged(SurfaceHolder holder, int format,
					int width, int height) {
				surfaceHeight = height;
				surfaceWidth = width;
				setupLayout(width, height);
				// A Java thread can be started only once; this guards repeated surfaceChanged
				// calls. A thread ended by surfaceDestroyed is replaced by a new one.
				if (drawingThread.getState() == Thread.State.TERMINATED) {
					drawingThread = new DrawingThread(CommonSurfaceView.this);
				}
				// Starting only a thread that is not alive lets repeated surfaceChanged calls
				// relayout without starting a running thread twice.
				if (!drawingThread.isAlive()) {
					drawingThread.setRunning(true);
					drawingThread.start();
				}
			}

			// Clears the running flag, then keeps retrying join and ignoring interrupts until the
			// drawing thread has fully stopped, so nothing draws onto a destroyed surface.
			public void surfaceDestroyed(SurfaceHolder holder) {
				boolean retry = true;
				drawingThread.setRunning(false);
				while (retry) {
					try {
						drawingThread.join();
						retry = false;
					} catch (InterruptedException e) {
					}
				}
			}
		});
	}

	/**
	 * Subclasses render one frame here, using the protected draw helpers below, which share paint
	 * and drawMatrix.
	 */
	public abstract void drawFrame(Canvas canvas);

	/**
	 * Builds all size-dependent state from the surface size. level must already be set, since
	 * rows, columns and difficulty are read here. This runs on every surfaceChanged and decodes
	 * every bitmap again.
	 */
	protected final void setupLayout(int width, int height) {
		paint = new Paint();
		paint.setColor(Color.LTGRAY);
		paint.setStrokeWidth(5);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.MITER);
		paint.setStrokeCap(Paint.Cap.SQUARE);
		// Text size scales with height, e.g. 800 px high gives 61 px text.
		paint.setTextSize(height / 13);
		// the board leaves room for the HUD bar at the bottom
		int boardHeight = height;
		if (hasHud())
			boardHeight = height - (int) (height * 0.125);
		// The smaller of the two per-cell sizes wins so the board fits both ways; e.g. height 800
		// with HUD gives boardHeight 700 and 7 rows give 100, width 480 over 6 columns gives 80,
		// so cellSize is 80.
		float sizeByRows = (float) boardHeight / level.rows;
		float sizeByColumns = (float) width / level.columns;
		cellSize = sizeByRows < sizeByColumns ? boardHeight / level.rows : width / level.columns;
		// Forces an even size, e.g. 75 becomes 76, so the half-size rotation pivot in
		// applyRotation stays on a whole pixel.
		if (cellSize % 2 == 1)
			cellSize++;
		// Centers the board horizontally using the view's current width; with 480 px and 6 columns
		// of 80 the offset is 0.
		boardOffsetX = (getWidth() - level.columns * cellSize) / 2;

		// Decoded at its natural size and stretched onto the whole surface through the two rects
		// when drawn.
		backgroundBitmap = BitmapFactory.decodeResource(getResources(),
				backgroundIds[level.difficulty]);
		backgroundSrcRect = new Rect(0, 0, backgroundBitmap.getWidth() - 1,
				backgroundBitmap.getHeight() - 1);
		backgroundDstRect = new Rect(0, 0, width - 1, height - 1);

		// One sprite per color, each built from its base and symbol images scaled to a square
		// cell; the trailing number is passed through to AnimatedSprite.init.
		redSprite = createSprite(context, Constants.PIPE_BASE_IDS[0],
				R.drawable.red_symbol, 4, cellSize);
		greenSprite = createSprite(context, Constants.PIPE_BASE_IDS[1],
				R.drawable.green_symbol, 5, cellSize);
		blueSprite = createSprite(context, Constants.PIPE_BASE_IDS[2],
				R.drawable.blue_symbol, 6, cellSize);
		yellowSprite = createSprite(context, Constants.PIPE_BASE_IDS[5],
				R.drawable.yellow_symbol, 7, cellSize);
		purpleSprite = createSprite(context, Constants.PIPE_BASE_IDS[6],
				R.drawable.purple_symbol, 8, cellSize);
		blackSprite = createSprite(context, Constants.PIPE_BASE_IDS[3],
				R.drawable.black_symbol, 9, cellSize);
		orangeSprite = createSprite(context, Constants.PIPE_BASE_IDS[4],
				R.drawable.orange_symbol, 10, cellSize);

		// Pipe images for each color, square at cellSize so applyRotation can pivot on
		// bluePipeBitmap's center for every color.
		redPipeBitmap = loadCellBitmap(Constants.PIPE_SPRITE_IDS[0]);
		greenPipeBitmap = loadCellBitmap(Constants.PIPE_SPRITE_IDS[1]);
		bluePipeBitmap = loadCellBitmap(Constants.PIPE_SPRITE_IDS[2]);
		blackPipeBitmap = loadCellBitmap(Constants.PIPE_SPRITE_IDS[3]);
		orangePipeBitmap = loadCellBitmap(Constants.PIPE_SPRITE_IDS[4]);
		yellowPipeBitmap = loadCellBitmap(Constants.PIPE_SPRITE_IDS[5]);
		purplePipeBitmap = loadCellBitmap(Constants.PIPE_SPRITE_IDS[6]);

		redRoundBitmap = loadCellBitmap(R.drawable.red_round);
		greenRoundBitmap = loadCellBitmap(R.drawable.green_round);
		blueRoundBitmap = loadCellBitmap(R.drawable.blue_round);
		blackRoundBitmap = loadCellBitmap(R.drawable.black_round);
		orangeRoundBitmap = loadCellBitmap(R.drawable.orange_round);
		yellowRoundBitmap = loadCellBitmap(R.drawable.yellow_round);
		purpleRoundBitmap = loadCellBitmap(R.drawable.purple_round);

		shadowRoundBitmap = loadCellBitmap(R.drawable.shadow_round);
		shadowStraightBitmap = loadCellBitmap(R.drawable.shadow_straight);

		// HUD icons are square at one fifteenth of the height, e.g. 53 px on an 800 px surface.
		clockIcon = loadScaledBitmap(context, R.drawable.clock, height / 15);
		livesIcon = loadScaledBitmap(context, R.drawable.lives, height / 15);
		pointsIcon = loadScaledBitmap(context, R.drawable.points, height / 15);
		levelsIcon = loadScaledBitmap(context, R.drawable.levels_to_go,
				height / 15);
		pauseBitmap = loadScaledBitmap(context, R.drawable.pause, height / 15);
		playBitmap = loadScaledBitmap(context, R.drawable.play, height / 15);

		// HUD layout; on an 800 px surface bottomBarY is 800 - 88 = 712.
		hudTopY = height - (height / 80);
		bottomBarY = height - (height / 9);
		viewHeight = height;
		viewWidth = width;
		paint.setTextSize(height / 13);
		livesIconX = 15;
		// Centers the 53 px icon in the 88 px bar: 712 + (88 - 53) / 2 = 729.5; text baselines sit
		// 3 px above the icon's bottom.
		livesIconY = bottomBarY + ((height - bottomBarY) - clockIcon.getHeight())
				/ 2;
		livesTextX = livesIconX + (int) (livesIcon.getWidth() * 1.2);
		livesTextY = livesIconY + clockIcon.getHeight() - 3;
		// The width is split into sixths: at 480 px levels start at 95, the clock at 175 and
		// points at 80 * 3.5 + 15 = 295.
		pointsIconX = (width / 6) * 3.5f + 15;
		pointsIconY = livesIconY;
		pointsTextX = pointsIconX + (int) (clockIcon.getWidth() * 1.2);
		pointsTextY = livesTextY;
		levelsIconX = width / 6 + 15;
		levelsIconY = livesIconY;
		levelsTextX = levelsIconX + (int) (levelsIcon.getWidth() * 1.2);
		levelsTextY = livesTextY;
		clockIconX = (width / 6) * 2 + 15;
		clockIconY = livesIconY;
		clockTextX = clockIconX + (int) (pointsIcon.getWidth() * 1.2);
		clockTextY = livesTextY;
		// Leaves three icon widths plus a 15 px margin from the right edge, e.g. 480 - 159 - 15 =
		// 306.
		pauseButtonX = width - (pauseBitmap.getWidth() * 3) - 15;
		pauseButtonY = livesIconY;
		// -1 marks a timer not yet started, which becomes 2^difficulty minutes, e.g. 8:00 when
		// difficulty is 3. Any other value, including the field default 0, is kept, so a surface
		// change does not reset a running clock.
		timerMinutes = timerMinutes != -1 ? timerMinutes : (int) Math.pow(2,
				level.difficulty);
		timerSeconds = timerSeconds != -1 ? timerSeconds : 0;

	}

	private void updateLayout(int width, int height) {
		hudTopY = height - (height / 80);
		bottomBarY = height - (height / 9);
		viewHeight = height;
		viewWidth = width;
		paint.setTextSize(height / 13);
		livesIconX = 15;
		livesIconY = bottomBarY + ((height - bottomBarY) - clockIcon.getHeight())
				/ 2;
		livesTextX = livesIconX + (int) (livesIcon.getWidth() * 1.2);
		livesTextY = livesIconY + clockIcon.getHeight() - 3;
		pointsIconX = (width / 6) * 3.5f + 15;
		pointsIconY = livesIconY;
		pointsTextX = pointsIconX + (int) (clockIcon.getWidth() * 1.2);
		pointsTextY = livesTextY;
		levelsIconX = width / 6 + 15;
		levelsIconY = livesIconY;
		levelsTextX = levelsIconX + (int) (levelsIcon.getWidth() * 1.2);
		levelsTextY = livesTextY;
		clockIconX = (width / 6) * 2 + 15;
		clockIconY = livesIconY;
		clockTextX = clockIconX + (int) (pointsIcon.getWidth() * 1.2);
		clockTextY = livesTextY;
		pauseButtonX = width - (pauseBitmap.getWidth() * 3) - 15;
		pauseButtonY = livesIconY;
		timerMinutes = timerMinutes != -1 ? timerMinutes : (int) Math.pow(2,
				level.difficulty);
		timerSeconds = timerSeconds != -1 ? timerSeconds : 0;
	}

	private void computeCellSize(int width, int height) {
		paint = new Paint();
		paint.setColor(Color.LTGRAY);
		paint.setStrokeWidth(5);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.MITER);
		paint.setStrokeCap(Paint.Cap.SQUARE);
		paint.setTextSize(width / 13);
		if (hasHud())
			width -= (int) (width * 0.125);
		float sizeByRows = (float) width / level.rows;
		float sizeByColumns = (float) height / level.columns;
		cellSize = sizeByRows < sizeByColumns ? width / level.rows : height / level.columns;
		if (cellSize % 2 == 1)
			cellSize++;
		boardOffsetX = (getWidth() - level.columns * cellSize) / 2;
	}

	/**
	 * Both images are decoded and scaled to a cellSize square before the sprite is initialised
	 * with them.
	 */
	private static AnimatedSprite createSprite(Context context,
			int spritesBitmapId, int elementSymbolBitmapId, int range,
			int cellSize) {
		AnimatedSprite newSprite = new AnimatedSprite();
		Bitmap baseBitmap = loadScaledBitmap(context, spritesBitmapId, cellSize);
		Bitmap symbolBitmap = loadScaledBitmap(context, elementSymbolBitmapId,
				cellSize);
		newSprite.init(context, baseBitmap, cellSize, cellSize, range,
				symbolBitmap);
		return newSprite;
	}

	private Bitmap loadCellBitmap(int id) {
		return loadScaledBitmap(context, id, cellSize);
	}

	/**
	 * Stretches the decoded resource to a size-by-size square with filtering, so the source aspect
	 * ratio is not kept.
	 */
	public static Bitmap loadScaledBitmap(Context context, int id, int size) {
		return Bitmap.createScaledBitmap(
				BitmapFactory.decodeResource(context.getResources(), id), size,
				size, true);
	}

	private void setLevel(Level level) {
		this.level = level;
	}

	/**
	 * Draws path pieces at their board positions; the shadow flag selects the offset shadow image
	 * instead of the colored pipe.
	 */
	protected final void drawElements(Vector elements, Canvas canvas,
			boolean shadow) {
		int i = 0;
		if (shadow) {
			// Index 0 is never drawn, so the first element of the vector produces no piece.
			for (Object element1 : elements) {
				Element element = (Element) element1;
				if (i != 0)
					drawPipeCell(((int) boardOffsetX)
							+ (element.column * cellSize), element.row
							* cellSize, element.type, element.direction,
							canvas, true);
				i++;
			}
		} else {
			for (Object element1 : elements) {
				Element element = (Element) element1;
				if (i != 0)
					drawPipeCell(((int) boardOffsetX)
							+ (element.column * cellSize), element.row
							* cellSize, element.type, element.direction,
							canvas, false);
				i++;
			}
		}
	}

	/**
	 * Draws every nonzero cell of the grid; 0 marks an empty cell, and the column count is read
	 * from row 0, so the arrays must be rectangular and non-empty.
	 */
	protected final void drawGrid(int[][] pipeTypes, int pipeRotations[][],
			Canvas canvas, boolean shadow) {
		if (shadow) {
			for (int row = 0; row < pipeTypes.length; row++) {
				for (int column = 0; column < pipeTypes[0].length; column++) {
					if (pipeTypes[row][column] != 0) {
						int x = (int) boardOffsetX + (column * cellSize);
						int y = row * cellSize;
						drawPipeCell(x, y, pipeTypes[row][column],
								pipeRotations[row][column], canvas, true);
					}
				}
			}
		} else {
			for (int row = 0; row < pipeTypes.length; row++) {
				for (int column = 0; column < pipeTypes[0].length; column++) {
					if (pipeTypes[row][column] != 0) {
						int x = (int) boardOffsetX + (column * cellSize);
						int y = row * cellSize;
						drawPipeCell(x, y, pipeTypes[row][column],
								pipeRotations[row][column], canvas, false);
					}
				}
			}
		}
	}

	/**
	 * Picks the color's bitmaps, rotates them by direction and places them at pixel position x, y;
	 * callers pass positions already offset by boardOffsetX.
	 */
	private void drawPipeCell(int x, int y, int type, int direction,
			Canvas canvas, boolean shadow) {
		// Cells right of the board or below its last row, and cells with no direction, are
		// skipped.
		if ((x > (level.columns * cellSize + boardOffsetX)
				|| y > (level.rows - 1) * cellSize) || direction == Element.NONE)
			return;
		drawMatrix.reset();
		// An unmatched type leaves pipeBitmap and roundPipeBitmap as the previous call set them.
		switch (type) {
		case R.color.black:
			pipeBitmap = blackPipeBitmap;
			roundPipeBitmap = blackRoundBitmap;
			break;
		case R.color.blue:
			pipeBitmap = bluePipeBitmap;
			roundPipeBitmap = blueRoundBitmap;
			break;
		case R.color.green:
			pipeBitmap = greenPipeBitmap;
			roundPipeBitmap = greenRoundBitmap;
			break;
		case R.color.orange:
			pipeBitmap = orangePipeBitmap;
			roundPipeBitmap = orangeRoundBitmap;
			break;
		case R.color.purple:
			pipeBitmap = purplePipeBitmap;
			roundPipeBitmap = purpleRoundBitmap;
			break;
		case R.color.red:
			pipeBitmap = redPipeBitmap;
			roundPipeBitmap = redRoundBitmap;
			break;
		case R.color.yellow:
			pipeBitmap = yellowPipeBitmap;
			roundPipeBitmap = yellowRoundBitmap;
			break;
		default:
			break;
		}
		// Rotation is set first around the bitmap's center, and translations are appended after
		// it, so the piece turns in place before being moved to its cell.
		boolean drawRound = applyRotation(direction);
		// shadows are drawn slightly offset; the pipe itself is moved back
		drawMatrix.postTranslate(bluePipeBitmap.getWidth() / 15 + x,
				bluePipeBitmap.getWidth() / 15 + y);
		if (drawRound) {
			if (shadow)
				canvas.drawBitmap(shadowRoundBitmap, drawMatrix, paint);
			else {
				// Undoes the shadow shift, e.g. 80 / 15 = 5 px, so the colored piece lands exactly
				// on its cell while its shadow sits 5 px right and down.
				drawMatrix.postTranslate(
						-bluePipeBitmap.getWidth() / 15,
						-bluePipeBitmap.getWidth() / 15);

				canvas.drawBitmap(roundPipeBitmap, drawMatrix, paint);
			}
		} else {
			if (shadow)
				canvas.drawBitmap(shadowStraightBitmap, drawMatrix, paint);
			else {
				drawMatrix.postTranslate(
						-bluePipeBitmap.getWidth() / 15,
						-bluePipeBitmap.getWidth() / 15);

				canvas.drawBitmap(pipeBitmap, drawMatrix, paint);
			}
		}
	}

	/**
	 * Draws columns + 1 vertical and rows + 1 horizontal lines so the outer border is included,
	 * then restores the paint's earlier color.
	 */
	protected final void drawGridLines(Canvas canvas, int rows, int columns) {
		int prevColor = paint.getColor();
		paint.setColor(Color.WHITE);
		for (int column = 0; column <= columns; column++) {
			canvas.drawLine(boardOffsetX + (column * cellSize), 0, boardOffsetX
					+ (column * cellSize), rows * cellSize, paint);
		}
		for (int row = 0; row <= rows; row++) {
			canvas.drawLine(0 + boardOffsetX, row * cellSize, columns
					* cellSize + boardOffsetX, row * cellSize, paint);
		}
		paint.setColor(prevColor);
	}

	/**
	 * Draws each element through the shared sprite of its color at the element's cell position.
	 */
	protected final void drawElementArray(Element[] elements, Canvas canvas,
			boolean shadow) {
		if (shadow) {
			for (Element element : elements) {
				drawSprite(((int) boardOffsetX) + (element.column * cellSize),
						element.row * cellSize, element.type, canvas, true);
			}
		} else {
			for (Element element : elements) {
				drawSprite(((int) boardOffsetX) + (element.column * cellSize),
						element.row * cellSize, element.type, canvas, false);
			}
		}
	}

	/**
	 * Sprites are shared per color, so the offset is set immediately before each draw; an unknown
	 * type draws nothing.
	 */
	private void drawSprite(int x, int y, int type, Canvas canvas,
			boolean shadow) {
		switch (type) {
		case R.color.black:
			blackSprite.offsetX = x;
			blackSprite.offsetY = y;
			blackSprite.draw(canvas, shadow);
			break;
		case R.color.blue:
			blueSprite.offsetX = x;
			blueSprite.offsetY = y;
			blueSprite.draw(canvas, shadow);
			break;
		case R.color.green:
			greenSprite.offsetX = x;
			greenSprite.offsetY = y;
			greenSprite.draw(canvas, shadow);
			break;
		case R.color.orange:
			orangeSprite.offsetX = x;
			orangeSprite.offsetY = y;
			orangeSprite.draw(canvas, shadow);
			break;
		case R.color.purple:
			purpleSprite.offsetX = x;
			purpleSprite.offsetY = y;
			purpleSprite.draw(canvas, shadow);
			break;
		case R.color.red:
			redSprite.offsetX = x;
			redSprite.offsetY = y;
			redSprite.draw(canvas, shadow);
			break;
		case R.color.yellow:
			yellowSprite.offsetX = x;
			yellowSprite.offsetY = y;
			yellowSprite.draw(canvas, shadow);
			break;
		default:
			break;
		}
	}

	/**
	 * Advances all seven sprites by the same elapsed time; the sprites must already exist, which
	 * holds only after setupLayout and before release.
	 */
	protected final void updateSprites(long elapsed) {
		redSprite.update(elapsed);
		greenSprite.update(elapsed);
		blackSprite.update(elapsed);
		blueSprite.update(elapsed);
		yellowSprite.update(elapsed);
		purpleSprite.update(elapsed);
		orangeSprite.update(elapsed);
	}

	/**
	 * Maps a touch point to a cell and returns the type of the element on it, or R.color.none when
	 * the cell holds no element.
	 */
	protected final int getColorAt(float posX, float posY) {
		if (cellSize == 0) {
			// A zero cellSize means setupLayout has not run; this branch casts context to
			// TutorialActivity, so it requires the view to be hosted by one.
			AboutActivity.restartTutorial((TutorialActivity) context);
			return R.color.none;
		} else {
			// With cellSize 80 and offset 0, a touch at (170, 250) maps to row 3, column 2; points
			// outside the board are clamped to the nearest edge cell.
			int row = (int) posY / cellSize;
			int col = (int) (posX - boardOffsetX) / cellSize;
			if (row >= level.rows)
				row = level.rows - 1;
			if (col >= level.columns)
				col = level.columns - 1;
			if (row < 0)
				row = 0;
			if (col < 0)
				col = 0;
			if (row > level.rows || col > level.columns) {
				return R.color.none;
			} else {
				// Returns the first matching element, so if two elements share a cell the earlier
				// one in level.elements wins.
				for (Element element : level.elements) {
					if (row == element.row && col == element.column) {
						return element.type;
					}
				}
			}
		}
		return R.color.none;
	}

	/**
	 * Empties every cell of the given color and marks that color unsolved; the rotation grid is
	 * left as it is.
	 */
	protected final void removeColor(int[][] pipeTypes, int color) {
		for (int row = 0; row < pipeTypes.length; row++) {
			for (int column = 0; column < pipeTypes[0].length; column++) {
				if (pipeTypes[row][column] == color) {
					pipeTypes[row][column] = 0;
				}
			}
		}
		level.setColorSolved(color, false);
	}

	/**
	 * Needs a nonzero cellSize from setupLayout, since it divides by it; returns true only when
	 * the touched cell is the path's last element.
	 */
	protected final boolean isTouchingPathEnd(float posX, float posY) {
		int row = (int) posY / cellSize;
		int col = (int) (posX - boardOffsetX) / cellSize;
		if (row >= level.rows)
			row = level.rows - 1;
		if (col >= level.columns)
			col = level.columns - 1;
		if (row < 0)
			row = 0;
		if (col < 0)
			col = 0;
		if (row > level.rows || col > level.columns)
			return false;
		if (pathElements.size() > 0) {
			Element tip = (Element) pathElements.lastElement();
			if (row == tip.row && col == tip.column) {
				// Side effect: a hit also makes the tip's color the selected one.
				selectedColor = tip.type;
				return true;
			}
		}
		return false;
	}

	/**
	 * Tries to extend a path into an empty cell next to a matching element, e.g. red elements at
	 * (2,2) and (0,0), stepping from (1,1) into (1,2), appends (1,2) then (2,2) and returns true,
	 * while (0,0) is two cells away and ignored.
	 */
	protected final boolean tryConnect(int color, int row, int column,
			int previousRow, int previousColumn) {
		if (level.pipeTypes[row][column] != 0) {
			return false;
		}
		boolean connected = false;
		// If another color's element is on the cell, this returns false and takes back any pairs
		// already appended earlier in this loop.
		int pathSize = pathElements.size();
		for (final Element element : level.elements) {
			if (element.type == color) {
				int columnDistance = Math.abs(element.column - column);
				int rowDistance = Math.abs(element.row - row);
				// Only orthogonal neighbours count, and an element on the cell just left is
				// skipped, so stepping off a starting element does not count as reaching it.
				if (columnDistance + rowDistance == 1
						&& (element.column != previousColumn || element.row != previousRow)) {
					pathElements.add(new Element(row, column, color, Element.NONE));
					pathElements.add(new Element(element.row, element.column,
							color, Element.NONE));
					connected = true;
				}
			} else {
				// the cell is taken by an element of another color
				if (element.column == column && element.row == row) {
					pathElements.setSize(pathSize);
					return false;
				}
			}
		}
		return connected;
	}

	/**
	 * Each consecutive pair must differ by one row or one column but not both; a repeated cell
	 * passes, and an empty or single-element vector is contiguous.
	 */
	protected static boolean isContiguous(Vector elements) {
		boolean contiguous = true;
		int columnDiff;
		int rowDiff;
		for (int index = 1; index < elements.size(); index++) {
			columnDiff = Math.abs(((Element) elements.get(index)).column
					- ((Element) elements.get(index - 1)).column);
			rowDiff = Math.abs(((Element) elements.get(index)).row
					- ((Element) elements.get(index - 1)).row);
			if (columnDiff > 1 || rowDiff > 1) {
				contiguous = false;
				break;
			}
			if (columnDiff == 1 && rowDiff == 1) {
				contiguous = false;
				break;
			}
		}
		return contiguous;
	}

	/**
	 * Derives each piece's shape first, because the interior cells are written with the direction
	 * that computeConnections sets.
	 */
	protected final void commitPath(Vector pathElements, int selectedColor) {
		computeConnections(pathElements);
		int index = 0;
		for (Object pathElement : pathElements) {
			final Element element = (Element) pathElement;
			// The first and last entries are the endpoint elements, so only their rotation is set
			// to -1, and an out-of-range index there is ignored.
			if (index == 0 || index == pathElements.size() - 1) {
				try {
					level.pipeRotations[element.row][element.column] = -1;
				} catch (Exception e) {
				}
			} else {
				level.pipeTypes[element.row][element.column] = element.type;
				level.pipeRotations[element.row][element.column] = element.direction;
			}
			index++;
		}
		// The color is marked solved even when the path has no interior cells.
		level.setColorSolved(selectedColor, true);
	}

	// works out each path element's pipe shape from its neighbours
	protected static void computeConnections(Vector pathElements) {
		int index = 0;
		for (Object pathElement : pathElements) {
			Element element = (Element) pathElement;
			element.direction = Element.NONE;
			if (index == 0) {

			} else if (element.row != ((Element) pathElements.get(index - 1)).row
					|| element.column != ((Element) pathElements.get(index - 1)).column) {
				int rowDiff = element.row
						- ((Element) pathElements.get(index - 1)).row;
				int columnDiff = element.column
						- ((Element) pathElements.get(index - 1)).column;
				// Example path (2,1), (3,1), (3,2): at index 1 rowDiff is 1, the next column is 2,
				// test is -1, so the piece gets code 3; the last entry moves sideways with no
				// successor and keeps 1.
				if (rowDiff > 0) {
					// Vertical step: 0 is a straight piece, and a turn toward a higher column
					// gives 3, toward a lower one 2.
					element.direction = 0;
					if (index + 1 < pathElements.size()) {
						int test = element.column
								- ((Element) pathElements.get(index + 1)).column;
						if (test < 0)
							element.direction = 3;
						else if (test > 0)
							element.direction = 2;
					}
				} else if (rowDiff < 0) {
					// Upward step: turning toward a higher column gives 5, toward a lower one 4.
					element.direction = 0;
					if (index + 1 < pathElements.size()) {
						int test = element.column
								- ((Element) pathElements.get(index + 1)).column;
						if (test < 0)
							element.direction = 5;
						else if (test > 0)
							element.direction = 4;
					}
				} else {
					// Horizontal step: 1 is a straight piece; the turn codes depend on both the
					// step's direction and which row comes next.
					element.direction = 1;
					if (columnDiff > 0) {
						if (index + 1 < pathElements.size()) {
							int test = element.row
									- ((Element) pathElements.get(index + 1)).row;
							if (test < 0)
								element.direction = 4;
							else if (test > 0)
								element.direction = 2;
						}
					} else if (columnDiff < 0) {
						if (index + 1 < pathElements.size()) {
							int test = element.row
									- ((Element) pathElements.get(index + 1)).row;
							if (test < 0)
								element.direction = 5;
							else if (test > 0)
								element.direction = 3;
						}
					}
				}
			} else {
				// a repeated cell keeps -1; the index still advances, so it stays the position
			}
			index++;
		}
	}

	/**
	 * Registers this view for accelerometer events at the UI rate; onSensorChanged then runs for
	 * each reading.
	 */
	public final void startSensors() {
		sensorManager = (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);
		sensorManager.registerListener(this, sensorManager
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_UI);
	}

	/**
	 * Requires startSensors to have run first, since sensorManager is set only there.
	 */
	public final void stopSensors() {
		sensorManager.unregisterListener(this);
	}

	/**
	 * Toggles the thread's drawing flag only; the thread's running state is left unchanged.
	 */
	public final void pauseDrawing() {
		drawingThread.setDrawing(false);
	}

	public final void resumeDrawing() {
		drawingThread.setDrawing(true);
	}

	/**
	 * Hook run from the constructor before any surface or layout exists.
	 */
	public void onSetup() {
	}

	/**
	 * Returning true reserves 12.5% of the height for the HUD, e.g. 100 px of 800.
	 */
	public boolean hasHud() {
		return true;
	}

	public void onLevelLoaded() {
	}

	/**
	 * Clears all seven colors from the grid and marks each unsolved, then drops the current path
	 * and movement flags.
	 */
	public final void resetBoard() {
		removeColor(level.pipeTypes, R.color.blue);
		removeColor(level.pipeTypes, R.color.yellow);
		removeColor(level.pipeTypes, R.color.purple);
		removeColor(level.pipeTypes, R.color.red);
		removeColor(level.pipeTypes, R.color.green);
		removeColor(level.pipeTypes, R.color.black);
		removeColor(level.pipeTypes, R.color.orange);
		pathElements.clear();
		hasPendingMove = false;
		isMoving = false;
	}

	/**
	 * Stops the thread's loop without joining it, then recycles the bitmaps; drawing any recycled
	 * bitmap afterwards throws, and the nulled sprites must be rebuilt by setupLayout before
	 * updateSprites runs.
	 */
	public final void release() {
		drawingThread.setRunning(false);
		redPipeBitmap.recycle();
		greenPipeBitmap.recycle();
		bluePipeBitmap.recycle();
		blackPipeBitmap.recycle();
		orangePipeBitmap.recycle();
		yellowPipeBitmap.recycle();
		purplePipeBitmap.recycle();
		clockIcon.recycle();
		livesIcon.recycle();
		pointsIcon.recycle();
		pauseBitmap.recycle();
		playBitmap.recycle();
		backgroundBitmap.recycle();
		redSprite = null;
		greenSprite = null;
		blueSprite = null;
		yellowSprite = null;
		purpleSprite = null;
		blackSprite = null;
		orangeSprite = null;
		redRoundBitmap.recycle();
		greenRoundBitmap.recycle();
		blueRoundBitmap.recycle();
		blackRoundBitmap.recycle();
		orangeRoundBitmap.recycle();
		yellowRoundBitmap.recycle();
		purpleRoundBitmap.recycle();
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (Prefs.isShakeEnabled(context))
			if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
				// a strong shake clears all placed pipes
				double acceleration = (double) (event.values[0] * event.values[0])
						+ (event.values[1] * event.values[1])
						+ (event.values[2] * event.values[2]);
				// At rest gravity alone gives about 9.81² ≈ 96, well under the 200 minimum
				// threshold; each reading above it clears again, so a long shake repeats the clear
				// and vibration.
				boolean isStrong = acceleration > shakeThreshold;
				if (isStrong) {
					removeColor(level.pipeTypes, R.color.blue);
					removeColor(level.pipeTypes, R.color.yellow);
					removeColor(level.pipeTypes, R.color.purple);
					removeColor(level.pipeTypes, R.color.red);
					removeColor(level.pipeTypes, R.color.green);
					removeColor(level.pipeTypes, R.color.black);
					removeColor(level.pipeTypes, R.color.orange);
					// The -1 repeat index plays the pattern once.
					vibrator.vibrate(vibrateShakePattern, -1);
				}
			}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	/**
	 * Sets the full countdown, 2 to the power of difficulty minutes, e.g. 4:00 at difficulty 2.
	 */
	private void resetTimer() {
		timerMinutes = (int) Math.pow(2, level.difficulty);
		timerSeconds = 0;
	}

	/**
	 * Pads each part to two digits, e.g. 8 minutes 5 seconds gives 08:05; 100 or more minutes
	 * print three digits.
	 */
	private String formatTime() {
		return (timerMinutes < 10 ? "0" + timerMinutes : "" + timerMinutes)
				+ ":"
				+ (timerSeconds < 10 ? "0" + timerSeconds : "" + timerSeconds);
	}

	/**
	 * Draws a black copy 2 px down and right as a shadow, then the real text on top; paint is left
	 * in stroke style and white for the next helper.
	 */
	protected final void drawTimer(Canvas canvas) {
		canvas.drawBitmap(clockIcon, clockIconX, clockIconY, paint);
		paint.setStrokeWidth(1);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setColor(Color.BLACK);
		canvas.drawText(formatTime(), clockTextX + 2, clockTextY + 2, paint);
		// Under 30 seconds with no minutes left, the time turns light red.
		if (timerMinutes == 0 && timerSeconds < 30)
			paint.setColor(0xFFFF9F9F);
		else
			paint.setColor(Color.WHITE);
		canvas.drawText(formatTime(), clockTextX, clockTextY, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.WHITE);
	}

	/**
	 * Same shadow-then-text drawing as drawTimer, with the icon drawn between the two text passes.
	 */
	protected final void drawLives(Canvas canvas) {
		paint.setStrokeWidth(1);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setColor(Color.BLACK);
		canvas.drawText("" + lives, livesTextX + 2, livesTextY + 2, paint);
		paint.setColor(Color.WHITE);
		canvas.drawBitmap(livesIcon, livesIconX, livesIconY, paint);
		canvas.drawText("" + lives, livesTextX, livesTextY, paint);
		paint.setStyle(Paint.Style.STROKE);
	}

	protected final void drawPoints(Canvas canvas) {
		paint.setStrokeWidth(1);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setColor(Color.BLACK);
		canvas.drawText("" + points, pointsTextX + 2, pointsTextY + 2, paint);
		paint.setColor(Color.WHITE);
		canvas.drawBitmap(pointsIcon, pointsIconX, pointsIconY, paint);
		canvas.drawText("" + points, pointsTextX, pointsTextY, paint);
		paint.setStyle(Paint.Style.STROKE);
	}

	/**
	 * If drawing throws, the pause image is decoded again at its natural, unscaled size and drawn.
	 */
	protected void drawPauseButton(Canvas canvas) {
		try {
			canvas.drawBitmap(pauseBitmap, pauseButtonX, pauseButtonY, paint);
		} catch (RuntimeException e) {
			pauseBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.pause);
			canvas.drawBitmap(pauseBitmap, pauseButtonX, pauseButtonY, paint);
		}
	}

	protected final void drawLevelsToGo(Canvas canvas) {
		paint.setStrokeWidth(1);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setColor(Color.BLACK);
		canvas.drawText("" + levelsToGo, levelsTextX + 2, levelsTextY + 2,
				paint);
		paint.setColor(Color.WHITE);
		canvas.drawBitmap(levelsIcon, levelsIconX, levelsIconY, paint);
		canvas.drawText("" + levelsToGo, levelsTextX, levelsTextY, paint);
		paint.setStyle(Paint.Style.STROKE);
	}

	// sets up the matrix rotation for a direction; true means a round (corner) piece
	public boolean applyRotation(int spriteDirection) {
		boolean round = false;
		// A code without its own case, including 1, keeps the matrix as drawPipeCell reset it and
		// draws a straight, unrotated piece.
		switch (spriteDirection) {
		case ROTATION_NONE:
			drawMatrix.setRotate(90, bluePipeBitmap.getWidth() / 2,
					bluePipeBitmap.getHeight() / 2);
			break;
		case ROTATION_HALF:
			round = true;
			break;
		case ROTATION_THREE_QUARTER:
			drawMatrix.setRotate(90, bluePipeBitmap.getWidth() / 2,
					bluePipeBitmap.getHeight() / 2);
			round = true;
			break;
		case 4:
			drawMatrix.setRotate(270, bluePipeBitmap.getWidth() / 2,
					bluePipeBitmap.getHeight() / 2);
			round = true;
			break;
		case 5:
			drawMatrix.setRotate(180, bluePipeBitmap.getWidth() / 2,
					bluePipeBitmap.getHeight() / 2);
			round = true;
			break;
		default:
			break;
		}
		return round;
	}
}
