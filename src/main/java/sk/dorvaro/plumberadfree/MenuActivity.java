/*
 * Runs the main menu. On creation it sets up the crash reporter, offers to send or delete stored
 * crash traces, and starts one background thread for each unsent high score while the device
 * reports an active connection. Each onStart rebinds every menu button to a small static listener
 * class that keeps a reference to the activity. It picks between the Story layout and the
 * Continue/Choose layout from the story save in shared preferences, and it can stagger entry
 * animations. The arcade button builds a new-game dialog whose start buttons all write their own
 * type extra into one Intent before launching GameActivity. Delayed animations travel as Messages
 * through an AnimationHandler tied to this activity.
 */
package sk.dorvaro.plumberadfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.ByteArrayBuffer;

import sk.dorvaro.plumber.zh.R;
import sk.dorvaro.plumberadfree.helper.ErrorReporter;
import sk.dorvaro.plumberadfree.helper.HighScore;
import sk.dorvaro.plumberadfree.helper.Prefs;
import sk.dorvaro.plumberadfree.sound.SoundManager;

public class MenuActivity extends Activity {
    /**
     * Public static and reread from Prefs on every onStart, so any class can check the current
     * flicker preference without a Context. It stays false until the first onStart has run.
     */
    public static boolean flickeringEnabled;
    
    /**
     * Static so ArcadeListener can read it without an instance. onCreate sets it to true, so after
     * the menu is created the marathon button shows the unlocked text.
     */
    static boolean marathonUnlocked = false;

