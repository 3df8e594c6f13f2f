/*
 * Runs a one-level tutorial game on a TutorialSurfaceView, with a minutes-and-seconds countdown,
 * three lives and a chain of modal dialogs that start, pause and end play. onStart resets
 * counters, loads level 0,0 and shows a welcome dialog; that dialog's OK button sets the view's
 * started flag. After that, tick counts the clock down, and at 0:00 it either spends a life and
 * sets paused or sets ended. Each dialog's OK handler writes flags and timer fields on the view
 * and resumes drawing, so the view and this activity share the timer, lives, points and started
 * state. Vibration goes through one static Notification whose pattern is swapped for a single
 * notify and then set back to the short one, and sound goes through the SoundManager singleton.
 */
package sk.dorvaro.plumberadfree;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import sk.dorvaro.plumber.zh.R;
import sk.dorvaro.plumberadfree.helper.Prefs;
import sk.dorvaro.plumberadfree.helper.level.Level;
import sk.dorvaro.plumberadfree.helper.level.LevelManager;
import sk.dorvaro.plumberadfree.sound.SoundManager;
import sk.dorvaro.plumberadfree.view.surfaceview.TutorialSurfaceView;

public class TutorialActivity extends Activity {

	public static final int MODE_FIRST = 1;
	public static final int MODE_SECOND = 2;
	public static final int MODE_THIRD = 3;
	public static final int MODE_FOURTH = 4;

	public static final int CODE_FIRST = 1;
	public static final int CODE_SECOND = 2;
	public static final int CODE_THIRD = 3;
	public static final int CODE_FOURTH = 4;

	private LevelManager levelManager;
	TutorialSurfaceView surfaceView;
	private SoundManager soundManager;

	/**
	 * Time in ms of the last one-second countdown step; starting at 0 means the first tick after
	 * start steps at once when t is over 1000.
	 */
	private long lastTickTime;
	/**
	 * Set by tick when time runs out with a life left; only the pause dialog's OK clears it, and
	 * while it is true the clock does not count.
	 */
	public boolean paused;
	/**
	 * Set when the level is won, which stops the countdown in tick; it is cleared again on start
	 * and by the lost-life dialog.
	 */
	boolean finished;
	/**
	 * Seconds left on the clock, summed over wins; reset to 0 on each start and shown in the win
	 * message.
	 */
	private int secondsToSpare;
	/**
	 * Set by tick when time runs out with no lives left.
	 */
	public boolean ended;

	/**
	 * Shared by every instance; only its vibrate pattern changes, and each method that swaps it
	 * restores the short pattern right after notifying.
	 */
	private static Notification notification = new Notification();
	
	/**
	 * Android vibration patterns begin with a delay and then alternate on and off times in ms, so
	 * this waits 10 ms and buzzes for 50 ms.
	 */
	private static final long[] shortVibration = { 10, 50 };
	private static final long[] longVibration = { 10, 200 };
	/**
	 * Three buzzes of 200, 100 and 50 ms, each after a 10 ms gap.
	 */
	private static final long[] patternVibration = { 10, 200, 10, 100, 10, 50 };
	
