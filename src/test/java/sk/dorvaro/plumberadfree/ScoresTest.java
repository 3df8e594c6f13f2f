/*
 * Drives the high score flow through real activities: a sprint game is forced to game over, its
 * score dialog saves, shares or posts the score, and the high score screen lists what was saved.
 * Every test starts offline. serve runs a local HTTP server that records each posted form and
 * points the score_server preference at it, and network switches the shadowed connectivity state
 * the app reads. Posting runs off the main thread, so await polls while idling the main looper
 * until the expected toast or unsent list shows up. The game field holds the activity from the
 * latest scoreDialog call.
 */
package sk.dorvaro.plumberadfree;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkInfo.State;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import sk.dorvaro.plumber.zh.R;
import sk.dorvaro.plumberadfree.helper.Constants;
import sk.dorvaro.plumberadfree.helper.HighScore;

/** High scores, the score dialog, online scores. */
@RunWith(RobolectricTestRunner.class)
public class ScoresTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled from the server's thread and read from the test thread, hence the copy-on-write list.
     */
    private final List<String> posts = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private GameActivity game;

    @Before
    public void offline() {
        // Nothing can be posted until a test calls serve or network(true).
        network(false);
    }

    @After
    public void stopServer() {
        // Frees the port. The refused-post test stops the server itself and clears the field, so
        // it is not stopped twice.
        if (server != null) server.stop(0);
    }

    private void network(boolean on) {
        // Replaces the active network with a Wi-Fi entry that is connected or disconnected as
        // asked.
        shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(on ? DetailedState.CONNECTED : DetailedState.DISCONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, on ? State.CONNECTED : State.DISCONNECTED));
    }

    /** Score server on 127.0.0.1, online: keeps each form, answers "1" to player Refused, else "0". */
    private void serve() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below for the preference.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The body is a URL-encoded form; decoding it lets the tests match plain text such as
            // "player=Cy&".
            String form = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), UTF_8), UTF_8);
            posts.add(form);
            // The trailing "&" makes the player match exact, so a name such as "Refused2" would
            // get "0".
            byte[] reply = (form.contains("player=Refused&") ? "1" : "0").getBytes(UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        // commit rather than apply, so the value is written before the app reads it.
        prefs().edit().putString("score_server",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/score-post.php").commit();
        // The network goes on last, so nothing posts before the preference is in place.
        network(true);
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds of 25 ms, about 10 seconds, each also running main looper work due in
        // the next 100 ms, where the app's toasts and callbacks land.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(100, MILLISECONDS);
        }
        assertTrue(done.getAsBoolean());
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Robolectric only records the activity a click started. This checks its class and builds
        // it from the same intent, extras included.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static MenuActivity menu() {
        return Robolectric.buildActivity(MenuActivity.class).setup().get();
    }

    /** Sprint from the menu, sound off; the clock runs out on the last life; OK on game over. */
    private Dialog scoreDialog(int score, String name) {
        // With sound off the game does not wait for loaded sounds.
        prefs().edit().putBoolean("game_sound", false).commit();
        MenuActivity menu = menu();
        menu.findViewById(R.id.b_arcade).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.b_new_sprint).performClick();
        game = next(menu, GameActivity.class);
        // The score and the last life are set directly, and the zeroed clock makes the next two
        // loop passes take that life and end the game.
        game.score = score;
        game.gameView.lives = 1;
        game.gameView.timerMinutes = game.gameView.timerSeconds = 0;
        game.gameView.onLevelLoaded();
        game.gameView.onLevelLoaded();
        // Lets the game-over screen appear before its OK is clicked.
        ShadowLooper.idleMainLooper(200, MILLISECONDS);
        game.findViewById(R.id.b_ok).performClick();
        // The score dialog opened by that OK.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.e_name)).setText(name);
        return dialog;
    }

    private void ok(String name, int score) {
        scoreDialog(score, name).findViewById(R.id.b_ok).performClick();
    }

    private HighscoreActivity highscores() {
        MenuActivity menu = menu();
        menu.findViewById(R.id.b_highscore).performClick();
        return next(menu, HighscoreActivity.class);
    }

    /** Rows without their date. */
    private static List<String> rows(HighscoreActivity screen) {
        ListAdapter adapter = ((ListView) screen.findViewById(R.id.l_scores)).getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Cuts the three spaces and the final word that follow the score, leaving "1. Ann
            // 345".
            rows.add(((String) adapter.getItem(i)).replaceAll("   [^ ]*$", ""));
        }
        return rows;
    }

    private static void select(HighscoreActivity screen, int spinner, int position) {
        ((Spinner) screen.findViewById(spinner)).setSelection(position);
        // Lets the selection listener run, since it is delivered through the main looper.
        ShadowLooper.idleMainLooper();
    }

    private String unsentPlayers() {
        HighScore[] unsent = HighscoreActivity.getUnsentHighScores(app);
        // Joins the names in the order returned; null when nothing is unsent, which the tests rely
        // on.
        return unsent == null ? null : Arrays.stream(unsent).map(s -> s.playerName).reduce("", String::concat);
    }

    @Test
    public void gameOverScoreIsListedUnderItsTypeAndPeriod() {
        ok("Ann", 345);
        assertTrue(game.isFinishing());
        HighscoreActivity screen = highscores();
        assertEquals(List.of("1. Ann   345"), rows(screen));
        // Another game type shows nothing, and a fresh screen opens on that type again, so the
        // choice is remembered.
        select(screen, R.id.s_type, 1);
        assertEquals(0, rows(screen).size());
        assertEquals(1, ((Spinner) highscores().findViewById(R.id.s_type)).getSelectedItemPosition());
    }

    @Test
    public void listIsBestFirstWithinPeriodUpToCount() {
        long now = System.currentTimeMillis(), day = 86400000L;
        HighscoreActivity.saveHighScore(app, 1, 10, "A", false, now);
        HighscoreActivity.saveHighScore(app, 1, 30, "B", false, now);
        HighscoreActivity.saveHighScore(app, 1, 20, "C", false, now - 2 * day);
        HighscoreActivity.saveHighScore(app, 1, 40, "D", false, now - 10 * day);
        HighscoreActivity.saveHighScore(app, 2, 50, "E", false, now);
        // Shows at most two rows.
        prefs().edit().putString("highscores_count", "2").commit();
        HighscoreActivity screen = highscores();
        // The default period keeps the score from two days ago but not the one from ten days ago,
        // and type 2's 50 is left out.
        assertEquals(List.of("1. B   30", "2. C   20"), rows(screen));
        select(screen, R.id.s_period, 0);
        // Position 0 keeps only the scores saved just now.
        assertEquals(List.of("1. B   30", "2. A   10"), rows(screen));
        select(screen, R.id.s_period, 3);
        // Position 3 reaches back to the ten-day-old 40, which then leads.
        assertEquals(List.of("1. D   40", "2. B   30"), rows(screen));
    }

    @Test
    public void shareTickedOpensChooserWithScore() {
        Dialog dialog = scoreDialog(345, "");
        // With an empty name, OK keeps the dialog up and writes nothing to the scores file.
        dialog.findViewById(R.id.b_ok).performClick();
        assertTrue(dialog.isShowing());
        assertTrue(app.getSharedPreferences(Constants.SCORES_PREFS_FILE, 0).getAll().isEmpty());
        ((EditText) dialog.findViewById(R.id.e_name)).setText("Ann");
        ((CheckBox) dialog.findViewById(R.id.ch_share)).setChecked(true);
        dialog.findViewById(R.id.b_ok).performClick();
        assertFalse(dialog.isShowing());
        Intent chooser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("345"));
    }

    @Test
    public void cancelSavesUnderTypedName() {
        scoreDialog(7, "Bo").findViewById(R.id.b_cancel).performClick();
        assertEquals(List.of("1. Bo   7"), rows(highscores()));
        // Cancel still saves the score but starts no activity.
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void scoresArePostedOnlineOrAtNextMenuStart() throws Exception {
        serve();
        // The server is up but the device is offline, so the score is kept as unsent.
        network(false);
        ok("Cy", 120);
        assertEquals("Cy", unsentPlayers());
        network(true);
        // A new menu sends the unsent scores, and the list empties once the server takes them.
        menu();
        await(() -> unsentPlayers() == null);
        assertTrue(posts.get(0), posts.get(0).startsWith("player=Cy&gametype=1&score=120"));
        ok("Ann", 345);
        // Online at game over, the score is posted at once and the success toast is shown.
        await(() -> app.getString(R.string.sucess_insert).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(posts.get(1), posts.get(1).startsWith("player=Ann&gametype=1&score=345&"));
        assertNull(unsentPlayers());
    }

    @Test
    public void refusedOrFailedPostIsReported() throws Exception {
        serve();
        long now = System.currentTimeMillis();
        // The true argument stores these as unsent, so the next menu posts both; the server
        // refuses Refused and takes Dee.
        HighscoreActivity.saveHighScore(app, 1, 50, "Refused", true, now);
        HighscoreActivity.saveHighScore(app, 1, 60, "Dee", true, now);
        menu();
        await(() -> "Refused".equals(unsentPlayers()));
        // A post refused at game over shows db_error.
        ok("Refused", 345);
        await(() -> app.getString(R.string.db_error).equals(ShadowToast.getTextOfLatestToast()));
        // With the server gone the post cannot connect, and network_problems is shown.
        server.stop(0);
        server = null;
        ok("Ann", 345);
        await(() -> app.getString(R.string.network_problems).equals(ShadowToast.getTextOfLatestToast()));
        // Neither game-over post joins the unsent list; only the entry refused at menu start
        // remains.
        assertEquals("Refused", unsentPlayers());
    }
}
