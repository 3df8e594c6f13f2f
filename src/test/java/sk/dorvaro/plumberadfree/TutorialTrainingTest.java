/*
 * Plays the tutorial and training modes through their real dialogs. Each run starts from the menu,
 * touches go through Board onto the surface view, and the game loop is stepped by hand: calling
 * onLevelLoaded runs a pass, and idling the main looper shows the dialogs it posts. The tutorial
 * tests follow the dialogs for joining and breaking a path, losing lives when the clock reaches
 * 0:00, and finishing or running out of lives. The training test checks the note, a clock that
 * does not run, and the hidden controls for level, difficulty and exit.
 */
package sk.dorvaro.plumberadfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import sk.dorvaro.plumber.zh.R;
import sk.dorvaro.plumberadfree.view.surfaceview.Board;
import sk.dorvaro.plumberadfree.view.surfaceview.TutorialSurfaceView;

@RunWith(RobolectricTestRunner.class)
public class TutorialTrainingTest {
    /**
     * One full path per colour of the tutorial board, end to end, as (row, column).
     */
    private static final int[][] BLUE = {{2, 0}, {1, 0}, {0, 0}, {0, 1}, {0, 2}, {0, 3}};
    private static final int[][] PURPLE = {{3, 1}, {3, 2}, {3, 3}, {3, 4}, {3, 5}, {2, 5}, {1, 5}, {0, 5}};
    private static final int[][] YELLOW = {{1, 2}, {2, 2}, {2, 3}, {2, 4}};

    /** Clicks a menu button and builds the activity it starts, once the menu's sounds are loaded. */
    private static <T extends Activity> T startFromMenu(int button, Class<T> type) throws Exception {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // The menu starts loading the sounds, and the board views need that finished before the
        // next activity is built.
        Board.loadSounds(menu);
        menu.findViewById(button).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Asserts the latest dialog's message and clicks its OK. */
    private static void ok(int message, Object... args) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The expected text is formatted with the same arguments, such as the lives left or the
        // seconds left.
        String expected = dialog.getContext().getString(message, args);
        assertEquals(expected, ((TextView) dialog.findViewById(R.id.t_message)).getText().toString());
        dialog.findViewById(R.id.b_ok).performClick();
    }

    /** The clock reaches 0:00 and the drawing loop runs: tick, then the loop's next pass. */
    private static void runOut(TutorialSurfaceView view) {
        // After the zeroed clock, the first pass ticks past it and the second acts on it.
        view.timerMinutes = 0;
        view.timerSeconds = 0;
        view.onLevelLoaded();
        view.onLevelLoaded();
        // Runs the dialog that the loop posted.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    /** Lost-life dialog, its OK (drawing resumes, the loop runs on), then the pause dialog's OK. */
    private static void loseLife(TutorialSurfaceView view, int livesLeft) {
        runOut(view);
        ok(R.string.lost_life_tutorial, livesLeft);
        // The OK restarts drawing; one more pass and an idle bring up the pause dialog.
        view.onLevelLoaded();
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        ok(R.string.pause_text);
        assertEquals(livesLeft, view.lives);
    }

    private static TutorialSurfaceView welcome() throws Exception {
        TutorialActivity tutorial = startFromMenu(R.id.b_tutorial, TutorialActivity.class);
        TutorialSurfaceView view = tutorial.surfaceView;
        // Sizes the view, so the welcome dialog shows and touches map to cells.
        Board.surfaceChanged(view);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.findViewById(R.id.t_tut01) != null);
        dialog.findViewById(R.id.b_ok).performClick();
        // The welcome dialog's OK is what starts the game.
        assertTrue(view.started);
        return view;
    }

    @Test
    public void tutorialDialogsFollowTheMoves() throws Exception {
        TutorialSurfaceView view = welcome();
        Activity tutorial = (Activity) view.getContext();

        Board.drag(view, BLUE);
        ok(R.string.connected);
        // Touching blue's end, down then up, erases the path and brings the disconnected dialog.
        Board.touch(view, MotionEvent.ACTION_DOWN, 2, 0);
        Board.touch(view, MotionEvent.ACTION_UP, 2, 0);
        ok(R.string.disconnected);
        // At this point the tutorial clock holds 3 seconds, so one run of it costs a life.
        assertEquals(3, view.timerMinutes * 60 + view.timerSeconds);

        loseLife(view, 2);
        // After the lost life the clock is back to 300 seconds, 5:00, and hints are on.
        assertEquals(300, view.timerMinutes * 60 + view.timerSeconds);
        assertTrue(view.showHints);

        Board.drag(view, BLUE);
        Board.drag(view, PURPLE);
        Board.drag(view, YELLOW);
        assertTrue(view.level.isSolved());
        // A loop pass notices the solved board and posts the completed dialog with the seconds
        // still on the clock.
        view.onLevelLoaded();
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        ok(R.string.level_completed_tutorial, view.timerMinutes * 60 + view.timerSeconds);
        assertTrue(tutorial.isFinishing());
    }

    @Test
    public void tutorialEndsWhenNoLivesAreLeft() throws Exception {
        TutorialSurfaceView view = welcome();
        // Three runs of the clock leave 2, then 1, then 0 lives, each with its dialog and pause.
        for (int lives = 2; lives >= 0; lives--) {
            loseLife(view, lives);
        }
        // A fourth run with no lives left ends the tutorial.
        runOut(view);
        ok(R.string.game_over_text_tutorial);
        assertTrue(((Activity) view.getContext()).isFinishing());
    }

    @Test
    public void trainingControlsMoveThroughLevelsAndDifficulties() throws Exception {
        GameActivity game = startFromMenu(R.id.b_training, GameActivity.class);
        View note = game.findViewById(R.id.dialog);
        assertEquals(View.VISIBLE, note.getVisibility());
        assertEquals(game.getString(R.string.training_note),
                ((TextView) game.findViewById(R.id.t_message)).getText().toString());
        game.findViewById(R.id.b_ok).performClick();
        assertEquals(View.GONE, note.getVisibility());

        Board.surfaceChanged(game.gameView);
        // The seconds before two loop passes must match the seconds after, since the training
        // clock does not count down.
        int seconds = game.gameView.timerMinutes * 60 + game.gameView.timerSeconds;
        game.gameView.onLevelLoaded();
        game.gameView.onLevelLoaded();
        assertEquals(seconds, game.gameView.timerMinutes * 60 + game.gameView.timerSeconds);

        int w = game.gameView.getWidth(), h = game.gameView.getHeight();
        // A touch two pixels inside the bottom-right corner brings up the controls.
        game.gameView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, w - 2, h - 2, 0));
        assertEquals(View.VISIBLE, game.findViewById(R.id.controls).getVisibility());

        game.findViewById(R.id.b_next_level).performClick();
        // levelIds holds the level numbers in order, so next moves to index 1 and previous returns
        // to index 0.
        assertEquals((int) game.levelIds[1], game.gameView.level.levelNumber);
        game.findViewById(R.id.b_prev_level).performClick();
        assertEquals((int) game.levelIds[0], game.gameView.level.levelNumber);
        game.findViewById(R.id.b_next_diff).performClick();
        assertEquals(1, game.gameView.level.difficulty);
        game.findViewById(R.id.b_prev_diff).performClick();
        assertEquals(0, game.gameView.level.difficulty);
        game.findViewById(R.id.b_exit).performClick();
        assertTrue(game.isFinishing());
    }
}
