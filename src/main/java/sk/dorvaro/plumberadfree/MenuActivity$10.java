package sk.dorvaro.plumberadfree;

import android.content.Intent;
import android.view.View;

class MenuActivity$10 implements View.OnClickListener {
	final MenuActivity activity;

	MenuActivity$10(MenuActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		// Training runs the same game class as arcade, but with type 5.
		Intent training = new Intent(activity, GameActivity.class);
		training.putExtra("game_type", "action.Game");
		training.putExtra("type", 5);
		activity.startActivity(training);
	}

}
