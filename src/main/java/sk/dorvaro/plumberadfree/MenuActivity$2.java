package sk.dorvaro.plumberadfree;

import android.content.Intent;
import android.view.View;

class MenuActivity$2 implements View.OnClickListener {
	final MenuActivity activity;

	MenuActivity$2(MenuActivity activity) {
		this.activity = activity;
	}

	/**
	 * Story Continue resumes the saved game with type 6, the value MenuActivity$19 also uses.
	 */
	public void onClick(View view) {
		Intent intent = new Intent(activity, GameActivity.class);
		intent.putExtra("game_type", "action.GameResume");
		intent.putExtra("type", 6);
		activity.startActivity(intent);
	}

}
