/*
 * Runs one play session on top of a GameSurfaceView. onStart either builds a fresh list of level
 * ids or rebuilds the list, score, timer and lives from SharedPreferences, then loads the current
 * Level into the view. Fresh lists are random distinct picks, or a consecutive range in story
 * mode. The public callbacks onTick, onWin, onLifeLost and onGameOver run the countdown and fill
 * an in-layout dialog overlay, whose buttons move on through navigateLevel. State is shared
 * through view fields (level, timerMinutes, timerSeconds, lives, points) and one preferences file
 * whose keys get a "story_" prefix in story mode, so story and other saves stay apart. onStop
 * saves with saveState and finishes, and the GameResume path reads those keys back.
 */
package sk.dorvaro.plumberadfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;
import java.util.Vector;

import sk.dorvaro.plumber.zh.R;
import sk.dorvaro.plumberadfree.helper.Alerts;
import sk.dorvaro.plumberadfree.helper.DB;
import sk.dorvaro.plumberadfree.helper.Prefs;
import sk.dorvaro.plumberadfree.helper.ads.AdClosedListener;
import sk.dorvaro.plumberadfree.helper.ads.InterstitialManager;
import sk.dorvaro.plumberadfree.helper.level.Level;
import sk.dorvaro.plumberadfree.helper.level.LevelManager;
import sk.dorvaro.plumberadfree.helper.level.LevelStat;
import sk.dorvaro.plumberadfree.sound.SoundManager;
import sk.dorvaro.plumberadfree.view.surfaceview.GameSurfaceView;

public class GameActivity extends Activity implements AdClosedListener
{
    /**
     * Static, so it outlives an instance; it is also saved and restored under the "training" key.
     * While true, onTick does not count down, and neither applyScore nor the final lives bonus
     * adds anything.
     */
    static boolean training;

    /**
     * Name of the preferences file that holds the saved session and the score.added marker.
     */
    public static final String prefsName = "skhalmiconnectoo";
    /**
     * Sound ids handed straight to SoundManager.playSound through playSound.
     */
    public final static int soundClick = 1;
    public final static int soundStart = 2;
    public final static int soundGameOver = 3;
    public final static int soundWin = 4;
    public final static int soundLostLife = 5;

    /**
     * Values of the "type" intent extra, kept in gameType and saved under the "gameType" key.
     */
    public final static int easyType = 1;
    public final static int mediumType = 2;
    public final static int hardType = 3;
    public final static int trainingType = 5;
    public final static int storyType = 6;

    /**
     * Current mode. It selects the "story_" key prefix, which dialogs are shown and which scoring
     * rules apply.
     */
    int gameType;

    public final int getGameType()
    {
        return gameType;
    }

    /**
     * One Notification shared by every instance and used only to vibrate. Callers swap in a longer
     * pattern, notify, then put shortVibration back so the under-30-seconds warning in onTick
     * keeps the short buzz.
     */
    private static Notification notification;
    /**
     * Android vibration patterns start with a delay in milliseconds, then alternate on and off
     * times. shortVibration waits 10 ms and buzzes 50 ms; winVibration gives buzzes of 200, 100
     * and 50 ms.
     */
    private static final long[] shortVibration = {10, 50};
    private static final long[] alarmVibration = {10, 200};
    private static final long[] winVibration = {10, 200, 10, 100, 10, 50};

    /**
     * Set when the clock reached 0:00 and a life was spent instead of ending the game. While set,
     * onTick changes nothing; the lost-life buttons and navigateLevel clear it.
     */
    public boolean extraTimeUsed;
    /**
     * Running total of time bonuses from applyScore plus the final lives bonus; story mode resets
     * it to 0 after each level.
     */
    int score = 0;
    /**
     * Set only by navigateLevel when the last level of the last difficulty is passed; onGameOver
     * uses it to pick the winning title.
     */
    boolean won;
    /**
     * When set, saveState stores diff -1 instead of the level's difficulty.
     */
    public boolean gameOver;
    /**
     * True while the win dialog is up, which stops onTick from counting down.
     */
    boolean finished;
    /**
     * Ids of the levels to play at the current difficulty, in order; levelIndex points into this
     * array.
     */
    Integer[] levelIds;
    int levelIndex;

    /**
     * Time of the last counted second in onTick. Resetting it to 0 lets the first call whose now
     * is above 1000 count at once.
     */
    private long lastTickTime;
    InterstitialManager adManager;
    LevelManager levelManager;
    GameSurfaceView gameView;
    private SoundManager soundManager;


    /**
     * Built once per process; only its vibrate pattern is ever changed.
     */
    static
    {
        notification = new Notification();
    }

