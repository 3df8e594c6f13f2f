package sk.dorvaro.plumberadfree;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class MenuActivity$19 implements View.OnClickListener {
	final MenuActivity activity;

	MenuActivity$19(MenuActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	final Dialog dialog;

	/**
	 * Dismisses first, then resumes the story save with type 6, the same as MenuActivity$2.
	 */
	public void onClick(View view) {
		dialog.dismiss();
		Intent intent = new Intent(activity, GameActivity.class);
		intent.putExtra("game_type", "action.GameResume");
		intent.putExtra("type", 6);
		activity.startActivity(intent);
	}

}
