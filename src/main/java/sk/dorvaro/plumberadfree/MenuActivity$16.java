package sk.dorvaro.plumberadfree;

import android.content.DialogInterface;

import sk.dorvaro.plumberadfree.helper.ErrorReporter;

class MenuActivity$16 implements DialogInterface.OnClickListener {
	final MenuActivity activity;

	MenuActivity$16(MenuActivity activity, ErrorReporter reporter) {
		this.activity = activity;
		this.reporter = reporter;
	}

	final ErrorReporter reporter;

	/**
	 * The Cancel choice discards the stored stack traces, then closes the prompt.
	 */
	public void onClick(
		DialogInterface dialog,
		int which
	) {
		reporter.deleteStackTraces();
		dialog.dismiss();
	}

}
