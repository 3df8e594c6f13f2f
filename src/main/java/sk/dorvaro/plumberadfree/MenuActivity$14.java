package sk.dorvaro.plumberadfree;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class MenuActivity$14 implements View.OnClickListener {
	final MenuActivity activity;

	MenuActivity$14(MenuActivity activity, Intent intent, Dialog dialog) {
		this.activity = activity;
		this.intent = intent;
		this.dialog = dialog;
	}

	final Intent intent;
	final Dialog dialog;

	public void onClick(View view) {
		view.setEnabled(false);
		// Type 3 is written into the shared intent, overwriting any earlier value of the extra.
		intent.putExtra("type", 3);
		activity.startActivity(intent);
		dialog.dismiss();
	}

}
