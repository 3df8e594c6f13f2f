package sk.dorvaro.plumberadfree;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class MenuActivity$11 implements View.OnClickListener {
	final MenuActivity activity;

	MenuActivity$11(MenuActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	final Dialog dialog;

	public void onClick(View view) {
		// Disabled immediately so a double tap cannot start two games before the dialog is
		// dismissed.
		view.setEnabled(false);
		Intent intent = new Intent(activity, GameActivity.class);
		intent.putExtra("game_type", "action.GameResume");
		activity.startActivity(intent);
		dialog.dismiss();
	}

}
