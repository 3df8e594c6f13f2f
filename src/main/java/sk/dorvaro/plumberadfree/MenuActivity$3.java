package sk.dorvaro.plumberadfree;

import android.content.Intent;
import android.view.View;

class MenuActivity$3 implements View.OnClickListener {
	final MenuActivity activity;

	MenuActivity$3(MenuActivity activity) {
		this.activity = activity;
	}

	/**
	 * Shown only when a story save exists; opens the level chooser.
	 */
	public void onClick(View view) {
		activity.startActivity(new Intent(activity, LevelChooserActivity.class));
	}

}
