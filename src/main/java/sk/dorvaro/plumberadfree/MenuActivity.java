package sk.dorvaro.plumberadfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import sk.dorvaro.plumber.zh.R;
import sk.dorvaro.plumberadfree.helper.ErrorReporter;
import sk.dorvaro.plumberadfree.helper.HighScore;
import sk.dorvaro.plumberadfree.helper.Prefs;
import sk.dorvaro.plumberadfree.sound.SoundManager;

/**
 * Main menu screen. Button labels and click targets depend on saved game state, which is read from
 * the "skhalmiconnectoo" preferences on every start.
 */
public class MenuActivity extends Activity {
    /**
     * Static, so other screens can read it without an instance. It is refreshed from
     * Prefs.isFlickeringEnabled on every onStart.
     */
    public static boolean soundEnabled;
    
    /**
     * Static so MenuActivity$8 can read it without an instance. onCreate sets it to true, so after
     * the menu is created the marathon button shows the unlocked text.
     */
    static boolean marathonUnlocked = false;

    /**
     * Runs the delayed button animations posted by startAnimationDelayed. A message's obj is the
     * view and arg1 is the animation resource id.
     */
    private Handler handler = new MenuActivity$21(this);
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main);
        
        // Initialize the Error Reporter
        ErrorReporter reporter = ErrorReporter.getInstance();
        // The reporter is installed on every create, before checking for traces from an earlier
        // run.
        reporter.install(this);
                
        // Check for previous crashes
        if (reporter.hasStackTraces()) {

            // User dialog to send previous crash logs
            // or delete them
            new AlertDialog.Builder(this)
                .setTitle("Send Error Log?")
                .setMessage("A previous crash was reported. Would you like to send the developer the error log to fix this issue in the future?")
                .setPositiveButton("OK", new MenuActivity$17(this, reporter))
                .setNegativeButton("Cancel", new MenuActivity$16(this, reporter))
                .show();

        }

        // This runs once per create, not on every return to the menu.
        checkHighscores();
        
        // Marathon mode is always unlocked
        marathonUnlocked = true;
    }

    @Override
    protected void onStart() {
        // Listeners and button states are rebound on each start, so coming back from a game picks
        // up a save written in the meantime.
        super.onStart();
        
        AboutActivity.prepareScreen(this);

        SoundManager.getInstance(this);
        soundEnabled = Prefs.isFlickeringEnabled(this);

        findViewById(R.id.b_options).setOnClickListener(new MenuActivity$1(this));

        // Story mode uses keys prefixed with "story_". The arcade dialog reads the unprefixed
        // "diff" and "gameOver" from the same file.
        SharedPreferences preferences = getSharedPreferences("skhalmiconnectoo", MODE_PRIVATE);
        int gameDiff = preferences.getInt("story_diff", -1);
        boolean gameOver = preferences.getBoolean("story_gameOver", true);

        // A save counts as resumable only if a difficulty was stored and the game is not over. The
        // missing-key defaults of -1 and true both mean no save.
        if (gameDiff != -1 && !gameOver) {
            ((Button) findViewById(R.id.b_resume)).setText(R.string.menu_continue);
            findViewById(R.id.b_resume).setOnClickListener(new MenuActivity$2(this));
            findViewById(R.id.b_choose).setVisibility(View.VISIBLE);
            findViewById(R.id.b_choose).setOnClickListener(new MenuActivity$3(this));
        }
        else {
            // With no story save, b_choose is hidden and b_resume shows the Story text again (a
            // story that ended while away leaves Continue on it) while opening the level chooser.
            ((Button) findViewById(R.id.b_resume)).setText(R.string.menu_story);
            findViewById(R.id.b_choose).setVisibility(View.GONE);
            findViewById(R.id.b_resume).setOnClickListener(new MenuActivity$4(this));
        }

        findViewById(R.id.b_about).setOnClickListener(new MenuActivity$5(this));

        findViewById(R.id.b_highscore).setOnClickListener(new MenuActivity$6(this));

        findViewById(R.id.b_facebook).setOnClickListener(new MenuActivity$7(this));

        findViewById(R.id.b_arcade).setOnClickListener(new MenuActivity$8(this));

        findViewById(R.id.b_tutorial).setOnClickListener(new MenuActivity$9(this));

        findViewById(R.id.b_training).setOnClickListener(new MenuActivity$10(this));

        setTitle(getString(R.string.app_name));
        applyTypeface();

        // Animation failures are swallowed, so a missing animation resource never stops the menu
        // from showing.
        if (Prefs.isMenuAnimationsEnabled(this)) {
            try {
                findViewById(R.id.b_options).startAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_in));
                findViewById(R.id.b_about).startAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_in));
                findViewById(R.id.b_highscore).startAnimation(AnimationUtils.loadAnimation(this, R.anim.push_top_in));
                findViewById(R.id.b_resume).startAnimation(AnimationUtils.loadAnimation(this, R.anim.fadein));
                findViewById(R.id.b_tutorial).startAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_in));
                findViewById(R.id.b_arcade).startAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_in));
                findViewById(R.id.b_facebook).startAnimation(AnimationUtils.loadAnimation(this, R.anim.fadein));
                // A delay of 0 still goes through the handler, so this button starts on a later
                // message-loop pass than the ones above.
                startAnimationDelayed(findViewById(R.id.b_training), 0, R.anim.push_right_in);
            }
            catch (Exception e) {
            }
        }
    }

    /**
     * The delay is counted from now. Message.obtain takes a message from the shared pool instead
     * of allocating one.
     */
    final void startAnimationDelayed(View view, long delayMillis, int animRes) {
        Message msg = Message.obtain();
        msg.obj = view;
        msg.arg1 = animRes;
        handler.sendMessageDelayed(msg, delayMillis);
    }

    /**
     * Builds the arcade new-game dialog. MenuActivity$8 performs the same steps when the arcade
     * button is clicked.
     */
    private void showNewGameDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.new_game_dialog, null);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "loaded.ttf");
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(dialogView);
        // One intent is shared by the sprint, summer run and marathon handlers. Each handler
        // writes its own "type" extra before starting it.
        final Intent intent = new Intent(MenuActivity.this, GameActivity.class);
        intent.putExtra("game_type", "action.Game");
        ((Button) dialogView.findViewById(R.id.b_new_sprint)).setTypeface(typeface);
        ((Button) dialogView.findViewById(R.id.b_new_summer_run)).setTypeface(typeface);
        ((Button) dialogView.findViewById(R.id.b_marathon)).setTypeface(typeface);
        ((Button) dialogView.findViewById(R.id.b_cancel)).setTypeface(typeface);
        ((Button) dialogView.findViewById(R.id.b_continue)).setTypeface(typeface);

        // The stagger is 0, 50 and 100 ms, so the buttons slide in as pairs.
        if (Prefs.isMenuAnimationsEnabled(this)) {
            startAnimationDelayed(dialogView.findViewById(R.id.b_continue), 0, R.anim.push_left_in);
            startAnimationDelayed(dialogView.findViewById(R.id.b_new_sprint), 50, R.anim.push_left_in);
            startAnimationDelayed(dialogView.findViewById(R.id.b_new_summer_run), 50, R.anim.push_right_in);
            startAnimationDelayed(dialogView.findViewById(R.id.b_marathon), 100, R.anim.push_left_in);
            startAnimationDelayed(dialogView.findViewById(R.id.b_cancel), 100, R.anim.push_right_in);
        }

        SharedPreferences preferences = getSharedPreferences("skhalmiconnectoo", MODE_PRIVATE);
        int gameDiff = preferences.getInt("diff", -1);
        boolean gameOver = preferences.getBoolean("gameOver", true);

        // Continue is offered only for an unfinished arcade save. The same -1/true defaults mean
        // no save.
        if (gameDiff != -1 && !gameOver) {
            dialogView.findViewById(R.id.b_continue).setOnClickListener(new MenuActivity$11(this, dialog));
        } else {
            dialogView.findViewById(R.id.b_continue).setVisibility(View.GONE);
        }

        ((Button) dialogView.findViewById(R.id.b_new_sprint)).setOnClickListener(new MenuActivity$12(this, intent, dialog));

        ((Button) dialogView.findViewById(R.id.b_new_summer_run)).setOnClickListener(new MenuActivity$13(this, intent, dialog));
        
        // Reads the flag that onCreate sets.
        if (!marathonUnlocked) {
            dialogView.findViewById(R.id.b_marathon).setEnabled(false);
        }
        else {
            ((Button) dialogView.findViewById(R.id.b_marathon)).setText(R.string.marathon_unlocked);
        }
        ((Button) dialogView.findViewById(R.id.b_marathon)).setOnClickListener(new MenuActivity$14(this, intent, dialog));
        
        ((Button) dialogView.findViewById(R.id.b_cancel)).setOnClickListener(new MenuActivity$15(this, dialog));
        AboutActivity.displayDialog(dialog, this);
    }

    /**
     * Same crash-log prompt as in onCreate: OK sends the stored traces and Cancel deletes them.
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
                .setPositiveButton("OK", new MenuActivity$17(this, reporter))
                .setNegativeButton("Cancel", new MenuActivity$16(this, reporter))
                .show();
        }
    }
    
    /**
     * A null result from getUnsentHighScores means there is nothing to loop over.
     */
    private void checkHighscores() {
        HighScore[] highscores = HighscoreActivity.getUnsentHighScores(this);
        if (highscores != null) {
            for (HighScore s : highscores) {
                
                // Check for connectivity
                ConnectivityManager connectivityManager
                = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                if (activeNetwork != null && activeNetwork.isConnected()) {
                    new Thread(new MenuActivity$18(this, s.playerName, s.gameType, s.score, s.position)).start();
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

    /**
     * Only the game-mode buttons get the custom font. Options, about, highscore and facebook keep
     * their layout font.
     */
    private void applyTypeface() {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "loaded.ttf");
        ((Button) findViewById(R.id.b_choose)).setTypeface(typeface);
        ((Button) findViewById(R.id.b_resume)).setTypeface(typeface);
        ((Button) findViewById(R.id.b_arcade)).setTypeface(typeface);
        ((Button) findViewById(R.id.b_tutorial)).setTypeface(typeface);
        ((Button) findViewById(R.id.b_training)).setTypeface(typeface);
    }
    
    /**
     * Story choice dialog built on the generic dialog layout. OK resumes the save with type 6, and
     * the second button opens the level chooser.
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
        // Cancel is forced visible because here it acts as the second choice, not as a dismiss.
        dialogView.findViewById(R.id.b_cancel).setVisibility(View.VISIBLE);

        dialogView.findViewById(R.id.b_ok).setOnClickListener(new MenuActivity$19(this, dialog));

        dialogView.findViewById(R.id.b_cancel).setOnClickListener(new MenuActivity$20(this, dialog));
        dialog.show();
    }

}
