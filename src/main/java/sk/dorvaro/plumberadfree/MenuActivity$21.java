package sk.dorvaro.plumberadfree;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AnimationUtils;

class MenuActivity$21 extends Handler {
	final MenuActivity activity;

	MenuActivity$21(MenuActivity activity) {
		this.activity = activity;
	}

	/**
	 * A failed load or a non-View obj is ignored, and the view just stays unanimated.
	 */
	public void handleMessage(Message msg) {
		try {
			((View) msg.obj).startAnimation(AnimationUtils.loadAnimation(activity, msg.arg1));
		}
		catch (Exception exception) {
		}
	}

}
