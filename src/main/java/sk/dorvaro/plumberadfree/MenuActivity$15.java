package sk.dorvaro.plumberadfree;

import android.app.Dialog;
import android.view.View;

class MenuActivity$15 implements View.OnClickListener {
	final MenuActivity activity;

	MenuActivity$15(MenuActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	final Dialog dialog;

	/**
	 * Only dismisses the dialog; the shared game intent is never started.
	 */
	public void onClick(View view) {
		dialog.dismiss();
	}

}
