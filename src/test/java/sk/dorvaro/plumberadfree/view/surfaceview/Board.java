/*
 * Stands in for the platform and the player on a board view. It waits for the sounds and sends the
 * surface-changed callback that sizes the board. It turns (row, column) cells into touch events at
 * cell centres, and walks a level's solution line into ordered end-to-end paths.
 */
package sk.dorvaro.plumberadfree.view.surfaceview;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import sk.dorvaro.plumberadfree.helper.elements.Element;
import sk.dorvaro.plumberadfree.helper.level.Level;
import sk.dorvaro.plumberadfree.sound.SoundManager;

/** Test helper: the platform's surface callback, and a player's touches on a board view. */
public final class Board {
    private Board() {
    }

    /**
     * Waits until the sounds are loaded: SoundManager loads them on a thread started by its first
     * call, which the menu makes before any game in the program.
     */
    public static void loadSounds(Context context) throws InterruptedException {
        // There is no timeout: if the sounds never load, the test hangs here.
        while (SoundManager.getInstance(context) == null) {
            Thread.sleep(10);
        }
    }

    /** What the platform does once the view's surface has its size. */
    public static void surfaceChanged(CommonSurfaceView view) {
        // Robolectric's fake holder calls the view's surface callbacks with the view's current
        // size.
        shadowOf(view).getFakeSurfaceHolder().emitSurfaceChanged(PixelFormat.RGBA_8888, view.getWidth(),
                view.getHeight());
    }

    public static void touch(CommonSurfaceView view, int action, int row, int column) {
        // Aims at the centre of the cell: with cellSize 100 and boardOffsetX 20, row 1, column 2
        // lands at x 270, y 150. Only x gets an offset.
        view.onTouchEvent(MotionEvent.obtain(0, 0, action, view.boardOffsetX + (column + 0.5f) * view.cellSize,
                (row + 0.5f) * view.cellSize, 0));
    }

    /** Down on the first cell, a move through each following cell, up on the last. */
    public static void drag(CommonSurfaceView view, int[][] cells) {
        // A one-cell list gives a down and an up on that cell.
        touch(view, MotionEvent.ACTION_DOWN, cells[0][0], cells[0][1]);
        for (int i = 1; i < cells.length; i++) {
            touch(view, MotionEvent.ACTION_MOVE, cells[i][0], cells[i][1]);
        }
        int[] last = cells[cells.length - 1];
        touch(view, MotionEvent.ACTION_UP, last[0], last[1]);
    }

    /**
     * Each pair's path, end A first and end B last, read off the level's line in the solution file
     * (types column by column, path cells hold the colour number, ends 10 + it).
     */
    public static List<int[][]> solutionPaths(String line, Level level) {
        // Skips the three-character "NN:" prefix, keeps what comes before the first "x", and
        // splits the cell types on ";".
        String[] types = line.substring(3).split("x")[0].split(";");
        int[][] grid = new int[level.rows][level.columns];
        for (int i = 0; i < types.length; i++) {
            // Column by column: with 4 rows, entry 5 is row 1, column 1.
            grid[i % level.rows][i / level.rows] = Integer.parseInt(types[i]);
        }
        List<int[][]> paths = new ArrayList<int[][]>();
        // Ends come in pairs, A at the even index and B at the odd index after it.
        for (int pair = 0; pair < level.elements.length / 2; pair++) {
            Element a = level.elements[2 * pair];
            Element b = level.elements[2 * pair + 1];
            int colour = Element.colorToNumber(a.type);
            List<int[]> path = new ArrayList<int[]>();
            int[] previous = null;
            int[] cell = {a.row, a.column};
            while (cell != null) {
                path.add(cell);
                int[] next = null;
                // Checks all four neighbours; if more than one qualifies, the last in this order
                // wins.
                for (int[] step : new int[][] {{1, 0}, {-1, 0}, {0, 1}, {0, -1}}) {
                    int r = cell[0] + step[0], c = cell[1] + step[1];
                    boolean back = previous != null && previous[0] == r && previous[1] == c;
                    if (r >= 0 && c >= 0 && r < level.rows && c < level.columns && !back
                            && (grid[r][c] == colour || (path.size() > 1 && r == b.row && c == b.column))) {
                        next = new int[] {r, c};
                    }
                }
                previous = cell;
                // Stops after adding B, or when no neighbour qualifies, which leaves a path that
                // ends short.
                cell = (previous[0] == b.row && previous[1] == b.column) ? null : next;
            }
            paths.add(path.toArray(new int[0][]));
        }
        return paths;
    }
}
