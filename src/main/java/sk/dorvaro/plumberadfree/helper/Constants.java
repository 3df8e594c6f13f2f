/*
 * Holds the shared int codes, preference and extra key strings, file names and per-colour pipe
 * drawable tables used across the app. The two drawable tables share one colour order, so a single
 * colour index selects both the sprite and the base of that colour.
 */
package sk.dorvaro.plumberadfree.helper;

import sk.dorvaro.plumber.zh.R;

/**
 * Global constants
 */
public final class Constants {

    /**
     * Four mode codes, 0 to 3.
     */
    public final static int MODE_ZERO = 0;

    public final static int MODE_ONE = 1;

    public final static int MODE_TWO = 2;

    public final static int MODE_THREE = 3;

    /**
     * Used as the log tag by DB; PREFS_NAME below holds the same text.
     */
    public final static String PACKAGE_TAG = "plumberadfree";

    public final static String STORY_PREFIX = "story_";

    public final static String DIFFICULTY_KEY = "diff";

    public final static String LEVEL_KEY = "level";

    public final static String SCORE_KEY = "score";

    public final static String LEVEL_STATE_KEY = "levelState";

    public final static String MINUTES_KEY = "minutes";

    public final static String SECONDS_KEY = "seconds";

    public final static String LIVES_KEY = "lives";

    public final static String GAME_OVER_KEY = "gameOver";

    public final static String ACTUAL_LEVEL_KEY = "actualLevel";

    public final static String GAME_TYPE_KEY = "gameType";

    public final static String GENERATED_LEVELS_KEY = "generatedLevels";

    public final static String BUTTON_PRESSED_KEY = "buttonPressed";

    public final static String VERSION_KEY = "version";

    public final static String TRAINING_KEY = "training";
    /**
     * Begins with a dot, the usual marker of a hidden name on Unix-like file systems.
     */
    public final static String DATA_DIR_SUFFIX = ".plumberreloaded";

    public final static String API_KEY = "YOUR_API_KEY";

    /**
     * Six item codes, 0 to 5.
     */
    public final static int ITEM_ZERO = 0;

    public final static int ITEM_ONE = 1;

    public final static int ITEM_TWO = 2;

    public final static int ITEM_THREE = 3;

    public final static int ITEM_FOUR = 4;

    public final static int ITEM_FIVE = 5;

    /**
     * Same value as PACKAGE_TAG, so preferences are stored under the same text that is used for
     * logging.
     */
    public final static String PREFS_NAME = "plumberadfree";

    public final static String SCORES_PREFS_FILE = "scores210";

    public final static String PLAYER_KEY = "player";
    public static final String GAME_TYPE_EXTRA = "gametype";
    /**
     * Same text as SCORE_KEY, so the extra and the stored key cannot be told apart by their value
     * alone.
     */
    public static final String SCORE_EXTRA = "score";
    public static final String SEND_ACTION = "send";
    public static final String WHEN_KEY = "whena";
    public static final String SCORE_ADDED_ACTION = "score.added";
    /**
     * Seven state codes, 0 to 6.
     */
    public final static int STATE_ZERO = 0;

    public final static int STATE_ONE = 1;

    public final static int STATE_TWO = 2;

    public final static int STATE_THREE = 3;

    public final static int STATE_FOUR = 4;

    public final static int STATE_FIVE = 5;

    public final static int STATE_SIX = 6;

    /**
     * The two request codes differ so that an activity result can be matched to the screen that
     * was started.
     */
    public final static int REQUEST_CODE_PLAY = 202;
    public final static int REQUEST_CODE_SCORES = 201;

    /** Sprite drawables, one per colour. */
    public static final int[] PIPE_SPRITE_IDS = new int[]{
            R.drawable.red_s,
            R.drawable.green_s,
            R.drawable.blue_s,
            R.drawable.black_s,
            R.drawable.orange_s,
            R.drawable.yellow_s,
            R.drawable.purple_s
    };

    /** Base drawables, one per colour. */
    public static final int[] PIPE_BASE_IDS = new int[]{
            R.drawable.red_base,
            R.drawable.green_base,
            R.drawable.blue_base,
            R.drawable.black_base,
            R.drawable.orange_base,
            R.drawable.yellow_base,
            R.drawable.purple_base
    };

    /**
     * Both aliases point at the same array objects, so changing an element through either name
     * changes the other as well.
     */
    public static final int[] PIPE_SPRITE_IDS_ALIAS = PIPE_SPRITE_IDS;
    public static final int[] PIPE_BASE_IDS_ALIAS = PIPE_BASE_IDS;

}