    /**
     * AnimationHandler's constructor calls Handler's no-argument constructor, which binds it to
     * the looper of the thread that builds the activity. That is the thread handleMessage later
     * runs on, so views are touched on the thread that owns them.
     */
    private Handler handler = new AnimationHandler(this);
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because the platform refuses window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main);
        
        // Initialize the Error Reporter
        ErrorReporter reporter = ErrorReporter.getInstance();
        // The reporter is installed before hasStackTraces is asked. The send-or-delete dialog
        // below appears only when that call returns true.
        reporter.install(this);
                
        // Check for previous crashes
        if (reporter.hasStackTraces()) {

            // User dialog to send previous crash logs
            // or delete them
            new AlertDialog.Builder(this)
                .setTitle("Send Error Log?")
                .setMessage("A previous crash was reported. Would you like to send the developer the error log to fix this issue in the future?")
                .setPositiveButton("OK", new SendTracesListener(this, reporter))
                .setNegativeButton("Cancel", new DeleteTracesListener(this, reporter))
                .show();

        }

        // Runs on every creation, so scores left unsent because the device was offline or the
        // server rejected them are tried again the next time the menu is created.
        checkHighscores();
        
        // Marathon mode is always unlocked
        marathonUnlocked = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        
        AboutActivity.prepareScreen(this);

        // The returned instance is not kept. Only the effect of the call on SoundManager matters
        // here.
        SoundManager.getInstance(this);
        // Read in onStart rather than onCreate, so a change made in the options screen takes
        // effect when the menu comes back into view, because returning to it runs onStart again.
        flickeringEnabled = Prefs.isFlickeringEnabled(this);

        findViewById(R.id.b_options).setOnClickListener(new OptionsListener(this));

        SharedPreferences preferences = getSharedPreferences("skhalmiconnectoo", MODE_PRIVATE);
        // The story save uses the story_ keys in the same preferences file that the arcade dialog
        // reads with unprefixed keys. The defaults make a missing save count as no game: diff -1,
        // or gameOver true.
        int gameDiff = preferences.getInt("story_diff", -1);
        boolean gameOver = preferences.getBoolean("story_gameOver", true);

        // Example: story_diff 2 with story_gameOver false takes this branch. b_resume becomes
        // Continue and b_choose is shown. The same diff with gameOver true goes to the else
        // branch.
        if (gameDiff != -1 && !gameOver) {
            ((Button) findViewById(R.id.b_resume)).setText(R.string.menu_continue);
            // Continue resumes the saved story directly. b_choose is made visible only in this
            // branch, and it opens the level chooser instead.
            findViewById(R.id.b_resume).setOnClickListener(new StoryContinueListener(this));
            findViewById(R.id.b_choose).setVisibility(View.VISIBLE);
            findViewById(R.id.b_choose).setOnClickListener(new ChooseListener(this));
        }
        else {
            // With no story save, b_choose is hidden and b_resume shows the Story text again (a
            // story that ended while away leaves Continue on it) while opening the level chooser.
            ((Button) findViewById(R.id.b_resume)).setText(R.string.menu_story);
            findViewById(R.id.b_choose).setVisibility(View.GONE);
            findViewById(R.id.b_resume).setOnClickListener(new StoryListener(this));
        }

        // Listeners are created again on every onStart. Each holds the activity, so a click always
        // acts on the current instance.
        findViewById(R.id.b_about).setOnClickListener(new AboutListener(this));

        findViewById(R.id.b_highscore).setOnClickListener(new HighscoreListener(this));

        findViewById(R.id.b_facebook).setOnClickListener(new FacebookListener(this));

        findViewById(R.id.b_arcade).setOnClickListener(new ArcadeListener(this));

        findViewById(R.id.b_tutorial).setOnClickListener(new TutorialListener(this));

        findViewById(R.id.b_training).setOnClickListener(new TrainingListener(this));

        setTitle(getString(R.string.app_name));
        applyTypeface();

        if (Prefs.isMenuAnimationsEnabled(this)) {
            // Any failure while loading or starting an animation is swallowed, so the menu stays
            // usable, just without motion.
            try {
                findViewById(R.id.b_options).startAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_in));
                findViewById(R.id.b_about).startAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_in));
                findViewById(R.id.b_highscore).startAnimation(AnimationUtils.loadAnimation(this, R.anim.push_top_in));
                findViewById(R.id.b_resume).startAnimation(AnimationUtils.loadAnimation(this, R.anim.fadein));
                findViewById(R.id.b_tutorial).startAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_in));
                findViewById(R.id.b_arcade).startAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_in));
                findViewById(R.id.b_facebook).startAnimation(AnimationUtils.loadAnimation(this, R.anim.fadein));
                // Only b_training goes through the handler. Even with a zero delay, its animation
                // starts on a later pass of the message queue instead of right away.
                startAnimationDelayed(findViewById(R.id.b_training), 0, R.anim.push_right_in);
            }
            catch (Exception e) {
            }
        }
    }

    /**
     * Packs the target view into obj and the animation resource into arg1 so AnimationHandler can
     * start the animation after delayMillis. Message.obtain takes a message from the shared pool.
     * A delay of 0 still waits until the current work on the handler's thread returns.
     */
    final void startAnimationDelayed(View view, long delayMillis, int animRes) {
        Message msg = Message.obtain();
        msg.obj = view;
        msg.arg1 = animRes;
        handler.sendMessageDelayed(msg, delayMillis);
    }

    /**
     * Builds the arcade new-game dialog. ArcadeListener performs the same steps when the arcade
     * button is clicked.
     */
    private void showNewGameDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.new_game_dialog, null);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "loaded.ttf");
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(dialogView);
        // One Intent is shared by the sprint, summer-run and marathon listeners. Each one puts its
        // own type extra on it just before launching, so the button pressed decides the type.
        final Intent intent = new Intent(MenuActivity.this, GameActivity.class);
        intent.putExtra("game_type", "action.Game");
        ((Button) dialogView.findViewById(R.id.b_new_sprint)).setTypeface(typeface);
        ((Button) dialogView.findViewById(R.id.b_new_summer_run)).setTypeface(typeface);
        ((Button) dialogView.findViewById(R.id.b_marathon)).setTypeface(typeface);
        ((Button) dialogView.findViewById(R.id.b_cancel)).setTypeface(typeface);
        ((Button) dialogView.findViewById(R.id.b_continue)).setTypeface(typeface);

        if (Prefs.isMenuAnimationsEnabled(this)) {
            // Buttons come in at 0, 50 and 100 ms, with left and right pushes paired at each step
            // so the dialog fills from both sides.
            startAnimationDelayed(dialogView.findViewById(R.id.b_continue), 0, R.anim.push_left_in);
            startAnimationDelayed(dialogView.findViewById(R.id.b_new_sprint), 50, R.anim.push_left_in);
            startAnimationDelayed(dialogView.findViewById(R.id.b_new_summer_run), 50, R.anim.push_right_in);
            startAnimationDelayed(dialogView.findViewById(R.id.b_marathon), 100, R.anim.push_left_in);
            startAnimationDelayed(dialogView.findViewById(R.id.b_cancel), 100, R.anim.push_right_in);
        }

        SharedPreferences preferences = getSharedPreferences("skhalmiconnectoo", MODE_PRIVATE);
        // The arcade save uses the unprefixed diff and gameOver keys. If either default applies,
        // Continue is removed from the dialog.
        int gameDiff = preferences.getInt("diff", -1);
        boolean gameOver = preferences.getBoolean("gameOver", true);

        if (gameDiff != -1 && !gameOver) {
            dialogView.findViewById(R.id.b_continue).setOnClickListener(new ArcadeContinueListener(this, dialog));
        } else {
            dialogView.findViewById(R.id.b_continue).setVisibility(View.GONE);
        }

        dialogView.findViewById(R.id.b_new_sprint).setOnClickListener(new SprintListener(this, intent, dialog));

        dialogView.findViewById(R.id.b_new_summer_run).setOnClickListener(new SummerRunListener(this, intent, dialog));
        
        if (!marathonUnlocked) {
            dialogView.findViewById(R.id.b_marathon).setEnabled(false);
        }
        else {
            ((Button) dialogView.findViewById(R.id.b_marathon)).setText(R.string.marathon_unlocked);
        }
        // The listener is attached in both branches. While the button is disabled it cannot
        // deliver a click.
        dialogView.findViewById(R.id.b_marathon).setOnClickListener(new MarathonListener(this, intent, dialog));
        
        dialogView.findViewById(R.id.b_cancel).setOnClickListener(new CancelListener(this, dialog));
        // AboutActivity.displayDialog shows the dialog; show is not called here.
        AboutActivity.displayDialog(dialog, this);
    }

    /**
     * Repeats the crash check from onCreate: install the reporter, then offer to send or delete
     * stored traces only if any exist.
     */
    private void reportPreviousCrash() {
        // Initialize the Error Reporter
        ErrorReporter reporter = ErrorReporter.getInstance();
        reporter.install(this);
                
        // Check for previous crashes
        if (reporter.hasStackTraces()) {

            // User dialog to send previous crash logs
            // or delete them
            new AlertDialog.Builder(this)
                .setTitle("Send Error Log?")
                .setMessage("A previous crash was reported. Would you like to send the developer the error log to fix this issue in the future?")
                .setPositiveButton("OK", new SendTracesListener(this, reporter))
                .setNegativeButton("Cancel", new DeleteTracesListener(this, reporter))
                .show();
        }
    }
    
    private void checkHighscores() {
        // Scores come from HighscoreActivity as an array; null means there is nothing to send.
        HighScore[] highscores = HighscoreActivity.getUnsentHighScores(this);
        if (highscores != null) {
            for (HighScore s : highscores) {
                
                // Check for connectivity
                ConnectivityManager connectivityManager
                = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                if (activeNetwork != null && activeNetwork.isConnected()) {
                    // Threads run at the same time and are never joined. Each marks its own score
                    // as sent when the server accepts it, possibly after this activity has moved
                    // on.
                    new Thread(new HighscorePoster(this, s.playerName, s.gameType, s.score, s.position)).start();
                }
            }
        }
    }
    
    private void checkConnectivity() {
        ConnectivityManager connectivityManager
        = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
        connectivityManager.getActiveNetworkInfo();
    }
    
    @Override
    protected void onStop() {
        super.onStop();
    }

    private void applyTypeface() {
        // Loads loaded.ttf from assets on every call and sets it only on the five game-entry
        // buttons. The options, about, high-score and link buttons keep whatever typeface they
        // already had.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "loaded.ttf");
        ((Button) findViewById(R.id.b_choose)).setTypeface(typeface);
        ((Button) findViewById(R.id.b_resume)).setTypeface(typeface);
        ((Button) findViewById(R.id.b_arcade)).setTypeface(typeface);
        ((Button) findViewById(R.id.b_tutorial)).setTypeface(typeface);
        ((Button) findViewById(R.id.b_training)).setTypeface(typeface);
    }
    
    /**
     * Reuses the generic dialog layout and relabels its two buttons. OK becomes Continue and
     * resumes the story save through DialogContinueListener. Cancel becomes Choose and opens the
     * level chooser through DialogChooseListener. Both dismiss the dialog before starting the next
     * activity.
     */
    private void showChooseDialog() {
        View dialogView = LayoutInflater.from(MenuActivity.this).inflate(R.layout.dialog, null);
        final Dialog dialog = new Dialog(MenuActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(dialogView);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "loaded.ttf");
        ((Button) dialogView.findViewById(R.id.b_ok)).setTypeface(typeface);
        ((Button) dialogView.findViewById(R.id.b_cancel)).setTypeface(typeface);
        ((TextView) dialogView.findViewById(R.id.t_title)).setTypeface(typeface);
        ((TextView) dialogView.findViewById(R.id.t_message)).setTypeface(typeface);
        ((TextView) dialogView.findViewById(R.id.t_title)).setText(R.string.menu_choose);
        ((TextView) dialogView.findViewById(R.id.t_message)).setText(R.string.continue_select);
        ((Button) dialogView.findViewById(R.id.b_ok)).setText(R.string.menu_continue);
        ((Button) dialogView.findViewById(R.id.b_cancel)).setText(R.string.menu_choose);
        dialogView.findViewById(R.id.b_cancel).setVisibility(View.VISIBLE);

        dialogView.findViewById(R.id.b_ok).setOnClickListener(new DialogContinueListener(this, dialog));

        dialogView.findViewById(R.id.b_cancel).setOnClickListener(new DialogChooseListener(this, dialog));
        dialog.show();
    }

    /**
     * Opens the preferences screen. Coming back from it runs onStart again, which rereads the
     * flickering and menu animation settings.
     */
    private static class OptionsListener implements View.OnClickListener {
        final MenuActivity activity;

        OptionsListener(MenuActivity activity) {
            this.activity = activity;
        }

        public void onClick(View view) {
            Intent intent = new Intent(activity, Prefs.class);
            activity.startActivity(intent);
        }

    }

    private static class StoryContinueListener implements View.OnClickListener {
        final MenuActivity activity;

        StoryContinueListener(MenuActivity activity) {
            this.activity = activity;
        }

        /**
         * Story Continue resumes the saved game with type 6, the value DialogContinueListener also
         * uses.
         */
        public void onClick(View view) {
            Intent intent = new Intent(activity, GameActivity.class);
            // Pairs the resume game_type with storyType. ArcadeContinueListener sends the same
            // game_type but no type extra.
            intent.putExtra("game_type", "action.GameResume");
            intent.putExtra("type", GameActivity.storyType);
            activity.startActivity(intent);
        }

    }

    private static class ChooseListener implements View.OnClickListener {
        final MenuActivity activity;

        ChooseListener(MenuActivity activity) {
            this.activity = activity;
        }

        public void onClick(View view) {
            activity.startActivity(new Intent(activity, LevelChooserActivity.class));
        }

    }

    /**
     * Opens the same screen as ChooseListener. Which of the two is bound depends only on whether
     * onStart found a story save.
     */
    private static class StoryListener implements View.OnClickListener {
        final MenuActivity activity;

        StoryListener(MenuActivity activity) {
            this.activity = activity;
        }

        public void onClick(View view) {
            activity.startActivity(new Intent(activity, LevelChooserActivity.class));
        }

    }

    private static class AboutListener implements View.OnClickListener {
        final MenuActivity activity;

        AboutListener(MenuActivity activity) {
            this.activity = activity;
        }

        public void onClick(View view) {
            Intent intent = new Intent(activity, AboutActivity.class);
            activity.startActivity(intent);
        }

    }

    private static class HighscoreListener implements View.OnClickListener {
        final MenuActivity activity;

        HighscoreListener(MenuActivity activity) {
            this.activity = activity;
        }

        public void onClick(View view) {
            Intent intent = new Intent(activity, HighscoreActivity.class);
            activity.startActivity(intent);
        }

    }

    private static class FacebookListener implements View.OnClickListener {
        final MenuActivity activity;

        FacebookListener(MenuActivity activity) {
            this.activity = activity;
        }

        /**
         * Opens the url_fb string resource with ACTION_VIEW. The catch covers a device with no
         * activity for the link, or an unusable URI, and in that case the click does nothing.
         */
        public void onClick(View view) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.url_fb))));
            }
            catch (Exception e) {
            }
        }

    }

    private static class ArcadeListener implements View.OnClickListener {
        final MenuActivity activity;

        ArcadeListener(MenuActivity activity) {
            this.activity = activity;
        }

        /**
         * Works through the stored activity because a static nested class has no enclosing
         * instance. Its layout, animation delays, preference keys and listeners match
         * showNewGameDialog step for step, so any change to the dialog has to be made in both.
         */
        public void onClick(View view) {
            View dialogView = LayoutInflater.from(activity).inflate(R.layout.new_game_dialog, null);
            Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "loaded.ttf");
            final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.setContentView(dialogView);
            // A fresh Intent is built on every click, so a type extra written during an earlier
            // dialog cannot carry over into this one.
            final Intent intent = new Intent(activity, GameActivity.class);
            intent.putExtra("game_type", "action.Game");
            ((Button) dialogView.findViewById(R.id.b_new_sprint)).setTypeface(typeface);
            ((Button) dialogView.findViewById(R.id.b_new_summer_run)).setTypeface(typeface);
            ((Button) dialogView.findViewById(R.id.b_marathon)).setTypeface(typeface);
            ((Button) dialogView.findViewById(R.id.b_cancel)).setTypeface(typeface);
            ((Button) dialogView.findViewById(R.id.b_continue)).setTypeface(typeface);

            if (Prefs.isMenuAnimationsEnabled(activity)) {
                activity.startAnimationDelayed(dialogView.findViewById(R.id.b_continue), 0, R.anim.push_left_in);
                activity.startAnimationDelayed(dialogView.findViewById(R.id.b_new_sprint), 50, R.anim.push_left_in);
                activity.startAnimationDelayed(dialogView.findViewById(R.id.b_new_summer_run), 50, R.anim.push_right_in);
                activity.startAnimationDelayed(dialogView.findViewById(R.id.b_marathon), 100, R.anim.push_left_in);
                activity.startAnimationDelayed(dialogView.findViewById(R.id.b_cancel), 100, R.anim.push_right_in);
            }

            SharedPreferences preferences = activity.getSharedPreferences("skhalmiconnectoo", Context.MODE_PRIVATE);
            int gameDiff = preferences.getInt("diff", -1);
            boolean gameOver = preferences.getBoolean("gameOver", true);

            if (gameDiff != -1 && !gameOver) {
                dialogView.findViewById(R.id.b_continue).setOnClickListener(new ArcadeContinueListener(activity, dialog));
            } else {
                dialogView.findViewById(R.id.b_continue).setVisibility(View.GONE);
            }

            dialogView.findViewById(R.id.b_new_sprint).setOnClickListener(new SprintListener(activity, intent, dialog));

            dialogView.findViewById(R.id.b_new_summer_run).setOnClickListener(new SummerRunListener(activity, intent, dialog));

            // Reads the static flag that onCreate sets.
            if (!MenuActivity.marathonUnlocked) {
                dialogView.findViewById(R.id.b_marathon).setEnabled(false);
            }
            else {
                ((Button) dialogView.findViewById(R.id.b_marathon)).setText(R.string.marathon_unlocked);
            }
            dialogView.findViewById(R.id.b_marathon).setOnClickListener(new MarathonListener(activity, intent, dialog));

            dialogView.findViewById(R.id.b_cancel).setOnClickListener(new CancelListener(activity, dialog));
            AboutActivity.displayDialog(dialog, activity);
        }

    }

    private static class TutorialListener implements View.OnClickListener {
        final MenuActivity activity;

        TutorialListener(MenuActivity activity) {
            this.activity = activity;
        }

        public void onClick(View view) {
            activity.startActivity(new Intent(activity, TutorialActivity.class));
        }

    }

    private static class TrainingListener implements View.OnClickListener {
        final MenuActivity activity;

        TrainingListener(MenuActivity activity) {
            this.activity = activity;
        }

        public void onClick(View view) {
            // Starts a new game, not a resume, with trainingType as the type. It builds its own
            // Intent and does not use a dialog's shared one.
            Intent training = new Intent(activity, GameActivity.class);
            training.putExtra("game_type", "action.Game");
            training.putExtra("type", GameActivity.trainingType);
            activity.startActivity(training);
        }

    }

    private static class ArcadeContinueListener implements View.OnClickListener {
        final MenuActivity activity;

        ArcadeContinueListener(MenuActivity activity, Dialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        final Dialog dialog;

        /**
         * Disables the button first so a fast second tap cannot start GameActivity twice. It
         * resumes with no type extra, unlike the story resume. The dialog is dismissed only after
         * the start call.
         */
        public void onClick(View view) {
            view.setEnabled(false);
            Intent intent = new Intent(activity, GameActivity.class);
            intent.putExtra("game_type", "action.GameResume");
            activity.startActivity(intent);
            dialog.dismiss();
        }

    }

    private static class SprintListener implements View.OnClickListener {
        final MenuActivity activity;

        SprintListener(MenuActivity activity, Intent intent, Dialog dialog) {
            this.activity = activity;
            this.intent = intent;
            this.dialog = dialog;
        }

        final Intent intent;
        final Dialog dialog;

        /**
         * Writes easyType into the shared Intent. putExtra replaces any earlier value under the
         * same key, and the disabled button blocks a repeat launch from this dialog.
         */
        public void onClick(View view) {
            view.setEnabled(false);
            intent.putExtra("type", GameActivity.easyType);
            activity.startActivity(intent);
            dialog.dismiss();
        }

    }

    private static class SummerRunListener implements View.OnClickListener {
        final MenuActivity activity;

        SummerRunListener(MenuActivity activity, Intent intent, Dialog dialog) {
            this.activity = activity;
            this.intent = intent;
            this.dialog = dialog;
        }

        final Intent intent;
        final Dialog dialog;

        /**
         * Same sequence as SprintListener, with mediumType written into the shared Intent.
         */
        public void onClick(View view) {
            view.setEnabled(false);
            intent.putExtra("type", GameActivity.mediumType);
            activity.startActivity(intent);
            dialog.dismiss();
        }

    }

    private static class MarathonListener implements View.OnClickListener {
        final MenuActivity activity;

        MarathonListener(MenuActivity activity, Intent intent, Dialog dialog) {
            this.activity = activity;
            this.intent = intent;
            this.dialog = dialog;
        }

        final Intent intent;
        final Dialog dialog;

        /**
         * Same sequence as SprintListener, with hardType. It can only run while the button is
         * enabled, which depends on marathonUnlocked when the dialog was built.
         */
        public void onClick(View view) {
            view.setEnabled(false);
            intent.putExtra("type", GameActivity.hardType);
            activity.startActivity(intent);
            dialog.dismiss();
        }

    }

    private static class CancelListener implements View.OnClickListener {
        final MenuActivity activity;

        CancelListener(MenuActivity activity, Dialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        final Dialog dialog;

        /**
         * Only closes the dialog. No save or preference is touched, and the arcade save stays
         * available for the next time.
         */
        public void onClick(View view) {
            dialog.dismiss();
        }

    }

    private static class DeleteTracesListener implements DialogInterface.OnClickListener {
        final MenuActivity activity;

        DeleteTracesListener(MenuActivity activity, ErrorReporter reporter) {
            this.activity = activity;
            this.reporter = reporter;
        }

        final ErrorReporter reporter;

        /**
         * Negative button of the crash dialog. It deletes the stored traces through the reporter,
         * then dismisses explicitly.
         */
        public void onClick(
            DialogInterface dialog,
            int which
        ) {
            reporter.deleteStackTraces();
            dialog.dismiss();
        }

    }

    private static class SendTracesListener implements DialogInterface.OnClickListener {
        final MenuActivity activity;

        SendTracesListener(MenuActivity activity, ErrorReporter reporter) {
            this.activity = activity;
            this.reporter = reporter;
        }

        final ErrorReporter reporter;

        /**
         * Passes the activity as context so the reporter can start its sending. The AlertDialog
         * closes itself after a button click, so no dismiss call is needed here.
         */
        public void onClick(
            DialogInterface dialog,
            int which
        ) {
            reporter.sendStackTraces(activity);
        }

    }

    /**
     * Runs on its own thread. It posts one score as a UTF-8 form and marks it sent only when the
     * whole reply body is exactly "0". Any exception while sending or reading ends the run with
     * the score still unsent, so it is tried again on a later menu creation.
     */
    private static class HighscorePoster implements Runnable {
        final MenuActivity activity;

        HighscorePoster(MenuActivity activity, String player, int gameType, int score, int position) {
            this.activity = activity;
            this.player = player;
            this.gameType = gameType;
            this.score = score;
            this.position = position;
        }

        final String player;
        final int gameType;
        final int score;
        final int position;

        public void run() {
            HttpClient httpClient;
            HttpPost request;
            HttpResponse response;
            InputStream content;
            List<NameValuePair> params = new ArrayList<NameValuePair>(7);
            String result;

            httpClient = new DefaultHttpClient();
            // The target URL comes from Prefs each time, so changing the score server setting
            // affects the next post.
            request = new HttpPost(Prefs.getScoreServer(activity));
            // 40000 ms read timeout. A server that stays silent that long makes execute or read
            // throw, which ends in the catch.
            httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 40000);
            httpClient.getParams().setParameter(CoreProtocolPNames.HTTP_CONTENT_CHARSET, HTTP.UTF_8);
            httpClient.getParams().setParameter(CoreProtocolPNames.HTTP_ELEMENT_CHARSET, HTTP.UTF_8);

            // Only player, gametype and score are sent. position never leaves the device; it is
            // used only to mark the local entry afterwards.
            params.add(new BasicNameValuePair("player", player));
            params.add(new BasicNameValuePair("gametype", gameType + ""));
            params.add(new BasicNameValuePair("score", score + ""));

            try {
                // Encoded as UTF-8 so player names with non-ASCII letters reach the server intact.
                request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
                response = httpClient.execute(request);

                content = response.getEntity().getContent();

                BufferedInputStream bufferedInputStream = new BufferedInputStream(content);

                /* Read the response byte by byte into a buffer */
                int readBytes = 0;
                // Starts with capacity 1 and grows as bytes are appended. The expected one-byte
                // reply "0" fits without growing.
                ByteArrayBuffer byteArray = new ByteArrayBuffer(1);
                while ((readBytes = bufferedInputStream.read()) != -1)
                {
                    byteArray.append((byte) readBytes);
                }

                // Decoded with the platform default charset and compared exactly, so a reply of
                // "0" followed by a newline would not count as success.
                result = new String(byteArray.toByteArray());
            }
            catch (Exception e) {
                // Returning here still runs the finally block below. result is read afterwards
                // only on the path where it was assigned.
                return;
            }
            finally {
                // Closes the connection and the reply stream.
                httpClient.getConnectionManager().shutdown();
            }

            // Any other reply, such as an error page, leaves the score unsent for the next
            // attempt.
            if ("0".equals(result)) {
                // The score is marked by its entry position, not by gameType.
                HighscoreActivity.markScoreSent(activity, position);
            }
        }

    }

    private static class DialogContinueListener implements View.OnClickListener {
        final MenuActivity activity;

        DialogContinueListener(MenuActivity activity, Dialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        final Dialog dialog;

        /**
         * Dismisses first, then resumes the story save with type 6, the same as
         * StoryContinueListener.
         */
        public void onClick(View view) {
            dialog.dismiss();
            Intent intent = new Intent(activity, GameActivity.class);
            intent.putExtra("game_type", "action.GameResume");
            intent.putExtra("type", GameActivity.storyType);
            activity.startActivity(intent);
        }

    }

    private static class DialogChooseListener implements View.OnClickListener {
        final MenuActivity activity;

        DialogChooseListener(MenuActivity activity, Dialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        final Dialog dialog;

        /**
         * Dismisses before starting the chooser, so the dialog is not still showing over the menu
         * when the user comes back.
         */
        public void onClick(View view) {
            dialog.dismiss();
            activity.startActivity(new Intent(activity, LevelChooserActivity.class));
        }

    }

    /**
     * Carries out the animations queued by startAnimationDelayed: obj is the target view and arg1
     * the animation resource.
     */
    private static class AnimationHandler extends Handler {
        final MenuActivity activity;

        AnimationHandler(MenuActivity activity) {
            this.activity = activity;
        }

        public void handleMessage(Message msg) {
            // Catches a null view, a wrong object type or a bad resource id, so a failed animation
            // is skipped instead of crashing the menu.
            try {
                ((View) msg.obj).startAnimation(AnimationUtils.loadAnimation(activity, msg.arg1));
            }
            catch (Exception exception) {
            }
        }

    }
}
