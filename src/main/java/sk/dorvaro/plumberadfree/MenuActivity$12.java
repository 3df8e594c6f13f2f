package sk.dorvaro.plumberadfree;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class MenuActivity$12 implements View.OnClickListener {
	final MenuActivity activity;

	MenuActivity$12(MenuActivity activity, Intent intent, Dialog dialog) {
		this.activity = activity;
		this.intent = intent;
		this.dialog = dialog;
	}

	final Intent intent;
	final Dialog dialog;

	public void onClick(View view) {
		view.setEnabled(false);
		// Type 1 is written into the shared intent; a later tap on another button overwrites this
		// same extra.
		intent.putExtra("type", 1);
		activity.startActivity(intent);
		dialog.dismiss();
	}

}