	/**
	 * Builds the view and helpers once; the level itself is loaded in onStart, which runs again on
	 * each restart.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Volume keys then adjust the music stream instead of the ringer.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		levelManager = new LevelManager(this);
		surfaceView = new TutorialSurfaceView(this);
		soundManager = SoundManager.getInstance(this);
		setContentView(surfaceView);
		// The short buzz is the default pattern, and the per-second warning in tick uses it.
		notification.vibrate = shortVibration;
	}
	
	/**
	 * Runs on every start: resets the score, timer bonus and flags, reloads the tutorial level and
	 * shows the welcome dialog. The game does not run until that dialog's OK is pressed.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		AboutActivity.prepareScreen(this);
		secondsToSpare = 0;
		surfaceView.points = 0;
		byte[] rawLevel = levelManager.readLevelBytes(0, 0);
		// With no level data a toast is shown and the activity finishes, but the welcome dialog
		// below is still built and shown.
		if (rawLevel == null) {
			Toast.makeText(this, R.string.no_such_level, Toast.LENGTH_SHORT).show();
			finish();
		} else {
			Level level = new Level();
			level.load(rawLevel, 0, 0, null);
			surfaceView.level = level;
			// Three lives and one level to go, because the tutorial is a single level.
			surfaceView.lives = 3;
			surfaceView.levelsToGo = 1;
		}
		lastTickTime = 0;
		finished = false;
		ended = false;

		View view = LayoutInflater.from(this).inflate(R.layout.tutorial_welcome_dialog, null);
		// The translucent full-screen theme keeps the game visible behind the dialog.
		final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.setContentView(view);

		// Each dialog loads the font asset again and applies it to its button and texts.
		Typeface tf = Typeface.createFromAsset(this.getAssets(), "loaded.ttf");

		Button b = (Button) view.findViewById(R.id.b_ok);
		b.setTypeface(tf);
		((TextView) view.findViewById(R.id.t_tut01)).setTypeface(tf);
		((TextView) view.findViewById(R.id.t_tut02)).setTypeface(tf);
		((TextView) view.findViewById(R.id.t_tut03)).setTypeface(tf);
		((TextView) view.findViewById(R.id.t_tut04)).setTypeface(tf);
		((TextView) view.findViewById(R.id.t_tut05)).setTypeface(tf);
		((TextView) view.findViewById(R.id.t_tut06)).setTypeface(tf);
		((TextView) view.findViewById(R.id.t_tut07)).setTypeface(tf);
		// Dismissing the welcome dialog is what starts the game: it sets started, which tick
		// checks, and resumes drawing.
		b.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				surfaceView.started = true;
				surfaceView.resumeDrawing();
				AboutActivity.prepareScreen(TutorialActivity.this);
			}
		});

		// The dialog is not cancelable, so Back cannot close it and only OK starts play.
		dialog.setCancelable(false);
		AboutActivity.displayDialog(dialog, this);
		
		// Shake input runs only when the preference is on; onPause stops it under the same check.
		if (Prefs.isShakeEnabled(this)) {
			surfaceView.startSensors();
		}
	}
	
	/**
	 * Repeats onStart's reset and level load without the dialog or sensors; a missing level again
	 * shows a toast and finishes.
	 */
	private void resetLevel() {
		secondsToSpare = 0;
		surfaceView.points = 0;
		byte[] rawLevel = levelManager.readLevelBytes(0, 0);
		if (rawLevel == null) {
			Toast.makeText(this, R.string.no_such_level, Toast.LENGTH_SHORT).show();
			finish();
		} else {
			Level level = new Level();
			level.load(rawLevel, 0, 0, null);
			surfaceView.level = level;
			surfaceView.lives = 3;
			surfaceView.levelsToGo = 1;
		}
		lastTickTime = 0;
		finished = false;
		ended = false;
	}

