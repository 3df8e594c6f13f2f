package sk.dorvaro.plumberadfree;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import sk.dorvaro.plumber.zh.R;

class MenuActivity$7 implements View.OnClickListener {
	final MenuActivity activity;

	MenuActivity$7(MenuActivity activity) {
		this.activity = activity;
	}

	/**
	 * The target comes from R.string.url_fb. Failures such as no app to handle the link are
	 * swallowed.
	 */
	public void onClick(View arg0) {
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.url_fb))));
		}
		catch (Exception e) {
		}
	}

}
