package sk.dorvaro.plumberadfree;

import android.content.Intent;
import android.view.View;

import sk.dorvaro.plumberadfree.helper.Prefs;

/**
 * Opens Prefs, which is started here as an activity.
 */
class MenuActivity$1 implements View.OnClickListener {
	final MenuActivity activity;

	MenuActivity$1(MenuActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		Intent intent = new Intent(activity, Prefs.class);
		activity.startActivity(intent);
	}

}