	/**
	 * Driven by repeated calls with a millisecond time t. Nothing counts down until the welcome
	 * dialog's OK button sets started. The time-out check runs before the finished/paused
	 * check, so reaching 0:00 is handled even when finished is set; paused being true stops it
	 * from firing twice.
	 */
	public final void tick(long t) {
		if (!surfaceView.started) {
			return;
		} else if (surfaceView.timerMinutes == 0 && surfaceView.timerSeconds == 0 && !paused) {
			// time ran out: use up a life or end the game
			if (surfaceView.lives > 0) {
				surfaceView.lives--;
				paused = true;
				return;
			} else {
				ended = true;
				return;
			}
		} else if (finished || paused) {
			return;
		}
		// count down once per second
		if (t > lastTickTime + 1000L) {
			lastTickTime = t;
			// Borrow a minute: 1:00 becomes 0:59. No warning is given on this step.
			if (surfaceView.timerSeconds == 0) {
				surfaceView.timerMinutes--;
				surfaceView.timerSeconds = 59;
			} else {
				surfaceView.timerSeconds--;
				if (Prefs.isVibrateEnabled(this)) {
					// Warning for the last half minute: going from 0:30 to 0:29 is the first step
					// that buzzes or ticks, and each step down to 0:00 does so as well.
					if (surfaceView.timerMinutes == 0 && surfaceView.timerSeconds < 30) {
						NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
						// The app-name resource serves as the notification id, so each call
						// replaces the previous notification.
						nm.notify(R.string.app_name, notification);
					}
				}
				if (Prefs.isSoundEnabled(this)) {
					if (surfaceView.timerMinutes == 0 && surfaceView.timerSeconds < 30) {
						playSound(SoundManager.SOUND_ROUND_TICK);
					}
				}
			}
		}
	}

