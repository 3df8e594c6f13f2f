package sk.dorvaro.plumberadfree;

import android.content.Intent;
import android.view.View;

class MenuActivity$5 implements View.OnClickListener {
	final MenuActivity activity;

	MenuActivity$5(MenuActivity activity) {
		this.activity = activity;
	}

	/**
	 * Opens AboutActivity; no extras are passed.
	 */
	public void onClick(View view) {
		Intent intent = new Intent(activity, AboutActivity.class);
		activity.startActivity(intent);
	}

}
