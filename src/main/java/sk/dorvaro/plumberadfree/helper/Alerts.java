/*
 * Shows modal alert dialogs and starts outgoing intents for sharing text and viewing a web page.
 * Every dialog here is built non-cancelable, so back presses and outside taps are ignored and only
 * its single button closes it.
 */
package sk.dorvaro.plumberadfree.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import sk.dorvaro.plumber.zh.R;

public class Alerts {

	public static void showWarning(final Context context, int message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.warning);
		builder.setMessage(message);
		builder.setCancelable(false);
		builder.setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss());
		AlertDialog alert = builder.create();
		alert.show();
	}

	private static void showAlert(Context context, int title,
			String message, int button) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setCancelable(false);
		builder.setPositiveButton(button, (dialog, which) -> dialog.dismiss());
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * The context must be an Activity, because the button handler casts it to finish the current
	 * screen after starting the action.
	 */
	private static void showAlertThenStart(final Context context, int title,
			String message, int button, final String action) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setCancelable(false);
		builder.setPositiveButton(button, (dialog, which) -> {
            dialog.dismiss();
            // Starts the screen for the action first and then finishes this one; a context that is
            // not an Activity fails at the cast only after the new screen has been started.
            context.startActivity(new Intent(action));
            ((Activity) context).finish();
        });
		AlertDialog alert = builder.create();
		alert.show();
	}

	private static void openWebsite(Context context) {
		// Any failure to start a viewer, such as no app handling the address, is swallowed, so the
		// call just does nothing.
		try {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://plumber.example/?sub=plumber_reloaded&title=Plumber%20Reloaded")));
		} catch (Exception ignored) {}
	}

	public static void shareText(Context context, String subject, String text) {
		final Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// With this flag the share target is cleared from the task when the task is reset, so
		// returning to the app does not land on it.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		// The text is followed by a blank line and the same address that openWebsite views.
		intent.putExtra(Intent.EXTRA_TEXT, text
                + "\n\nhttp://plumber.example/?sub=plumber_reloaded&title=Plumber%20Reloaded");
		context.startActivity(Intent.createChooser(intent,
				context.getString(R.string.share)));
	}

	private static String getAppPackageName(Context ctx) {
		String packageName = null;
		try {
			// Builds a component from the context's own class to get a package name, then asks the
			// package manager for that package; returns null if the lookup fails.
			ComponentName comp = new ComponentName(ctx, ctx.getClass());
			packageName = ctx.getPackageManager().getPackageInfo(
					comp.getPackageName(), 0).packageName;
		} catch (PackageManager.NameNotFoundException ignored) {}
		return packageName;
	}

}
