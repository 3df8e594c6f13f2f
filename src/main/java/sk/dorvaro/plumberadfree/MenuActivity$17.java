package sk.dorvaro.plumberadfree;

import android.content.DialogInterface;

import sk.dorvaro.plumberadfree.helper.ErrorReporter;

class MenuActivity$17 implements DialogInterface.OnClickListener {
	final MenuActivity activity;

	MenuActivity$17(MenuActivity activity, ErrorReporter reporter) {
		this.activity = activity;
		this.reporter = reporter;
	}

	final ErrorReporter reporter;

	/**
	 * The OK choice hands the stored traces to the reporter. AlertDialog closes itself after a
	 * button click.
	 */
	public void onClick(
		DialogInterface dialog,
		int which
	) {
		reporter.sendStackTraces(activity);
	}

}
