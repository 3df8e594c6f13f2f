package sk.dorvaro.plumberadfree;

import android.content.Intent;
import android.view.View;

class MenuActivity$9 implements View.OnClickListener {
	final MenuActivity activity;

	MenuActivity$9(MenuActivity activity) {
		this.activity = activity;
	}

	/**
	 * Opens the tutorial screen with no extras.
	 */
	public void onClick(View view) {
		activity.startActivity(new Intent(activity, TutorialActivity.class));
	}

}