	/**
	 * Marks the level finished so tick stops, adds the remaining time to secondsToSpare (2:15 left
	 * adds 135) and shows that total; OK closes the activity.
	 */
	public final void showWinDialog() {
		finished = true;
		secondsToSpare += (surfaceView.timerMinutes * 60 + surfaceView.timerSeconds);
		
		if (Prefs.isVibrateEnabled(this)) {
			// Swap in the pattern only for this notify, then restore the short default.
			notification.vibrate = patternVibration;
			NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			nm.notify(R.string.app_name, notification);
			notification.vibrate = shortVibration;
		}
		if (Prefs.isSoundEnabled(this)) {
			playSound(GameActivity.soundWin);
		}

		View view = LayoutInflater.from(this).inflate(R.layout.dialog, null);
		final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.setContentView(view);

		Typeface tf = Typeface.createFromAsset(this.getAssets(), "loaded.ttf");

		Button b = (Button) view.findViewById(R.id.b_ok);
		b.setTypeface(tf);
		((TextView) view.findViewById(R.id.t_title)).setTypeface(tf);
		((TextView) view.findViewById(R.id.t_message)).setTypeface(tf);
		((TextView) view.findViewById(R.id.t_title)).setText(R.string.congratulations);
		((TextView) view.findViewById(R.id.t_message)).setText(getString(R.string.level_completed_tutorial, secondsToSpare));
		b.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				finish();
			}
		});

		dialog.setCancelable(false);
		AboutActivity.displayDialog(dialog, this);
	}

	/**
	 * Reports the lives left after tick's decrement; OK leads on to the pause dialog, which
	 * restarts the clock.
	 */
	public final void showLoseLifeDialog() {
		if (Prefs.isVibrateEnabled(this)) {
			notification.vibrate = longVibration;
			NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			nm.notify(R.string.app_name, notification);
			notification.vibrate = shortVibration;
		}
		if (Prefs.isSoundEnabled(this)) {
			playSound(GameActivity.soundLostLife);
		}

		View view = LayoutInflater.from(this).inflate(R.layout.dialog, null);
		final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.setContentView(view);

		Typeface tf = Typeface.createFromAsset(this.getAssets(), "loaded.ttf");

		Button b = (Button) view.findViewById(R.id.b_ok);
		b.setTypeface(tf);
		((TextView) view.findViewById(R.id.t_title)).setTypeface(tf);
		((TextView) view.findViewById(R.id.t_message)).setTypeface(tf);
		((TextView) view.findViewById(R.id.t_title)).setText(R.string.oh_no);
		((TextView) view.findViewById(R.id.t_message)).setText(getString(R.string.lost_life_tutorial, surfaceView.lives));
		b.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// The pause that tick set on time-out stays until the pause dialog shown next
				// restarts the clock; cleared here, the resumed loop would take another life at 0:00.
				finished = false;
				surfaceView.canExit = true;
				surfaceView.resumeDrawing();
				showPauseDialog();
			}
		});

		dialog.setCancelable(false);
		AboutActivity.displayDialog(dialog, this);
	}

	/**
	 * Plays the game-over cues and finishes the activity on OK, without resetting any state.
	 */
	public final void showGameOverDialog() {
		if (Prefs.isVibrateEnabled(this)) {
			notification.vibrate = patternVibration;
			NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			nm.notify(R.string.app_name, notification);
			notification.vibrate = shortVibration;
		}
		if (Prefs.isSoundEnabled(this)) {
			playSound(GameActivity.soundGameOver);
		}

		View view = LayoutInflater.from(this).inflate(R.layout.dialog, null);
		final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.setContentView(view);

		Typeface tf = Typeface.createFromAsset(this.getAssets(), "loaded.ttf");

		Button b = (Button) view.findViewById(R.id.b_ok);
		b.setTypeface(tf);
		((TextView) view.findViewById(R.id.t_title)).setTypeface(tf);
		((TextView) view.findViewById(R.id.t_message)).setTypeface(tf);
		((TextView) view.findViewById(R.id.t_title)).setText(R.string.game_over);
		((TextView) view.findViewById(R.id.t_message)).setText(getString(R.string.game_over_text_tutorial));
		b.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				finish();
			}
		});

		dialog.setCancelable(false);
		AboutActivity.displayDialog(dialog, this);
	}

	/**
	 * Builds the same welcome dialog as onStart, with the same OK handling that sets started and
	 * resumes drawing.
	 */
	private void showWelcomeDialog() {
		View view = LayoutInflater.from(this).inflate(R.layout.tutorial_welcome_dialog, null);
		final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.setContentView(view);

		Typeface tf = Typeface.createFromAsset(this.getAssets(), "loaded.ttf");

		Button b = (Button) view.findViewById(R.id.b_ok);
		b.setTypeface(tf);
		((TextView) view.findViewById(R.id.t_tut01)).setTypeface(tf);
		((TextView) view.findViewById(R.id.t_tut02)).setTypeface(tf);
		((TextView) view.findViewById(R.id.t_tut03)).setTypeface(tf);
		((TextView) view.findViewById(R.id.t_tut04)).setTypeface(tf);
		((TextView) view.findViewById(R.id.t_tut05)).setTypeface(tf);
		((TextView) view.findViewById(R.id.t_tut06)).setTypeface(tf);
		((TextView) view.findViewById(R.id.t_tut07)).setTypeface(tf);
		b.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				surfaceView.started = true;
				surfaceView.resumeDrawing();
				AboutActivity.prepareScreen(TutorialActivity.this);
			}
		});

		dialog.setCancelable(false);
		AboutActivity.displayDialog(dialog, this);
	}

	/**
	 * OK turns on the view's replayMode and resumes drawing.
	 */
	public final void showConnectedDialog() {
		View view = LayoutInflater.from(this).inflate(R.layout.dialog, null);
		final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.setContentView(view);

		Typeface tf = Typeface.createFromAsset(this.getAssets(), "loaded.ttf");

		Button b = (Button) view.findViewById(R.id.b_ok);
		b.setTypeface(tf);
		((TextView) view.findViewById(R.id.t_title)).setTypeface(tf);
		((TextView) view.findViewById(R.id.t_message)).setTypeface(tf);
		((TextView) view.findViewById(R.id.t_title)).setText(R.string.great);
		((TextView) view.findViewById(R.id.t_message)).setText(R.string.connected);
		b.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				surfaceView.replayMode = true;
				surfaceView.resumeDrawing();
			}
		});

		dialog.setCancelable(false);
		AboutActivity.displayDialog(dialog, this);
	}

	/**
	 * OK sets stepPending and finishPending on the view and puts the clock at 0:03, so tick
	 * reaches 0:00 after three one-second steps unless finished or paused is set.
	 */
	public final void showDisconnectedDialog() {
		View view = LayoutInflater.from(this).inflate(R.layout.dialog, null);
		final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.setContentView(view);

		Typeface tf = Typeface.createFromAsset(this.getAssets(), "loaded.ttf");

		Button b = (Button) view.findViewById(R.id.b_ok);
		b.setTypeface(tf);
		((TextView) view.findViewById(R.id.t_title)).setTypeface(tf);
		((TextView) view.findViewById(R.id.t_message)).setTypeface(tf);
		((TextView) view.findViewById(R.id.t_title)).setText(R.string.great);
		((TextView) view.findViewById(R.id.t_message)).setText(R.string.disconnected);
		b.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				surfaceView.stepPending = true;
				surfaceView.finishPending = true;
				surfaceView.timerMinutes = 0;
				surfaceView.timerSeconds = 3;
				surfaceView.resumeDrawing();
			}
		});

		dialog.setCancelable(false);
		AboutActivity.displayDialog(dialog, this);
	}
	
	/**
	 * Same as the disconnected case but without stepPending: finishPending is set and the clock
	 * goes to 0:03.
	 */
	public final void showInconsistentDialog() {
		View view = LayoutInflater.from(this).inflate(R.layout.dialog, null);
		final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.setContentView(view);

		Typeface tf = Typeface.createFromAsset(this.getAssets(), "loaded.ttf");

		Button b = (Button) view.findViewById(R.id.b_ok);
		b.setTypeface(tf);
		((TextView) view.findViewById(R.id.t_title)).setTypeface(tf);
		((TextView) view.findViewById(R.id.t_message)).setTypeface(tf);
		((TextView) view.findViewById(R.id.t_title)).setText(R.string.oh_no);
		((TextView) view.findViewById(R.id.t_message)).setText(R.string.inconsistent);
		b.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				surfaceView.finishPending = true;
				surfaceView.timerMinutes = 0;
				surfaceView.timerSeconds = 3;
				surfaceView.resumeDrawing();
			}
		});

		dialog.setCancelable(false);
		AboutActivity.displayDialog(dialog, this);
	}

	/**
	 * OK restarts the round: clock to 5:00, paused cleared so tick counts again, board reset and
	 * hints turned on.
	 */
	private void showPauseDialog() {
		View view = LayoutInflater.from(this).inflate(R.layout.dialog, null);
		final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.setContentView(view);

		Typeface tf = Typeface.createFromAsset(this.getAssets(), "loaded.ttf");

		Button b = (Button) view.findViewById(R.id.b_ok);
		b.setTypeface(tf);
		((TextView) view.findViewById(R.id.t_title)).setTypeface(tf);
		((TextView) view.findViewById(R.id.t_message)).setTypeface(tf);
		((TextView) view.findViewById(R.id.t_title)).setText(R.string.congratulations);
		((TextView) view.findViewById(R.id.t_message)).setText(R.string.pause_text);
		b.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				surfaceView.resumeDrawing();
				surfaceView.timerMinutes = 5;
				surfaceView.timerSeconds = 0;
				paused = false;
				surfaceView.resetBoard();
				surfaceView.showHints = true;
			}
		});

		dialog.setCancelable(false);
		AboutActivity.displayDialog(dialog, this);
	}

	/**
	 * Releases the view and ends the activity whenever it stops, so the tutorial does not stay
	 * alive after leaving the screen.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		// Any exception from release is ignored, so finish below still runs.
		try {
			surfaceView.release();
		} catch (Exception e) {}
		System.gc();
		finish();
	}

	/**
	 * Stops sensors and drawing; in this class, drawing is resumed only by the dialogs' OK
	 * handlers.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (Prefs.isShakeEnabled(this)) {
			surfaceView.stopSensors();
		}
		if (surfaceView != null) {
			surfaceView.pauseDrawing();
		}
	}

	/**
	 * Delegates to the SoundManager singleton fetched in onCreate.
	 */
	public final void playSound(final int sound) {
		soundManager.playSound(sound);
	}
}
