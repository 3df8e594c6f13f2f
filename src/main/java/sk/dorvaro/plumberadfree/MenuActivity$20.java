package sk.dorvaro.plumberadfree;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class MenuActivity$20 implements View.OnClickListener {
	final MenuActivity activity;

	MenuActivity$20(MenuActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	final Dialog dialog;

	/**
	 * Picks a level instead of continuing, closing the dialog before the chooser opens.
	 */
	public void onClick(View view) {
		dialog.dismiss();
		activity.startActivity(new Intent(activity, LevelChooserActivity.class));
	}

}
