package sk.dorvaro.plumberadfree;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import sk.dorvaro.plumber.zh.R;
import sk.dorvaro.plumberadfree.helper.Prefs;

class MenuActivity$8 implements View.OnClickListener {
	final MenuActivity activity;

	MenuActivity$8(MenuActivity activity) {
		this.activity = activity;
	}

	/**
	 * Arcade button: rebuilds the new-game dialog on every click, with the same steps as
	 * MenuActivity.showNewGameDialog.
	 */
	public void onClick(View view) {
		View dialogView = LayoutInflater.from(activity).inflate(R.layout.new_game_dialog, null);
		Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "loaded.ttf");
		final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.setContentView(dialogView);
		// Shared by the three new-game handlers. Each sets "type" to 1, 2 or 3 on this one intent
		// before starting it.
		final Intent intent = new Intent(activity, GameActivity.class);
		intent.putExtra("game_type", "action.Game");
		((Button) dialogView.findViewById(R.id.b_new_sprint)).setTypeface(typeface);
		((Button) dialogView.findViewById(R.id.b_new_summer_run)).setTypeface(typeface);
		((Button) dialogView.findViewById(R.id.b_marathon)).setTypeface(typeface);
		((Button) dialogView.findViewById(R.id.b_cancel)).setTypeface(typeface);
		((Button) dialogView.findViewById(R.id.b_continue)).setTypeface(typeface);

		if (Prefs.isMenuAnimationsEnabled(activity)) {
			// Staggered start: continue at 0 ms, sprint and summer run at 50 ms, marathon and
			// cancel at 100 ms.
			activity.startAnimationDelayed(dialogView.findViewById(R.id.b_continue), 0, R.anim.push_left_in);
			activity.startAnimationDelayed(dialogView.findViewById(R.id.b_new_sprint), 50, R.anim.push_left_in);
			activity.startAnimationDelayed(dialogView.findViewById(R.id.b_new_summer_run), 50, R.anim.push_right_in);
			activity.startAnimationDelayed(dialogView.findViewById(R.id.b_marathon), 100, R.anim.push_left_in);
			activity.startAnimationDelayed(dialogView.findViewById(R.id.b_cancel), 100, R.anim.push_right_in);
		}

		// The arcade save uses the unprefixed keys "diff" and "gameOver". The defaults of -1 and
		// true mean no save, which hides Continue.
		SharedPreferences preferences = activity.getSharedPreferences("skhalmiconnectoo", Context.MODE_PRIVATE);
		int gameDiff = preferences.getInt("diff", -1);
		boolean gameOver = preferences.getBoolean("gameOver", true);

		if (gameDiff != -1 && !gameOver) {
			dialogView.findViewById(R.id.b_continue).setOnClickListener(new MenuActivity$11(activity, dialog));
		} else {
			dialogView.findViewById(R.id.b_continue).setVisibility(View.GONE);
		}

		((Button) dialogView.findViewById(R.id.b_new_sprint)).setOnClickListener(new MenuActivity$12(activity, intent, dialog));

		((Button) dialogView.findViewById(R.id.b_new_summer_run)).setOnClickListener(new MenuActivity$13(activity, intent, dialog));

		// Reads the static flag that MenuActivity.onCreate sets to true.
		if (!MenuActivity.marathonUnlocked) {
			dialogView.findViewById(R.id.b_marathon).setEnabled(false);
		}
		else {
			((Button) dialogView.findViewById(R.id.b_marathon)).setText(R.string.marathon_unlocked);
		}
		((Button) dialogView.findViewById(R.id.b_marathon)).setOnClickListener(new MenuActivity$14(activity, intent, dialog));
		
		((Button) dialogView.findViewById(R.id.b_cancel)).setOnClickListener(new MenuActivity$15(activity, dialog));
		AboutActivity.displayDialog(dialog, activity);
	}

}
