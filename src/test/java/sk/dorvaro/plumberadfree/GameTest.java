/*
 * Drives whole games under Robolectric, starting each screen the way a player would: a click in
 * one activity records an intent, and shadowOf(...).getNextStartedActivity() hands that intent to
 * the builder of the next screen. Moves are made with Board helpers that drag along the paths of a
 * level's stored solution. check then runs onLevelLoaded and a second of the main looper, as the
 * view's drawing loop would. State that must pass between screens, such as saves and level stats,
 * goes through the app's shared preferences and DB, so tests that leave and come back rebuild
 * screens rather than reuse them.
 */
package sk.dorvaro.plumberadfree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.SoundPool;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import sk.dorvaro.plumber.zh.R;
import sk.dorvaro.plumberadfree.helper.DB;
import sk.dorvaro.plumberadfree.helper.level.Level;
import sk.dorvaro.plumberadfree.helper.level.LevelManager;
import sk.dorvaro.plumberadfree.helper.level.LevelStat;
import sk.dorvaro.plumberadfree.sound.SoundManager;
import sk.dorvaro.plumberadfree.view.surfaceview.Board;
import sk.dorvaro.plumberadfree.view.surfaceview.SolutionSurfaceView;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    private MenuActivity menu;

    @Before
    public void startMenu() throws InterruptedException {
        // A fresh menu for every test; setup runs it through create, start and resume, so its
        // buttons can be clicked.
        menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        Board.loadSounds(menu);
    }

    private GameActivity startFromArcade(int button) {
        menu.findViewById(R.id.b_arcade).performClick();
        // The arcade dialog is the latest dialog only right after the arcade click, so the mode
        // button is looked up there.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        return play(Robolectric.buildActivity(GameActivity.class, shadowOf(menu).getNextStartedActivity()));
    }

    private static GameActivity play(ActivityController<GameActivity> controller) {
        GameActivity game = controller.setup().get();
        // Called after setup, so the game view already exists when its surface is set up.
        Board.surfaceChanged(game.gameView);
        return game;
    }

    /** Joins every pair of the level on the board, then lets the view check it as its drawing loop does. */
    private static void solve(GameActivity game) {
        String line = LevelManager.readSolution(game.gameView.level.difficulty, game.gameView.level.levelNumber, game);
        for (int[][] path : Board.solutionPaths(line, game.gameView.level)) {
            Board.drag(game.gameView, path);
        }
        // One check after all pairs are joined, so the win is seen once the board is complete.
        check(game);
    }

    private static void check(GameActivity game) {
        game.gameView.onLevelLoaded();
        // Advances the looper clock by a second and runs whatever is due, so UI work posted by the
        // view takes effect.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void arcadeModesStartTheirNumberOfLevels() {
        // Each row holds a mode button, its expected game type and its number of levels.
        int[][] modes = {{R.id.b_new_sprint, 1, 2}, {R.id.b_new_summer_run, 2, 8}, {R.id.b_marathon, 3, 12}};
        for (int[] mode : modes) {
            GameActivity game = startFromArcade(mode[0]);
            assertEquals(mode[1], game.getGameType());
            assertEquals(mode[2], game.levelIds.length);
            assertEquals(mode[2], game.gameView.levelsToGo);
            // Every arcade mode starts at difficulty 0.
            assertEquals(0, game.gameView.level.difficulty);
        }
        menu.findViewById(R.id.b_arcade).performClick();
        // Cancel must close the dialog without starting a game.
        ShadowDialog.getLatestDialog().findViewById(R.id.b_cancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void joiningAllPairsWinsWithTimeBonus() {
        GameActivity game = startFromArcade(R.id.b_new_sprint);
        // The surface going away and coming back gets a new drawing loop.
        for (SurfaceHolder.Callback callback : shadowOf(game.gameView).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceDestroyed(game.gameView.getHolder());
        }
        Board.surfaceChanged(game.gameView);
        // Kept to show that OK moves on to a different level.
        int first = game.levelIds[0];
        solve(game);
        // The completion message reports 60, and the score is 60 as well.
        assertEquals(game.getString(R.string.level_completed, 60), text(game, R.id.t_message));
        assertEquals(60, game.score);
        // OK hides the message, loads levelIds[1] and leaves one level to go out of two.
        game.findViewById(R.id.b_ok).performClick();
        assertEquals(View.GONE, game.findViewById(R.id.dialog).getVisibility());
        assertEquals((int) game.levelIds[1], game.gameView.level.levelNumber);
        assertTrue(first != game.gameView.level.levelNumber);
        assertEquals(1, game.gameView.levelsToGo);
    }

    @Test
    public void clockRunningOutTakesALifeAndTheLastOneEndsTheGame() {
        GameActivity game = startFromArcade(R.id.b_new_sprint);
        // The clock is set to 0:00. Two checks pass before the message is read, yet only one life
        // is taken, as lives reads 2.
        game.gameView.timerMinutes = 0;
        game.gameView.timerSeconds = 0;
        check(game);
        check(game);
        assertEquals(2, game.gameView.lives);
        assertEquals(game.getString(R.string.lost_life, 2), text(game, R.id.t_message));
        // Cancel sets the clock back to one minute, so the next check takes no life.
        game.findViewById(R.id.b_cancel).performClick();
        assertEquals(1, game.gameView.timerMinutes);
        check(game);
        assertEquals(2, game.gameView.lives);

        // With one life left, the same timeout ends the game, and OK then opens the dialog that
        // holds the e_name field.
        game.gameView.lives = 1;
        game.gameView.timerMinutes = 0;
        game.gameView.timerSeconds = 0;
        check(game);
        check(game);
        assertEquals(game.getString(R.string.game_over), text(game, R.id.t_title));
        game.findViewById(R.id.b_ok).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.e_name));
    }

    @Test
    public void leavingSavesTheGameAndContinueRestoresIt() {
        // An intent built by hand for a new game of type 1, the type the sprint button gives in
        // the first test.
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class,
                new Intent().putExtra("game_type", "action.Game").putExtra("type", 1));
        GameActivity game = play(controller);
        String line = LevelManager.readSolution(0, game.gameView.level.levelNumber, game);
        // Only the first pair is joined, so colorSolved[0] is the flag that must survive the save.
        Board.drag(game.gameView, Board.solutionPaths(line, game.gameView.level).get(0));
        game.gameView.timerMinutes = 0;
        game.gameView.timerSeconds = 42;
        game.gameView.lives = 2;
        int[][] board = game.gameView.level.pipeTypes;
        // Pausing and stopping is how the player leaves; the values set above must then come back
        // through Continue.
        controller.pause().stop();

        menu.findViewById(R.id.b_arcade).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.b_continue).performClick();
        GameActivity resumed = play(Robolectric.buildActivity(GameActivity.class, shadowOf(menu).getNextStartedActivity()));
        assertArrayEquals(game.levelIds, resumed.levelIds);
        assertEquals(game.gameView.level.levelNumber, resumed.gameView.level.levelNumber);
        // assertArrayEquals compares the nested rows by content, so the resumed board must match
        // cell by cell.
        assertArrayEquals(board, resumed.gameView.level.pipeTypes);
        assertTrue(resumed.gameView.level.colorSolved[0]);
        assertEquals(0, resumed.gameView.timerMinutes);
        assertEquals(42, resumed.gameView.timerSeconds);
        assertEquals(2, resumed.gameView.lives);

        // A save without its level list cannot be resumed: the game closes and the save ends.
        menu.getSharedPreferences("skhalmiconnectoo", Context.MODE_PRIVATE).edit().remove("generatedLevels").commit();
        menu.findViewById(R.id.b_arcade).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.b_continue).performClick();
        // Only setup is run here, not play, because the game is already finishing and the toast
        // says why.
        controller = Robolectric.buildActivity(GameActivity.class, shadowOf(menu).getNextStartedActivity()).setup();
        assertTrue(controller.get().isFinishing());
        assertEquals(menu.getString(R.string.resume_error), ShadowToast.getTextOfLatestToast());
        controller.pause().stop();
        menu.findViewById(R.id.b_arcade).performClick();
        // Once the closing game is paused and stopped, the arcade dialog hides Continue.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.b_continue).getVisibility());
    }

    private LevelChooserActivity openChooser() {
        // With no story save, the resume button opens the chooser, as MenuTest also checks.
        menu.findViewById(R.id.b_resume).performClick();
        return Robolectric.buildActivity(LevelChooserActivity.class, shadowOf(menu).getNextStartedActivity())
                .setup().get();
    }

    private ActivityController<GameActivity> playTile(LevelChooserActivity chooser, int tile) {
        // tile is the id the adapter gave the tile, so 1 is level 1 and 2001 is level 1 of
        // difficulty 2.
        chooser.findViewById(tile).performClick();
        return Robolectric.buildActivity(GameActivity.class, shadowOf(chooser).getNextStartedActivity());
    }

    @Test
    public void storyLevelWonStoresItsTimeAndUnlocksTheNextTile() {
        LevelChooserActivity chooser = openChooser();
        // Level 2 starts locked because no stat is stored for it yet.
        assertEquals(View.VISIBLE, chooser.findViewById(2).findViewById(R.id.i_locked).getVisibility());
        ActivityController<GameActivity> controller = playTile(chooser, 1);
        GameActivity game = play(controller);
        // 6 is the story game type, as in the resume intent that MenuTest checks.
        assertEquals(6, game.getGameType());
        game.gameView.timerSeconds = 40;
        game.gameView.timerMinutes = 0;
        solve(game);
        // In both wins the stored time and the time left add up to 60 seconds: 40 left gives
        // 00:20, and 28 left gives 00:32.
        assertEquals(game.getString(R.string.new_record) + "\n00:20", text(game, R.id.t_message));
        controller.pause().stop();

        chooser = openChooser();
        assertEquals("00:20", ((TextView) chooser.findViewById(1).findViewById(R.id.t_levtime)).getText());
        // The win also stored a stat for level 2, which unlocks it, while level 3 stays locked.
        assertEquals(View.INVISIBLE, chooser.findViewById(2).findViewById(R.id.i_locked).getVisibility());
        assertEquals(View.VISIBLE, chooser.findViewById(3).findViewById(R.id.i_locked).getVisibility());
        // DB.loadLevels returns the stats of difficulty 0 indexed from 0, so [0] is level 1, here
        // with 2 stars.
        assertEquals(2, DB.loadLevels(chooser, 0)[0].rating);

        // A new game after leaving at a win dialog still gets its first level's time.
        game = play(playTile(chooser, 2));
        game.gameView.timerSeconds = 28;
        game.gameView.timerMinutes = 0;
        solve(game);
        assertEquals(game.getString(R.string.new_record) + "\n00:32", text(game, R.id.t_message));
        chooser = openChooser();
        assertEquals("00:32", ((TextView) chooser.findViewById(2).findViewById(R.id.t_levtime)).getText());
        assertEquals(2, DB.loadLevels(chooser, 0)[1].rating);
    }

    @Test
    public void storyContinueResumesTheStorySave() {
        LevelChooserActivity chooser = openChooser();
        // Page 2 is shown so that its tiles exist; tile 2001, the first level of difficulty 2, is
        // open without a stat.
        chooser.pager.setCurrentItem(2);
        ActivityController<GameActivity> controller = playTile(chooser, 2001);
        int level = play(controller).gameView.level.levelNumber;
        controller.pause().stop();
        // A new menu reads the story save left by the stopped game and offers Continue.
        menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        assertEquals(menu.getString(R.string.menu_continue), ((TextView) menu.findViewById(R.id.b_resume)).getText());
        menu.findViewById(R.id.b_resume).performClick();
        GameActivity resumed = play(Robolectric.buildActivity(GameActivity.class, shadowOf(menu).getNextStartedActivity()));
        assertEquals(6, resumed.getGameType());
        assertEquals(2, resumed.gameView.level.difficulty);
        assertEquals(level, resumed.gameView.level.levelNumber);
    }

    @Test
    public void galleryOpensTheSolutionOfABeatenLevelOnly() {
        // Level 1 is beaten in 20 seconds with 2 stars; level 2 is only unlocked, with time and
        // rating 0.
        DB.upsertLevel(menu, new LevelStat(0, 0, 20, 2));
        DB.upsertLevel(menu, new LevelStat(0, 1, 0, 0));
        LevelChooserActivity chooser = openChooser();
        // The gallery button switches tile clicks from playing a level to showing its solution.
        chooser.findViewById(R.id.b_gallery).performClick();
        chooser.findViewById(2).performClick();
        assertEquals(chooser.getString(R.string.level_not_beaten), ShadowToast.getTextOfLatestToast());
        chooser.findViewById(1).performClick();
        Level level = ((SolutionSurfaceView) ShadowDialog.getLatestDialog().findViewById(R.id.view_game)).level;
        int[][] path = Board.solutionPaths(LevelManager.readSolution(0, 0, chooser), level).get(0);
        // Every inner cell of the first solution path shows the first element's pipe type; the two
        // end cells are skipped.
        for (int i = 1; i < path.length - 1; i++) {
            assertEquals(level.elements[0].type, level.pipeTypes[path[i][0]][path[i][1]]);
        }
        // The element's own cell is marked with rotation -1.
        assertEquals(-1, level.pipeRotations[level.elements[0].row][level.elements[0].column]);
        chooser.findViewById(R.id.b_back).performClick();
        assertTrue(chooser.isFinishing());

        // The next chooser starts out choosing levels, as its gallery button shows.
        chooser = openChooser();
        assertEquals(chooser.getString(R.string.show_solutions), text(chooser, R.id.b_gallery));
        chooser.findViewById(1).performClick();
        // In choosing mode, a tile click starts a game instead of opening a solution dialog.
        assertEquals(GameActivity.class.getName(), shadowOf(chooser).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void touchesSoundAndVibrateAndAStrongShakeClearsTheBoard() throws Exception {
        GameActivity game = startFromArcade(R.id.b_new_sprint);
        String line = LevelManager.readSolution(0, game.gameView.level.levelNumber, game);
        int[][] path = Board.solutionPaths(line, game.gameView.level).get(0);
        Board.drag(game.gameView, path);
        // soundPool is a private field of SoundManager, so reflection is used to reach the pool
        // and ask its shadow what was played.
        Field pool = SoundManager.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        assertTrue(shadowOf((SoundPool) pool.get(SoundManager.getInstance(game))).wasResourcePlayed(R.raw.connected));
        // Joining a pair plays the connected sound and vibrates with the pattern 10, 100.
        assertArrayEquals(new long[] {10, 100},
                shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE)).getPattern());
        assertTrue(game.gameView.level.colorSolved[0]);

        SensorManager sensors = (SensorManager) game.getSystemService(Context.SENSOR_SERVICE);
        // An accelerometer reading of 20 on each axis clears the board: the solved flag is gone
        // and the path's first inner cell is empty again.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).setTimestamp(1)
                .setValues(new float[] {20, 20, 20}).build());
        assertFalse(game.gameView.level.colorSolved[0]);
        assertEquals(0, game.gameView.level.pipeTypes[path[1][0]][path[1][1]]);
    }
}