    /**
     * Created on the thread that builds the activity, so the toasts and dialog below run there
     * even when ScoreSubmitter's thread or a notifyOutOfMemory caller sends the message. arg1
     * codes: 1 server replied "0", 0 the request threw, 2 any other reply, 5 out of memory.
     */
    Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.arg1)
            {
                case 1:
                    Toast.makeText(GameActivity.this, R.string.sucess_insert, Toast.LENGTH_LONG).show();
                    break;

                case 0:
                    Toast.makeText(GameActivity.this, R.string.network_problems, Toast.LENGTH_LONG).show();
                    break;


                case 2:
                    Toast.makeText(GameActivity.this, R.string.db_error, Toast.LENGTH_LONG).show();
                    break;

                case 5:
                    showOutOfMemoryDialog();
                    break;
            }
        }
    };

    /**
     * Maps the navigation buttons to navigateLevel options: 1 next level, 2 previous level, 3 next
     * difficulty, 4 previous difficulty. Exit only finishes.
     */
    View.OnClickListener buttonListener = new View.OnClickListener()
    {
        public void onClick(View v)
        {
            switch (v.getId())
            {
                case R.id.b_next_diff:
                    navigateLevel(3);
                    break;

                case R.id.b_next_level:
                    navigateLevel(1);
                    break;

                case R.id.b_prev_diff:
                    navigateLevel(4);
                    break;

                case R.id.b_prev_level:
                    navigateLevel(2);
                    break;
                case R.id.b_exit:
                    finish();
                    break;
            }
        }
    };

    /**
     * One-time view setup only; game state is loaded in onStart.
     */
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Makes the hardware volume keys adjust the music stream while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        levelManager = new LevelManager(this);
        setContentView(R.layout.game);
        gameView = (GameSurfaceView) findViewById(R.id.game);
        soundManager = SoundManager.getInstance(this);
        adManager = InterstitialManager.getInstance();
        // The same asset font goes on the overlay dialog's title, message and both buttons.
        Typeface tf = Typeface.createFromAsset(getAssets(), "loaded.ttf");
        ((TextView) findViewById(R.id.t_title)).setTypeface(tf);
        ((TextView) findViewById(R.id.t_message)).setTypeface(tf);
        ((TextView) findViewById(R.id.b_ok)).setTypeface(tf);
        ((TextView) findViewById(R.id.b_cancel)).setTypeface(tf);
    }

    /**
     * Branches on the "game_type" extra: "action.Game" starts a fresh game and "action.GameResume"
     * rebuilds a saved one. Without the extra, only sensors and button listeners are set up. The
     * two branches repeat startGame and resumeGame.
     */
    protected void onStart()
    {
        super.onStart();
        AboutActivity.prepareScreen(this);
        if (getIntent() != null && getIntent().hasExtra("game_type"))
        {
            // if action is game (new game)
            if ("action.Game".equals(getIntent().getStringExtra("game_type")))
            {
                training = false;
                Intent intent = getIntent();
                int diff;
                // The "diff" extra picks the difficulty whose level file is read. Easy, medium,
                // hard and training still draw their ids from difficulty 0's level count.
                diff = intent.getIntExtra("diff", 0);
                // Level counts per run: easy 2, medium 8, hard 12, training 16.
                switch (getIntent().getIntExtra("type", easyType))
                {
                    case easyType:
                        gameType = easyType;
                        generateLevels(2, 0);
                        break;

                    case mediumType:
                        gameType = mediumType;
                        generateLevels(8, 0);
                        break;

                    case hardType:
                        gameType = hardType;
                        generateLevels(12, 0);
                        break;

                    case trainingType:
                        // Training first shows a one-button note over the board.
                        training = true;
                        ((TextView) findViewById(R.id.t_title)).setText(R.string.training);
                        ((TextView) findViewById(R.id.t_message)).setText(R.string.training_note);
                        ((Button) findViewById(R.id.b_ok)).setText(R.string.ok);
                        findViewById(R.id.b_cancel).setVisibility(View.GONE);
                        findViewById(R.id.b_ok).setOnClickListener(new View.OnClickListener()
                        {
                            public void onClick(View v)
                            {
                                setDialogVisible(false);
                            }
                        });

                        setDialogVisible(true);
                        gameType = trainingType;
                        generateLevels(16, 0);
                        break;

                    case storyType:
                        gameType = storyType;
                        // Story needs both the "level" and the "diff" extra; without them the
                        // activity finishes.
                        if (intent != null && intent.hasExtra("level") && intent.hasExtra("diff"))
                        {
                            // Story plays the consecutive ids from the chosen level to the last
                            // one of that difficulty.
                            buildLevelRange(diff, intent.getIntExtra("level", 0));
                        }
                        else
                        {
                            finish();
                        }
                        break;
                }
                // Marks the time bonus as not yet added, so the first applyScore of this game
                // counts.
                clearScoreAdded();

                score = 0;
                gameView.points = 0;
                // A null result means the level file is missing, and the activity closes.
                byte[] levelBytes = levelManager.readLevelBytes(diff, levelIds[levelIndex]);
                if (levelBytes == null)
                {
                    Toast.makeText(this, R.string.no_such_level, Toast.LENGTH_SHORT).show();
                    finish();
                }
                else
                {
                    Level levelObject = new Level();
                    levelObject.load(levelBytes, diff, levelIds[levelIndex], null);
                    gameView.level = levelObject;
                    gameView.timerMinutes = -1;
                    gameView.timerSeconds = -1;
                    // Three lives by default; story gets 999 instead.
                    gameView.lives = 3;
                    if (gameType == storyType)
                    {
                        gameView.lives = 999;
                    }
                }

                lastTickTime = 0;
                finished = false;
                gameOver = false;
                levelIndex = 0;
                // All ids still to play, e.g. 8 at the start of a medium run.
                gameView.levelsToGo = levelIds.length - levelIndex;
            }
            // if resuming the activity from previous state
            else
                if ("action.GameResume".equals(getIntent().getStringExtra("game_type")))
                {
                    // The intent's type only picks the key prefix; the saved "gameType" read
                    // further down replaces it.
                    gameType = getIntent().getIntExtra("type", easyType);
                    String prefix = "";
                    if (gameType == storyType)
                    {
                        prefix = "story_";
                    }
                    SharedPreferences prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
                    restoreLevels(prefs.getString(prefix + "generatedLevels", null));
                    levelIndex = prefs.getInt(prefix + "actualLevel", 0);
                    score = prefs.getInt(prefix + "score", 0);
                    training = prefs.getBoolean(prefix + "training", false);
                    gameView.points = score;
                    // The saved level is found by its stored difficulty and level number, not
                    // through levelIds.
                    byte[] levelBytes = levelManager.readLevelBytes(prefs.getInt(prefix + "diff", 0), prefs.getInt(prefix + "level", 0));
                    if (levelBytes == null)
                    {
                        Toast.makeText(this, R.string.no_such_level, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                    else
                    {
                        Level levelObject = new Level();
                        // saveState always writes version "1.2" together with an encoded board. A
                        // save without the key falls back to "1.1.1", and its level loads fresh.
                        if (prefs.getString(prefix + "version", "1.1.1").equals("1.2"))
                        {
                            levelObject.load(levelBytes, prefs.getInt(prefix + "diff", 0), prefs.getInt(prefix + "level", 0), prefs.getString(prefix + "levelState", null));
                        }
                        else
                        {
                            levelObject.load(levelBytes, prefs.getInt(prefix + "diff", 0), prefs.getInt(prefix + "level", 0), null);
                        }
                        gameView.level = levelObject;
                        // A missing timer defaults to the full time for the difficulty, 2^diff
                        // minutes: diff 2 gives 4:00.
                        gameView.timerMinutes = prefs.getInt(prefix + "minutes", (int) Math.pow(2, prefs.getInt(prefix + "diff", 0)));
                        gameView.timerSeconds = prefs.getInt(prefix + "seconds", 0);
                        gameView.lives = prefs.getInt(prefix + "lives", 3);
                        gameView.levelsToGo = levelIds.length - levelIndex;
                    }
                    lastTickTime = 0;
                    finished = false;
                    // No level list to restore keeps the game over, so onStop saves no game to resume.
                    gameOver = levelIds.length == 0;
                    gameType = prefs.getInt(prefix + "gameType", easyType);
                    if (gameType == storyType)
                    {
                        gameView.lives = 999;
                    }
                }
        }

        // Shake input starts only when enabled in preferences; onStop stops it on the same check.
        if (Prefs.isShakeEnabled(this))
        {
            gameView.startSensors();
        }
        // Same wiring as setButtonListeners.
        findViewById(R.id.b_next_diff).setOnClickListener(buttonListener);
        findViewById(R.id.b_next_level).setOnClickListener(buttonListener);
        findViewById(R.id.b_prev_diff).setOnClickListener(buttonListener);
        findViewById(R.id.b_prev_level).setOnClickListener(buttonListener);
        findViewById(R.id.b_exit).setOnClickListener(buttonListener);
    }


    /**
     * Fills levelIds with howMany distinct random ids from 0..LEVEL_COUNTS[diff] inclusive,
     * drawing and rejecting repeats until the list is long enough. A howMany of -1 asks for
     * LEVEL_COUNTS[diff] ids. For example, howMany 2 with a count of 10 could give {7, 0}. Story
     * mode keeps its list as it is. In every case the vibration pattern is reset to the short one.
     */
    final void generateLevels(int howMany, int diff)
    {
        if (gameType != storyType)
        {
            final Random random = new Random();

            int totalLevels = LevelManager.LEVEL_COUNTS[diff];

            if (howMany == -1)
            {
                levelIds = new Integer[totalLevels];
            }
            else
            {
                levelIds = new Integer[howMany];
            }
            int newValue;
            Vector<Integer> choosenIds = new Vector<Integer>();
            while (choosenIds.size() < levelIds.length)
            {
                // nextInt(totalLevels + 1) yields 0..totalLevels, which gives totalLevels + 1
                // candidate ids.
                newValue = random.nextInt(totalLevels + 1);
                // contains keeps the picks distinct; each check is a linear scan of the Vector.
                if (!choosenIds.contains(newValue))
                {
                    choosenIds.add(newValue);
                }
            }
            // The Vector holds exactly levelIds.length items, so toArray fills the given array.
            levelIds = choosenIds.toArray(levelIds);


            // Play restarts at the first id of the new list.
            levelIndex = 0;
        }
        notification.vibrate = shortVibration;
    }

    /**
     * Same new-game setup as the "action.Game" branch of onStart, except that the score.added
     * marker is not cleared.
     */
    private void startGame()
    {
        training = false;
        Intent intent = getIntent();
        int diff;
        diff = intent.getIntExtra("diff", 0);
        switch (getIntent().getIntExtra("type", easyType))
        {
            case easyType:
                gameType = easyType;
                generateLevels(2, 0);
                break;

            case mediumType:
                gameType = mediumType;
                generateLevels(8, 0);
                break;

            case hardType:
                gameType = hardType;
                generateLevels(12, 0);
                break;

            case trainingType:
                training = true;
                ((TextView) findViewById(R.id.t_title)).setText(R.string.training);
                ((TextView) findViewById(R.id.t_message)).setText(R.string.training_note);
                ((Button) findViewById(R.id.b_ok)).setText(R.string.ok);
                findViewById(R.id.b_cancel).setVisibility(View.GONE);
                findViewById(R.id.b_ok).setOnClickListener(new View.OnClickListener()
                {
                    public void onClick(View v)
                    {
                        setDialogVisible(false);
                    }
                });

                setDialogVisible(true);
                gameType = trainingType;
                generateLevels(16, 0);
                break;

            case storyType:
                gameType = storyType;
                if (intent != null && intent.hasExtra("level") && intent.hasExtra("diff"))
                {
                    buildLevelRange(diff, intent.getIntExtra("level", 0));
                }
                else
                {
                    finish();
                }
                break;
        }

        score = 0;
        gameView.points = 0;
        byte[] levelBytes = levelManager.readLevelBytes(diff, levelIds[levelIndex]);
        if (levelBytes == null)
        {
            Toast.makeText(this, R.string.no_such_level, Toast.LENGTH_SHORT).show();
            finish();
        }
        else
        {
            Level levelObject = new Level();
            levelObject.load(levelBytes, diff, levelIds[levelIndex], null);
            gameView.level = levelObject;
            gameView.timerMinutes = -1;
            gameView.timerSeconds = -1;
            gameView.lives = 3;
            if (gameType == storyType)
            {
                gameView.lives = 999;
            }
        }

        lastTickTime = 0;
        finished = false;
        gameOver = false;
        levelIndex = 0;
        gameView.levelsToGo = levelIds.length - levelIndex;
    }

    /**
     * Same restore as the "action.GameResume" branch of onStart.
     */
    private void resumeGame()
    {
        gameType = getIntent().getIntExtra("type", easyType);
        String prefix = "";
        if (gameType == storyType)
        {
            prefix = "story_";
        }
        SharedPreferences prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
        restoreLevels(prefs.getString(prefix + "generatedLevels", null));
        levelIndex = prefs.getInt(prefix + "actualLevel", 0);
        score = prefs.getInt(prefix + "score", 0);
        training = prefs.getBoolean(prefix + "training", false);
        gameView.points = score;
        byte[] levelBytes = levelManager.readLevelBytes(prefs.getInt(prefix + "diff", 0), prefs.getInt(prefix + "level", 0));
        if (levelBytes == null)
        {
            Toast.makeText(this, R.string.no_such_level, Toast.LENGTH_SHORT).show();
            finish();
        }
        else
        {
            Level levelObject = new Level();
            if (prefs.getString(prefix + "version", "1.1.1").equals("1.2"))
            {
                levelObject.load(levelBytes, prefs.getInt(prefix + "diff", 0), prefs.getInt(prefix + "level", 0), prefs.getString(prefix + "levelState", null));
            }
            else
            {
                levelObject.load(levelBytes, prefs.getInt(prefix + "diff", 0), prefs.getInt(prefix + "level", 0), null);
            }
            gameView.level = levelObject;
            gameView.timerMinutes = prefs.getInt(prefix + "minutes", (int) Math.pow(2, prefs.getInt(prefix + "diff", 0)));
            gameView.timerSeconds = prefs.getInt(prefix + "seconds", 0);
            gameView.lives = prefs.getInt(prefix + "lives", 3);
            gameView.levelsToGo = levelIds.length - levelIndex;
        }
        lastTickTime = 0;
        finished = false;
        gameOver = levelIds.length == 0;
        gameType = prefs.getInt(prefix + "gameType", easyType);
        if (gameType == storyType)
        {
            gameView.lives = 999;
        }
    }

    /**
     * Parses the ";"-separated list written by levelsToString. split drops the trailing empty
     * part, so "3;7;1;" gives {3, 7, 1}. A null string means no save exists: the list is left
     * empty, the game is marked over and the activity closes. Any non-numeric part, including the
     * lone empty part that "" yields, makes parseInt throw.
     */
    private void restoreLevels(String generatedString)
    {
        if (generatedString == null)
        {
            Toast.makeText(this, R.string.resume_error, Toast.LENGTH_SHORT).show();
            gameOver = true;
            levelIds = new Integer[0];
            finish();
        }
        else
        {
            String[] parts = generatedString.split(";");
            levelIds = new Integer[parts.length];
            for (int i = 0; i < parts.length; i++)
            {
                levelIds[i] = Integer.parseInt(parts[i]);
            }
        }
    }

    /**
     * Moves to another level, reading the current difficulty from level.difficulty. Option 1 steps
     * through levelIds. After the last id it starts the next difficulty with a fresh list of the
     * same length. After the last difficulty (4, or 5 in story mode) it ends the game as won.
     * Options 3 and 4 change difficulty by one without a bounds check and keep levelIndex. Option
     * 5 reloads the current level.
     */
    private void navigateLevel(int option)
    {
        // Difficulty comes from the loaded level, so it follows earlier difficulty changes rather
        // than the intent.
        int diff = gameView.level.difficulty;
        int maxDiff = 4;
        if (gameType == storyType)
        {
            maxDiff = 5;
        }
        // Cleared so that running out of time on the next level can again cost a life instead of
        // ending the game.
        extraTimeUsed = false;
        switch (option)
        {
            case 1: // next level
                if (levelIndex + 1 < levelIds.length)
                {
                    levelIndex++;
                }
                else
                    if (diff < maxDiff)
                    {
                        levelIndex = 0;
                        diff++;
                        if (gameType == storyType)
                        {
                            buildLevelRange(diff, 0);
                        }
                        else
                        {
                            // Keeps the run length: a medium run draws 8 new ids at the next
                            // difficulty.
                            generateLevels(levelIds.length, diff);
                        }
                    }
                    else
                    {
                        gameOver = true;
                        won = true;
                        if (!training)
                        {
                            // Final bonus of 10000 per remaining life, e.g. 2 lives add 20000;
                            // training gets none.
                            score += gameView.lives * 10000;
                        }
                        gameView.lives = 0;
                        // Returns before loading a level and before the score.added reset, so the
                        // board keeps its last level.
                        return;
                    }
                break;

            case 2: // previous level
                if (levelIndex != 0)
                {
                    levelIndex--;
                }
                break;

            case 3: // next difficulty
                diff++;
                break;

            case 4: // previous difficulty
                diff--;
                break;

            case 5: // reload the current level

                break;
        }
        // Counts the current level, so the last id leaves 1.
        gameView.levelsToGo = levelIds.length - levelIndex;
        try
        {
            // An index or difficulty that yields no bytes, or any exception while reading or
            // loading, shows the same missing-level toast and keeps the old board.
            byte[] levelBytes = levelManager.readLevelBytes(diff, levelIds[levelIndex]);
            if (levelBytes != null)
            {
                Level levelObject = new Level();
                levelObject.load(levelBytes, diff, levelIds[levelIndex], null);
                gameView.setNewLevel(levelObject, score);
            }
            else
            {
                Toast.makeText(this, R.string.no_such_level, Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception e)
        {
            Toast.makeText(this, R.string.no_such_level, Toast.LENGTH_SHORT).show();
        }
        String prefix = "";
        if (gameType == storyType)
        {
            prefix = "story_";
        }
        SharedPreferences.Editor editor;
        editor = getSharedPreferences(prefsName, MODE_PRIVATE).edit();
        // -1 lets applyScore add the time bonus for the level just loaded.
        editor.putInt(prefix + "score.added", -1);
        editor.commit();
    }

    /**
     * Writes each id followed by ";": {3, 7, 1} gives "3;7;1;" and an empty list gives "".
     * restoreLevels parses this format.
     */
    private String levelsToString()
    {
        String result = "";

        for (Integer i : levelIds)
        {
            result += i + ";";
        }

        return result;
    }

    /**
     * Counts the timer down by one second when more than 1000 has passed on now since the last
     * counted call. It also handles the clock reaching 0:00.
     */
    public final void onTick(final long now)
    {
        // At 0:00 the first time, more than one life left buys extra time for one life, with the
        // alarm buzz. Otherwise the game is over. While extraTimeUsed stays set, neither branch
        // runs.
        if (gameView.timerMinutes == 0 && gameView.timerSeconds == 0 && !extraTimeUsed)
        {
            if (gameView.lives > 1)
            {
                gameView.lives--;
                extraTimeUsed = true;
                if (Prefs.isVibrateEnabled(this))
                {
                    notification.vibrate = alarmVibration;
                    NotificationManager nman = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    nman.notify(R.string.app_name, notification);
                    notification.vibrate = shortVibration;
                }
            }
            else
            {
                gameOver = true;
            }
        }
        else
            if (!finished && !extraTimeUsed && !training && now > lastTickTime + 1000)
            {
                lastTickTime = now;

                // Borrows a minute: 2:00 becomes 1:59.
                if (gameView.timerSeconds == 0)
                {
                    gameView.timerMinutes--;
                    gameView.timerSeconds = 59;
                }
                else
                {
                    // Only this non-wrapping path warns, so the step from 1:00 to 0:59 is silent.
                    // From 0:29 down, each second buzzes and ticks.
                    gameView.timerSeconds--;
                    // warn when less than 30 seconds are left
                    if (Prefs.isVibrateEnabled(this))
                    {
                        if (gameView.timerMinutes == 0)
                        {
                            if (gameView.timerSeconds < 30)
                            {
                                NotificationManager nman = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                                nman.notify(R.string.app_name, notification);
                            }
                        }
                    }
                    if (Prefs.isSoundEnabled(this) && gameView.timerMinutes == 0)
                    {
                        if (gameView.timerSeconds < 30)
                        {
                            playSound(SoundManager.SOUND_ROUND_TICK);
                        }
                    }
                }
            }
    }

    /**
     * Stops drawing, ignoring any failure, then closes the activity.
     */
    private void shutdown()
    {
        try
        {
            gameView.pauseDrawing();
        }
        catch (Exception e)
        {
        }
        finish();
    }

    /**
     * Both modes stop the countdown, add the time bonus once, buzz, play the win sound, fill the
     * overlay and save. Story also records the level's time used and star rating, writes a zero
     * entry for the next id, and offers next level or retry. Other modes show the score with one
     * OK that goes to the next level.
     */
    public final void onWin()
    {
        if (gameType == storyType)
        {
            finished = true;
            applyScore();
            if (Prefs.isVibrateEnabled(this))
            {
                notification.vibrate = winVibration;
                NotificationManager nman = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                nman.notify(R.string.app_name, notification);
                notification.vibrate = shortVibration;
            }
            if (Prefs.isSoundEnabled(this))
            {
                playSound(soundWin);
            }
            // Stores the time used for this level (full time minus score, see getRemainingScore)
            // and its rating. The value returned is compared below to flag a new record.
            int oldValue = DB.upsertLevel(this, new LevelStat(gameView.level.difficulty, levelIds[levelIndex], getRemainingScore(score), getRating(score)));
            // Writes an entry for the following level id with zero time and zero rating.
            DB.upsertLevel(this, new LevelStat(gameView.level.difficulty, levelIds[levelIndex] + 1, 0, 0));
            ((TextView) findViewById(R.id.t_title)).setText(R.string.congratulations);
            // A new record is less time than the value upsertLevel returned, e.g. 150 against 200.
            if (oldValue > getRemainingScore(score))
            {
                ((TextView) findViewById(R.id.t_message)).setText(getString(R.string.new_record) + "\n" + LevelChooserActivity.formatTime(getRemainingScore(score)));
            }
            else
            {
                ((TextView) findViewById(R.id.t_message)).setText(LevelChooserActivity.formatTime(getRemainingScore(score)));
            }
            ((Button) findViewById(R.id.b_ok)).setText(R.string.next_level);
            ((Button) findViewById(R.id.b_cancel)).setText(R.string.retry);
            findViewById(R.id.i_rating).setVisibility(View.VISIBLE);
            ((ImageView) findViewById(R.id.i_rating)).setImageResource(LevelChooserActivity.starsDrawable(getRating(score)));
            findViewById(R.id.b_ok).setOnClickListener(new View.OnClickListener()
            {
                // Next level resets the score, so the next story level's score is only its own
                // time bonus.
                public void onClick(View v)
                {
                    setDialogVisible(false);
                    navigateLevel(1);
                    finished = false;
                    gameView.resumeDrawing();
                    if (gameType == storyType)
                    {
                        score = 0;
                        gameView.points = score;
                    }
                    findViewById(R.id.i_rating).setVisibility(View.GONE);
                }
            });

            findViewById(R.id.b_cancel).setOnClickListener(new View.OnClickListener()
            {
                // Retry reloads the same level through option 5.
                public void onClick(View v)
                {
                    setDialogVisible(false);
                    navigateLevel(5);
                    finished = false;
                    gameView.resumeDrawing();
                    if (gameType == storyType)
                    {
                        score = 0;
                        gameView.points = score;
                    }
                    findViewById(R.id.i_rating).setVisibility(View.GONE);
                }
            });
            setDialogVisible(true);
            // Saved after the dialog is set up, while finished is still true.
            saveState();
        }
        else
        {
            finished = true;
            applyScore();
            if (Prefs.isVibrateEnabled(this))
            {
                notification.vibrate = winVibration;
                NotificationManager nman = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                nman.notify(R.string.app_name, notification);
                notification.vibrate = shortVibration;
            }
            if (Prefs.isSoundEnabled(this))
            {
                playSound(soundWin);
            }
            ((TextView) findViewById(R.id.t_title)).setText(R.string.congratulations);
            ((TextView) findViewById(R.id.t_message)).setText(getString(R.string.level_completed, score));
            ((Button) findViewById(R.id.b_ok)).setText(R.string.ok);
            // Other modes offer only OK, so cancel is hidden.
            findViewById(R.id.b_cancel).setVisibility(View.GONE);
            findViewById(R.id.b_ok).setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    setDialogVisible(false);
                    navigateLevel(1);
                    finished = false;
                    gameView.resumeDrawing();
                    if (gameType == storyType)
                    {
                        score = 0;
                        gameView.points = score;
                    }
                }
            });
            setDialogVisible(true);
            saveState();
        }
    }

    /**
     * Fills the overlay after a life was spent. Next level skips ahead, and extra time refills the
     * clock on the same board. Both buttons clear finished and extraTimeUsed so onTick counts
     * again.
     */
    public final void onLifeLost()
    {
        if (Prefs.isVibrateEnabled(this))
        {
            notification.vibrate = alarmVibration;
            NotificationManager nman = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            nman.notify(R.string.app_name, notification);
            notification.vibrate = shortVibration;
        }
        if (Prefs.isSoundEnabled(this))
        {
            playSound(soundLostLife);
        }
        ((TextView) findViewById(R.id.t_title)).setText(R.string.oh_no);
        if (storyType == gameType)
        {
            ((TextView) findViewById(R.id.t_message)).setText(R.string.lost_life_story);
        }
        else
        {
            ((TextView) findViewById(R.id.t_message)).setText(getString(R.string.lost_life, gameView.lives));
        }
        ((Button) findViewById(R.id.b_ok)).setText(R.string.next_level);
        ((Button) findViewById(R.id.b_cancel)).setText(R.string.extra_time);
        // Both buttons are shown again because other dialogs hide cancel.
        findViewById(R.id.b_ok).setVisibility(View.VISIBLE);
        findViewById(R.id.b_cancel).setVisibility(View.VISIBLE);
        findViewById(R.id.b_ok).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                setDialogVisible(false);
                navigateLevel(1);
                finished = false;
                extraTimeUsed = false;
                gameView.resumeDrawing();
            }
        });

        findViewById(R.id.b_cancel).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                setDialogVisible(false);
                resetTimer();
                finished = false;
                extraTimeUsed = false;
                gameView.resumeDrawing();
            }
        });

        setDialogVisible(true);
    }

    /**
     * Sets the full time for the current difficulty, 2^difficulty minutes: difficulty 3 gives 8:00.
     * Pending and in-progress moves are cleared.
     */
    private void resetTimer()
    {
        gameView.timerMinutes = (int) Math.pow(2, gameView.level.difficulty);
        gameView.timerSeconds = 0;
        gameView.hasPendingMove = false;
        gameView.isMoving = false;
    }

    /**
     * OK asks for a name before saving the score. No saves it under the stored player name and
     * closes, with nothing to post.
     */
    public final void onGameOver()
    {
        // Set first, so a save made from here on stores diff -1.
        gameOver = true;
        if (Prefs.isVibrateEnabled(this))
        {
            notification.vibrate = winVibration;
            NotificationManager nman = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            nman.notify(R.string.app_name, notification);
            notification.vibrate = shortVibration;
        }
        if (Prefs.isSoundEnabled(this))
        {
            playSound(soundGameOver);
        }
        // won is set only by navigateLevel's final branch.
        if (won)
        {
            ((TextView) findViewById(R.id.t_title)).setText(R.string.congratulations);
            ((TextView) findViewById(R.id.t_message)).setText(getString(R.string.game_over_text, getString(R.string.game_win), score));
        }
        else
        {
            ((TextView) findViewById(R.id.t_title)).setText(R.string.game_over);
            ((TextView) findViewById(R.id.t_message)).setText(getString(R.string.game_over_text, "", score));
        }
        ((Button) findViewById(R.id.b_ok)).setText(R.string.ok);
        ((Button) findViewById(R.id.b_cancel)).setText(R.string.no);
        findViewById(R.id.b_ok).setVisibility(View.VISIBLE);
        findViewById(R.id.b_cancel).setVisibility(View.VISIBLE);
        findViewById(R.id.b_ok).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                setDialogVisible(false);
                showScoreDialog();
            }
        });
        findViewById(R.id.b_cancel).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                setDialogVisible(false);
                // The flag that submitHighscore sets to !connected is false here.
                HighscoreActivity.saveHighScore(GameActivity.this, gameType, score, Prefs.getPlayerName(getApplicationContext()), false, System.currentTimeMillis());
                finish();
            }
        });
        setDialogVisible(true);
    }

    /**
     * Leaving the screen ends the activity. The session is saved for the GameResume path, sensors
     * stop if shake is on, then finish runs and a garbage collection is requested.
     */
    protected void onStop()
    {
        super.onStop();
        try
        {
            gameView.pauseDrawing();
        }
        catch (Exception e)
        {
        }
        saveState();
        if (Prefs.isShakeEnabled(this))
        {
            gameView.stopSensors();
        }
        try
        {
            gameView.pauseDrawing();
        }
        catch (Exception e)
        {
        }
        finish();
        System.gc();
    }

    /**
     * Posts the score on a new thread only when a connected network exists. The local save always
     * happens, with the flag set to !connected: true when offline.
     */
    private void submitHighscore(final int gameType, final int score, final String player)
    {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean connected = activeNetwork != null && activeNetwork.isConnected();
        if (connected)
        {
            // ScoreSubmitter reports back through handler, where its code becomes a toast.
            new Thread(new ScoreSubmitter(this, player, gameType, score, this)).start();
        }
        HighscoreActivity.saveHighScore(this, gameType, score, player, !connected, System.currentTimeMillis());
    }

    /**
     * OK ignores an empty name and keeps the dialog open. Otherwise it posts and saves the score, shares if
     * the box is ticked, and closes the activity. Cancel saves with false under whatever name is
     * typed, even an empty one.
     */
    private void showScoreDialog()
    {
        final GameActivity activity = this;
        final View view = LayoutInflater.from(this).inflate(R.layout.score_dialog, null);
        final EditText text = (EditText) view.findViewById(R.id.e_name);
        // Prefilled with the stored player name.
        text.setText(Prefs.getPlayerName(this));
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(view);
        final Typeface tf = Typeface.createFromAsset(getAssets(), "loaded.ttf");
        ((Button) view.findViewById(R.id.b_ok)).setTypeface(tf);
        ((Button) view.findViewById(R.id.b_cancel)).setTypeface(tf);
        ((TextView) view.findViewById(R.id.t_name)).setTypeface(tf);
        ((CheckBox) view.findViewById(R.id.ch_share)).setTypeface(tf);

        view.findViewById(R.id.b_ok).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                if (!"".equals(text.getText().toString()))
                {
                    dialog.dismiss();
                    submitHighscore(gameType, score, text.getText().toString());
                    if (((CheckBox) view.findViewById(R.id.ch_share)).isChecked())
                    {
                        // The share text embeds the app name and the score.
                        String shareText = activity.getString(R.string.share_message, activity.getString(R.string.app_name), Integer.valueOf(score));
                        String shareTitle = activity.getString(R.string.share_title);
                        Alerts.shareText(activity, shareTitle, shareText);
                    }
                    finish();
                }
            }
        });

        view.findViewById(R.id.b_cancel).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                dialog.dismiss();
                HighscoreActivity.saveHighScore(activity, gameType, score, text.getText().toString(), false, System.currentTimeMillis());
                finish();
            }
        });

        AboutActivity.displayDialog(dialog, this);
    }

    /**
     * Single path for game sounds: the sound constants above or SoundManager's own ids.
     */
    public final void playSound(int soundId)
    {
        soundManager.playSound(soundId);
    }

    /**
     * Adds the remaining time in seconds at most once per level. It adds only when score.added is
     * -1, then stores the new total there, so repeat calls add nothing until navigateLevel or
     * clearScoreAdded writes -1 again. Example: 1:30 left and a score of 200 gives 290. Training
     * adds nothing.
     */
    private void applyScore()
    {
        String prefix = "";
        if (gameType == storyType)
        {
            prefix = "story_";
        }
        if (!training)
        {
            SharedPreferences prefs = getSharedPreferences(prefsName, MODE_PRIVATE);

            if (prefs.getInt(prefix + "score.added", -1) == -1)
            {
                score += gameView.timerMinutes * 60 + gameView.timerSeconds;
                SharedPreferences.Editor editor;
                editor = getSharedPreferences(prefsName, MODE_PRIVATE).edit();
                editor.putInt(prefix + "score.added", score);
                editor.commit();
            }
        }
    }

    /**
     * Writes -1 to score.added under the mode's prefix so the next applyScore counts.
     */
    private void clearScoreAdded()
    {
        String prefix = "";
        if (gameType == storyType)
        {
            prefix = "story_";
        }
        SharedPreferences.Editor editor;
        editor = getSharedPreferences(prefsName, MODE_PRIVATE).edit();
        editor.putInt(prefix + "score.added", -1);
        editor.commit();
    }

    /**
     * Same training note the training case builds inline.
     */
    private void showTrainingDialog()
    {
        ((TextView) findViewById(R.id.t_title)).setText(R.string.training);
        ((TextView) findViewById(R.id.t_message)).setText(R.string.training_note);
        ((Button) findViewById(R.id.b_ok)).setText(R.string.ok);
        findViewById(R.id.b_cancel).setVisibility(View.GONE);
        findViewById(R.id.b_ok).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                setDialogVisible(false);
            }
        });

        setDialogVisible(true);
    }

    /**
     * Not cancelable, so OK is the only way out. OK requests a garbage collection and closes the
     * activity.
     */
    private void showOutOfMemoryDialog()
    {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(R.string.warning);
        alertDialog.setMessage(getString(R.string.out_of_memory));
        alertDialog.setButton(getString(R.string.ok), new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
                System.gc();
                finish();
            }
        });
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Posts code 5 to handler, so the dialog is built on the handler's thread whichever thread
     * calls this.
     */
    public final void notifyOutOfMemory()
    {
        Message msg = Message.obtain();
        msg.arg1 = 5;
        handler.sendMessage(msg);
    }

    /**
     * Writes the whole session under the mode's prefix in one commit, using the keys the
     * GameResume path reads back.
     */
    private void saveState()
    {
        String prefix = "";
        if (gameType == storyType)
        {
            prefix = "story_";
        }
        SharedPreferences.Editor editor;
        editor = getSharedPreferences(prefsName, MODE_PRIVATE).edit();
        // diff -1 marks a save made after the game ended.
        if (gameOver)
        {
            editor.putInt(prefix + "diff", -1);
        }
        else
        {
            editor.putInt(prefix + "diff", gameView.level.difficulty);
        }
        editor.putInt(prefix + "level", gameView.level.levelNumber);
        editor.putInt(prefix + "score", score);
        // Board state as a string; on resume it is used only when version reads "1.2".
        editor.putString(prefix + "levelState", gameView.level.encode());
        editor.putInt(prefix + "minutes", gameView.timerMinutes);
        editor.putInt(prefix + "seconds", gameView.timerSeconds);
        // During the extra-time pause, onTick has already taken a life and the clock reads 0:00. A
        // resumed game starts with extraTimeUsed false and would take it again, so the save adds
        // it back. Example: 2 lives drop to 1, are saved as 2, and drop back to 1 after resume.
        if (extraTimeUsed && gameView.timerMinutes == 0 && gameView.timerSeconds == 0)
        {
            editor.putInt(prefix + "lives", gameView.lives + 1);
        }
        else
        {
            editor.putInt(prefix + "lives", gameView.lives);
        }
        editor.putBoolean(prefix + "gameOver", gameOver);
        editor.putInt(prefix + "actualLevel", levelIndex);
        editor.putInt(prefix + "gameType", gameType);
        editor.putString(prefix + "generatedLevels", levelsToString());
        editor.putBoolean(prefix + "buttonPressed", false);
        editor.putString(prefix + "version", "1.2");
        editor.putBoolean(prefix + "training", training);
        // commit writes synchronously, so the save is stored before onStop calls finish.
        editor.commit();
    }


    /**
     * Same listener wiring as the end of onStart.
     */
    private void setButtonListeners()
    {
        findViewById(R.id.b_next_diff).setOnClickListener(buttonListener);
        findViewById(R.id.b_next_level).setOnClickListener(buttonListener);
        findViewById(R.id.b_prev_diff).setOnClickListener(buttonListener);
        findViewById(R.id.b_prev_level).setOnClickListener(buttonListener);
        findViewById(R.id.b_exit).setOnClickListener(buttonListener);
    }

    /**
     * Shows or hides the overlay and passes the same flag to gameView.setAnimating.
     */
    private void setDialogVisible(boolean visible)
    {
        if (!visible)
        {
            findViewById(R.id.dialog).setVisibility(View.GONE);
            gameView.setAnimating(false);
        }
        else
        {
            findViewById(R.id.dialog).setVisibility(View.VISIBLE);
            gameView.setAnimating(true);
        }
    }

    /**
     * Same font setup as onCreate.
     */
    private void applyTypeface()
    {
        Typeface tf = Typeface.createFromAsset(getAssets(), "loaded.ttf");
        ((TextView) findViewById(R.id.t_title)).setTypeface(tf);
        ((TextView) findViewById(R.id.t_message)).setTypeface(tf);
        ((TextView) findViewById(R.id.b_ok)).setTypeface(tf);
        ((TextView) findViewById(R.id.b_cancel)).setTypeface(tf);
    }


    /**
     * Fills levelIds with the consecutive ids start..LEVEL_COUNTS[diff] inclusive: with 10
     * levels, start 3 gives the 8 ids 3 to 10. start must lie in 0..LEVEL_COUNTS[diff]. One more
     * gives an empty list; anything larger gives a negative array size.
     */
    final void buildLevelRange(int diff, int start)
    {
        int totalLevels = LevelManager.LEVEL_COUNTS[diff];

        levelIds = new Integer[totalLevels + 1 - start];

        int i = 0;
        for (Integer integer = start; integer < totalLevels + 1; integer++, i++)
        {
            levelIds[i] = integer;
        }

        levelIndex = 0;
        // Resets the vibration pattern, as generateLevels does.
        notification.vibrate = shortVibration;
    }

    /**
     * Full time for the difficulty in seconds, minus score. In story mode the score restarts at 0
     * each level, so after applyScore it equals the seconds left, and this gives the time used:
     * difficulty 2 with 1:30 left gives 240 - 90 = 150.
     */
    private int getRemainingScore(int score)
    {
        return (int) (Math.pow(2, gameView.level.difficulty) * 60) - score;
    }

    /**
     * Divides the full time into thirds in floating point and rounds up. At difficulty 2 a third
     * is 80 seconds, so a score of 90 gives ceil(1.125) = 2, 0 gives 0 and 240 gives 3.
     */
    private int getRating(int score)
    {
        return (int) Math.ceil(score / (Math.pow(2, gameView.level.difficulty) * 60 / 3));
    }

    /**
     * Same steps as the story branch of onWin.
     */
    private void onStoryWin()
    {
        finished = true;
        applyScore();
        if (Prefs.isVibrateEnabled(this))
        {
            notification.vibrate = winVibration;
            NotificationManager nman = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            nman.notify(R.string.app_name, notification);
            notification.vibrate = shortVibration;
        }
        if (Prefs.isSoundEnabled(this))
        {
            playSound(soundWin);
        }
        int oldValue = DB.upsertLevel(this, new LevelStat(gameView.level.difficulty, levelIds[levelIndex], getRemainingScore(score), getRating(score)));
        DB.upsertLevel(this, new LevelStat(gameView.level.difficulty, levelIds[levelIndex] + 1, 0, 0));
        ((TextView) findViewById(R.id.t_title)).setText(R.string.congratulations);
        if (oldValue > getRemainingScore(score))
        {
            ((TextView) findViewById(R.id.t_message)).setText(getString(R.string.new_record) + "\n" + LevelChooserActivity.formatTime(getRemainingScore(score)));
        }
        else
        {
            ((TextView) findViewById(R.id.t_message)).setText(LevelChooserActivity.formatTime(getRemainingScore(score)));
        }
        ((Button) findViewById(R.id.b_ok)).setText(R.string.next_level);
        ((Button) findViewById(R.id.b_cancel)).setText(R.string.retry);
        findViewById(R.id.i_rating).setVisibility(View.VISIBLE);
        ((ImageView) findViewById(R.id.i_rating)).setImageResource(LevelChooserActivity.starsDrawable(getRating(score)));
        findViewById(R.id.b_ok).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                setDialogVisible(false);
                navigateLevel(1);
                finished = false;
                gameView.resumeDrawing();
                if (gameType == storyType)
                {
                    score = 0;
                    gameView.points = score;
                }
                findViewById(R.id.i_rating).setVisibility(View.GONE);
            }
        });

        findViewById(R.id.b_cancel).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                setDialogVisible(false);
                navigateLevel(5);
                finished = false;
                gameView.resumeDrawing();
                if (gameType == storyType)
                {
                    score = 0;
                    gameView.points = score;
                }
                findViewById(R.id.i_rating).setVisibility(View.GONE);
            }
        });
        setDialogVisible(true);
        saveState();
    }

    /**
     * Required by AdClosedListener; a closed ad changes nothing here.
     */
    @Override
    public final void onAdClosed()
    {
    }


}
