/*
 * Shows the about screen with the app name, manifest version and contact address, and holds static
 * helpers that other screens call: full-screen setup from onStart, dialog display guarded against
 * a finishing activity, the version lookup, a device id, and the starts of the about and tutorial
 * screens. The helpers keep no state, and each works only through the activity or context passed
 * in.
 */
package sk.dorvaro.plumberadfree;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import sk.dorvaro.plumber.zh.R;

/**
 * About screen, and the screen and dialog helpers that the other screens share.
 */
public class AboutActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features have to be requested before setContentView, which is why this call comes
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about);
		((TextView) findViewById(R.id.t_title)).setText(R.string.app_name);
		((TextView) findViewById(R.id.t_version)).setText(getVersionName(this));
		((TextView) findViewById(R.id.t_email)).setText(R.string.email);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, so the flags are set again each time the screen comes back.
		prepareScreen(this);
	}

	/** Full screen, and the screen kept on while the activity shows. */
	public static void prepareScreen(Activity activity) {
		activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	/** Shows the dialog unless its activity is already finishing. */
	public static void displayDialog(Dialog dialog, Activity activity) {
		if (!activity.isFinishing()) {
			dialog.show();
		}
	}

	/** The manifest's versionName, or "" when the package cannot be read. */
	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	/** An id of this device, derived from its build properties. */
	public static String getDeviceCode() {
		// The six build strings are joined and hashed, and toHexString prints the int as unsigned,
		// so a hash of -1 becomes ffffffff.
		return Integer.toHexString((Build.BOARD + Build.BRAND + Build.DEVICE + Build.MANUFACTURER
				+ Build.MODEL + Build.PRODUCT).hashCode());
	}

	/** Ends the running tutorial and starts it again. */
	public static void restartTutorial(TutorialActivity activity) {
		activity.finish();
		activity.startActivity(new Intent(activity, TutorialActivity.class));
	}

	/** Opens the about screen. */
	public static void start(Activity activity) {
		activity.startActivity(new Intent(activity, AboutActivity.class));
	}
}
