/*
 * Checks the game's core rules against the packaged level data under Robolectric. Level files and
 * solution lines are read by section and id, and a Level built from them places its ends and
 * survives an encode and reload. Drags on a live game board lay or refuse pipes, and the stored
 * time for a level only gets shorter. Each test builds its own objects from the shared application
 * context; only the path test needs an activity, with the sounds loaded first.
 */
package sk.dorvaro.plumberadfree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sk.dorvaro.plumber.zh.R;
import sk.dorvaro.plumberadfree.helper.DB;
import sk.dorvaro.plumberadfree.helper.level.Level;
import sk.dorvaro.plumberadfree.helper.level.LevelManager;
import sk.dorvaro.plumberadfree.helper.level.LevelStat;
import sk.dorvaro.plumberadfree.view.surfaceview.Board;
import sk.dorvaro.plumberadfree.view.surfaceview.GameSurfaceView;

/** The rules the game rests on: level files, the level model, path joining, stored times. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void levelManagerReadsFirstAndLastIdOfEverySection() {
        LevelManager manager = new LevelManager(context);
        // Each row is section, level id and expected byte length, covering the first and last id
        // of every section; section 5 is also checked on both sides of each change of size.
        int[][] sizes = {{0, 0, 14}, {0, 36, 14}, {1, 77, 22}, {2, 50, 22}, {3, 68, 26}, {4, 52, 30},
                {5, 1, 14}, {5, 2, 22}, {5, 81, 22}, {5, 82, 26}, {5, 112, 26}, {5, 113, 30}, {5, 141, 30}};
        for (int[] s : sizes) {
            byte[] bytes = manager.readLevelBytes(s[0], s[1]);
            assertEquals(s[2], bytes.length);
            Level level = new Level();
            level.load(bytes, s[0], s[1], null);
            // The colour count follows from the length: 14 bytes give (14 - 2) / 4 = 3 colours,
            // and 30 bytes give 7.
            assertEquals((s[2] - 2) / 4, level.colorSolved.length);
            // The solution line starts with the id's last two digits, so id 141 gives "41:" and id
            // 0 gives "00:".
            assertTrue(LevelManager.readSolution(s[0], s[1], context).startsWith(String.format("%02d:", s[1] % 100)));
        }
        // One past the section's last id, or a negative id, gives null rather than an exception.
        assertNull(manager.readLevelBytes(0, 37));
        assertNull(manager.readLevelBytes(5, -1));
        assertNull(LevelManager.readSolution(0, 37, context));
    }

    @Test
    public void levelLoadPlacesTheEndsAndEncodeRoundTrips() {
        Level level = new Level();
        level.load(new LevelManager(context).readLevelBytes(0, 0), 0, 0, null);
        assertEquals(4, level.rows);
        assertEquals(6, level.columns);
        assertEquals(R.color.blue, level.elements[0].type);
        assertEquals(2, level.elements[0].row);
        assertEquals(0, level.elements[0].column);
        assertEquals(R.color.yellow, level.elements[5].type);
        assertEquals(2, level.elements[5].row);
        assertEquals(4, level.elements[5].column);
        assertFalse(level.isSolved());
        // Lays a blue pipe on (1,0) and marks blue solved by hand, so the encoded state differs
        // from a fresh load.
        level.pipeTypes[1][0] = R.color.blue;
        level.pipeRotations[1][0] = 0;
        level.setColorSolved(R.color.blue, true);

        Level restored = new Level();
        // The last argument is saved state, which encode produced; passing null, as above, gives a
        // board with no pipes.
        restored.load(new LevelManager(context).readLevelBytes(0, 0), 0, 0, level.encode());
        assertArrayEquals(level.pipeTypes, restored.pipeTypes);
        assertArrayEquals(level.pipeRotations, restored.pipeRotations);
        assertTrue(restored.isColorSolved(R.color.blue));
        assertFalse(restored.isColorSolved(R.color.purple));
    }

    @Test
    public void pathsJoinTwinsThroughFreeCellsOnly() throws InterruptedException {
        // The game view needs the sounds, which load on another thread.
        Board.loadSounds(context);
        // Story level 1 of the first page is the tutorial board: blue (2,0)-(0,3), purple (3,1)-(0,5),
        // yellow (1,2)-(2,4), as (row, column).
        GameActivity game = Robolectric.buildActivity(GameActivity.class, new Intent()
                .putExtra("game_type", "action.Game").putExtra("type", 6).putExtra("diff", 0).putExtra("level", 0))
                .setup().get();
        GameSurfaceView view = game.gameView;
        // Touches need the cell size, which the view only gets from the surface callback.
        Board.surfaceChanged(view);
        Level level = view.level;

        // The drag ends on yellow's end at (1,2), so nothing is laid and blue stays unsolved.
        Board.drag(view, new int[][] {{2, 0}, {1, 0}, {1, 1}, {1, 2}});      // into another colour's end
        // Jumps from (1,0) to (0,2), which are not neighbours.
        Board.drag(view, new int[][] {{2, 0}, {1, 0}, {0, 2}});              // a gap
        assertFalse(level.isColorSolved(R.color.blue));
        assertEquals(0, level.pipeTypes[1][0]);

        Board.drag(view, new int[][] {{1, 2}, {2, 2}, {2, 3}, {2, 4}});
        assertTrue(level.isColorSolved(R.color.yellow));
        assertEquals(R.color.yellow, level.pipeTypes[2][3]);
        // (2,2) already holds yellow pipe, so the whole purple drag is refused, even its first
        // cell (2,1).
        Board.drag(view, new int[][] {{3, 1}, {2, 1}, {2, 2}, {1, 2}});      // through a laid pipe
        assertEquals(0, level.pipeTypes[2][1]);
        assertFalse(level.isColorSolved(R.color.purple));

        Board.touch(view, MotionEvent.ACTION_DOWN, 2, 4);                      // an end again erases
        assertFalse(level.isColorSolved(R.color.yellow));
        assertEquals(0, level.pipeTypes[2][3]);
    }

    @Test
    public void storedTimeOnlyImproves() {
        // LevelStat's first argument is what loadLevels is queried by, and the second is the array
        // index. The returns show upsertLevel giving the time stored before, or DEFAULT_TYPE when
        // there is none, so a time of 0 is not kept.
        assertEquals(DB.DEFAULT_TYPE, DB.upsertLevel(context, new LevelStat(1, 4, 0, 0)));
        assertEquals(DB.DEFAULT_TYPE, DB.upsertLevel(context, new LevelStat(1, 4, 50, 1)));
        assertEquals(50, DB.upsertLevel(context, new LevelStat(1, 4, 40, 2)));
        // The slower 60 leaves 40 in place, and the rating checked below shows the rating 2 saved
        // with it is kept as well.
        assertEquals(40, DB.upsertLevel(context, new LevelStat(1, 4, 60, 3)));
        assertEquals(40, DB.upsertLevel(context, new LevelStat(1, 4, 0, 0)));
        LevelStat[] stats = DB.loadLevels(context, 1);
        assertEquals(40, stats[4].time);
        assertEquals(2, stats[4].rating);
        // An index that was never saved stays null.
        assertNull(stats[3]);
    }
}
