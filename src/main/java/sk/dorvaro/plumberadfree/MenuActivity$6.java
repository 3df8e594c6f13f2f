package sk.dorvaro.plumberadfree;

import android.content.Intent;
import android.view.View;

class MenuActivity$6 implements View.OnClickListener {
	final MenuActivity activity;

	MenuActivity$6(MenuActivity activity) {
		this.activity = activity;
	}

	/**
	 * Opens the high score list; no extras are passed.
	 */
	public void onClick(View view) {
		Intent intent = new Intent(activity, HighscoreActivity.class);
		activity.startActivity(intent);
	}

}
