package sk.dorvaro.plumberadfree;

import android.content.Intent;
import android.view.View;

class MenuActivity$4 implements View.OnClickListener {
	final MenuActivity activity;

	MenuActivity$4(MenuActivity activity) {
		this.activity = activity;
	}

	/**
	 * Resume button with no story save: the game starts through the level chooser.
	 */
	public void onClick(View view) {
		activity.startActivity(new Intent(activity, LevelChooserActivity.class));
	}

}
