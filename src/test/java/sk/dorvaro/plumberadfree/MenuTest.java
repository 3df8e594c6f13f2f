/*
 * Checks the main menu under Robolectric: the screen each button starts, how a story save changes
 * the resume and choose buttons, the options and about screens, and the offer to send a saved
 * crash log. Most checks pair a click with getNextStartedActivity, which gives the intent the
 * click started, or null when none was started. State the menu reads at start, such as the story
 * save and the animation setting, is written straight into shared preferences before the menu is
 * built.
 */
package sk.dorvaro.plumberadfree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import sk.dorvaro.plumber.zh.R;
import sk.dorvaro.plumberadfree.helper.Prefs;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private static MenuActivity menu() {
        return Robolectric.buildActivity(MenuActivity.class).setup().get();
    }

    /** Clicks a button of the activity and returns the intent it started. */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static boolean animated(Activity activity, int id) {
        View view = activity.findViewById(id);
        // The view's shadow lists the animations started on it, and any at all counts.
        return !shadowOf(view).getAnimations().isEmpty();
    }

    private static void assertStarts(Class<?> target, Intent intent) {
        assertEquals(target.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void resumeAndChooseFollowTheStorySave() {
        MenuActivity menu = menu();
        // Without a story save, choose is hidden and resume opens the level chooser.
        assertEquals(View.GONE, menu.findViewById(R.id.b_choose).getVisibility());
        assertStarts(LevelChooserActivity.class, click(menu, R.id.b_resume));
        // Menu animations run by default.
        assertTrue(animated(menu, R.id.b_options) && animated(menu, R.id.b_training));

        Context context = RuntimeEnvironment.getApplication();
        // A story save on difficulty 2 that is not over; the menu reads it when it is built.
        context.getSharedPreferences("skhalmiconnectoo", Context.MODE_PRIVATE).edit()
                .putInt("story_diff", 2).putBoolean("story_gameOver", false).commit();
        // menu_animations lives in the default preferences, unlike the story save.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("menu_animations", false).commit();
        ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class).setup();
        menu = controller.get();
        assertFalse(animated(menu, R.id.b_options) || animated(menu, R.id.b_training));
        // Compared as literal text, so it holds for the default-locale strings.
        assertEquals("Continue", ((TextView) menu.findViewById(R.id.b_resume)).getText().toString());
        Intent resume = click(menu, R.id.b_resume);
        assertStarts(GameActivity.class, resume);
        assertEquals("action.GameResume", resume.getStringExtra("game_type"));
        // 6 is the story type, matching what GameTest sees.
        assertEquals(6, resume.getIntExtra("type", -1));
        assertEquals(View.VISIBLE, menu.findViewById(R.id.b_choose).getVisibility());
        assertStarts(LevelChooserActivity.class, click(menu, R.id.b_choose));

        // the story ends while the menu waits behind the game
        controller.pause().stop();
        context.getSharedPreferences("skhalmiconnectoo", Context.MODE_PRIVATE).edit()
                .putInt("story_diff", -1).putBoolean("story_gameOver", true).commit();
        // restart and resume run the menu's restart, start and resume without a new create, so the
        // buttons must be refreshed there.
        controller.restart().resume();
        assertEquals(menu.getString(R.string.menu_story), ((TextView) menu.findViewById(R.id.b_resume)).getText().toString());
        assertEquals(View.GONE, menu.findViewById(R.id.b_choose).getVisibility());
    }

    @Test
    public void buttonsOpenTheirScreens() {
        MenuActivity menu = menu();
        assertStarts(HighscoreActivity.class, click(menu, R.id.b_highscore));
        assertStarts(TutorialActivity.class, click(menu, R.id.b_tutorial));
        Intent training = click(menu, R.id.b_training);
        assertStarts(GameActivity.class, training);
        // Training is started directly as type 5.
        assertEquals(5, training.getIntExtra("type", -1));
        Intent web = click(menu, R.id.b_facebook);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // The Facebook button opens url_fb in a view intent rather than an app screen.
        assertEquals(Uri.parse(menu.getString(R.string.url_fb)), web.getData());

        // Arcade starts no activity; it shows a dialog with the three modes and cancel.
        assertNull(click(menu, R.id.b_arcade));
        Dialog arcade = ShadowDialog.getLatestDialog();
        assertTrue(arcade.isShowing());
        for (int id : new int[] {R.id.b_new_sprint, R.id.b_new_summer_run, R.id.b_marathon, R.id.b_cancel}) {
            assertEquals(View.VISIBLE, arcade.findViewById(id).getVisibility());
        }
        arcade.findViewById(R.id.b_cancel).performClick();
        assertFalse(arcade.isShowing());
        // Cancel closes the dialog, and nothing is started.
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void optionsListEveryKeyAndChangeTheGame() {
        Intent intent = click(menu(), R.id.b_options);
        assertStarts(Prefs.class, intent);
        // Prefs is the options activity, built from the intent the button started.
        Prefs prefs = Robolectric.buildActivity(Prefs.class, intent).setup().get();
        ListView list = prefs.getListView();
        ListAdapter adapter = list.getAdapter();
        List<String> keys = new ArrayList<>();
        // Items are collected by adapter position, so the indexOf of a key is also the position to
        // click.
        for (int i = 0; i < adapter.getCount(); i++) {
            keys.add(((Preference) adapter.getItem(i)).getKey());
        }
        assertTrue(keys.containsAll(Arrays.asList("game_sound", "game_vibrate", "game_shake",
                "game_shake_value", "player_name", "highscores_count", "game_flickering", "list_design",
                "menu_animations", "score_server")));

        assertTrue(Prefs.isSoundEnabled(prefs));
        // Sound is on by default, and one click on its item turns it off.
        list.performItemClick(null, keys.indexOf("game_sound"), 0);
        assertFalse(Prefs.isSoundEnabled(prefs));

        list.performItemClick(null, keys.indexOf("highscores_count"), 0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the choice dialog is drawn
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0); // "10"
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(10, Prefs.getHighscoresCount(prefs));
    }

    @Test
    public void aboutShowsNameVersionAndEmail() {
        Intent intent = click(menu(), R.id.b_about);
        assertStarts(AboutActivity.class, intent);
        Activity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        assertEquals(about.getString(R.string.app_name), ((TextView) about.findViewById(R.id.t_title)).getText().toString());
        assertEquals("1.2", ((TextView) about.findViewById(R.id.t_version)).getText().toString());
        assertEquals(about.getString(R.string.email), ((TextView) about.findViewById(R.id.t_email)).getText().toString());
    }

    /** The menu (created, then recreated as on a rotation) is running when the game crashes. */
    private static void crash(String message) {
        ActivityController<MenuActivity> running = Robolectric.buildActivity(MenuActivity.class).setup();
        // Although the menu is created twice, one crash leaves one trace file, as the test then
        // checks.
        running.recreate();
        // Whatever default handler is set once the menu is built receives the crash, as it would
        // an uncaught exception.
        Thread.getDefaultUncaughtExceptionHandler()
                .uncaughtException(Thread.currentThread(), new IllegalStateException(message));
    }

    private static String[] traces(Context context) {
        // Only files ending in .stacktrace in the app's files directory are counted.
        return context.getFilesDir().list((dir, name) -> name.endsWith(".stacktrace"));
    }

    @Test
    public void savedCrashIsOfferedOnNextStart() {
        // The process-wide handler is swapped for a no-op and put back in finally, since menus
        // built in this test change it and other tests share it.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> { });
        try {
            Context context = RuntimeEnvironment.getApplication();
            crash("first crash");
            assertEquals(1, traces(context).length);
            // A menu built after a crash finds the trace and asks whether to send it.
            MenuActivity menu = menu();
            AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Send Error Log?", shadowOf(alert).getTitle().toString());
            // Yes opens a chooser around a send intent whose text holds the exception, and the
            // trace file is deleted.
            alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            Intent chooser = shadowOf(menu).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("IllegalStateException: first crash"));
            assertEquals(0, traces(context).length);

            crash("second crash");
            menu = menu();
            alert = ShadowAlertDialog.getLatestAlertDialog();
            // A second crash is offered again by the next menu.
            assertTrue(alert.isShowing());
            // No deletes the trace too and starts nothing.
            alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(0, traces(context).length);
            assertNull(shadowOf(menu).getNextStartedActivity());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }
}
