/*
 * Records crashes to files and offers them by email later. install makes this object the default
 * uncaught-exception handler, reads package and build details, and keeps the context. On a crash,
 * uncaughtException builds a text report of system info and stack traces, saves it as a
 * .stacktrace file in the app's private files directory, then hands the crash to the handler that
 * was active before. On a later start, sendStackTraces reads up to six of those files, deletes all
 * of them and opens a mail chooser with their text. install must run before the other public
 * methods, since the files path and the context are set there.
 */
package sk.dorvaro.plumberadfree.helper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;
import android.view.Display;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.Random;

import sk.dorvaro.plumber.zh.R;
import sk.dorvaro.plumberadfree.AboutActivity;

public class ErrorReporter implements Thread.UncaughtExceptionHandler {

	/**
	 * The handler that was active before install; every crash is passed on to it after the report
	 * has been saved.
	 */
	private Thread.UncaughtExceptionHandler defaultExceptionHandler;

	// Default exception handler
	public final void install(Context context) {
		// The previous handler is kept so uncaughtException can chain to it. install must run
		// before any crash, because uncaughtException relies on both this handler and context. A
		// repeated install (the menu installs on every create) keeps the earlier previous handler,
		// so the reporter never chains to itself.
		if (Thread.getDefaultUncaughtExceptionHandler() != this) {
			defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
		}
		Thread.setDefaultUncaughtExceptionHandler(this);
        // Besides the build details, loadDeviceInfo sets filesPath, which the listing, sending and
        // deleting methods build their paths from.
        loadDeviceInfo(context);
		this.context = context;
	}

	private Context context;

	/**
	 * Filled by loadDeviceInfo. If the package lookup fails they all stay null and buildTime stays
	 * 0, because the lookup is the first step in the try.
	 */
	String versionName;
	String packageName;
	String filesPath;
	String phoneModel;
	String androidVersion;
	String board;
	String brand;
	String device;
	String display;
	String fingerprint;
	String host;
	String manufacturer;
	String buildId;
    String model;
	String product;
	String tags;
	long buildTime;
	String buildType;
	String user;

	private static long getAvailableInternalMemory() {
		final File path = Environment.getDataDirectory();
		final StatFs stat = new StatFs(path.getPath());
		// Both factors are held in longs before multiplying, so the product cannot overflow int;
		// 1,000 blocks of 4,096 bytes give 4,096,000 bytes.
		final long blockSize = stat.getBlockSize();
		final long availableBlocks = stat.getAvailableBlocks();
		return availableBlocks * blockSize;
	}

	private static long getTotalInternalMemory() {
		final File path = Environment.getDataDirectory();
		final StatFs stat = new StatFs(path.getPath());
		final long blockSize = stat.getBlockSize();
		final long totalBlocks = stat.getBlockCount();
		return totalBlocks * blockSize;
	}

	private void loadDeviceInfo(Context ctx) {
		final PackageManager pm = ctx.getPackageManager();
		PackageInfo pi;
		try {
			pi = pm.getPackageInfo(ctx.getPackageName(), 0);
			versionName = pi.versionName;
			packageName = pi.packageName;
			filesPath = ctx.getFilesDir().getAbsolutePath();
			phoneModel = android.os.Build.MODEL;
			androidVersion = android.os.Build.VERSION.RELEASE;
			board = android.os.Build.BOARD;
			brand = android.os.Build.BRAND;
			device = android.os.Build.DEVICE;
			display = android.os.Build.DISPLAY;
			fingerprint = android.os.Build.FINGERPRINT;
			host = android.os.Build.HOST;
			manufacturer = android.os.Build.MANUFACTURER;
			buildId = android.os.Build.ID;
			model = android.os.Build.MODEL;
			product = android.os.Build.PRODUCT;
			tags = android.os.Build.TAGS;
			buildTime = android.os.Build.TIME;
			buildType = android.os.Build.TYPE;
			user = android.os.Build.USER;
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Needs context to be set, because it uses the window manager. Memory figures are in bytes and
	 * the screen size is in pixels of the default display, and the trailing blank line separates
	 * this block from the next section.
	 */
	private String getSystemInfo() {
		String res = "";
		res += ("Version : " + versionName);
		res += "\n";
		res += ("Phone Model : " + phoneModel);
		res += "\n";
		res += ("Android Version : " + androidVersion);
		res += "\n";
		res += ("User : " + user);
		res += "\n";
		final File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long totalBlocks = stat.getBlockCount();
		res += ("Total Internal memory : " + totalBlocks * blockSize);
		res += "\n";
		final File path1 = Environment.getDataDirectory();
		StatFs stat1 = new StatFs(path1.getPath());
		long blockSize1 = stat1.getBlockSize();
		long availableBlocks = stat1.getAvailableBlocks();
		res += ("Available Internal memory : " + availableBlocks * blockSize1);
		res += "\n";
		// maxMemory is the most heap, in bytes, that the VM will try to use.
		long max = Runtime.getRuntime().maxMemory();
		res += "VM heap size: " + max + "\n";
		WindowManager mWinMgr = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = mWinMgr.getDefaultDisplay();
		res += ("Screen size : " + display.getWidth() + "x" + display.getHeight());
		res += "\n";

		res += "\n";
		return res;
	}

	@Override
	public void uncaughtException(Thread t, Throwable e) {
		String report = "";
		final Date CurDate = new Date();
		report += "Error Report collected on : " + CurDate.toString();
		report += "\n";
		report += "\n";
		report += "Informations :";
		report += "\n";
		report += "==============";
		report += "\n";
		report += "\n";
		report += getSystemInfo();
		report += "\n";
		report += "\n";
		report += "Stack : \n";
		report += "======= \n";
		final StringWriter result = new StringWriter();
		final PrintWriter printWriter = new PrintWriter(result);
		// The trace goes into the StringWriter through printWriter, so result then holds the full
		// trace text.
		e.printStackTrace(printWriter);
		String stacktrace = result.toString();
		report += stacktrace;
		report += "\n";
		report += "Cause : \n";
		report += "======= \n";
		// Append the stack traces of the whole cause chain
		Throwable cause = e.getCause();
		while (cause != null) {
			// Only this cause's trace is appended, not what the writer already holds.
			result.getBuffer().setLength(0);
			cause.printStackTrace(printWriter);
			report += result.toString();
			cause = cause.getCause();
		}
		printWriter.close();
		report += "****  End of current Report ***";
		// The report is written before delegating, since on Android the earlier handler normally
		// ends the process.
		saveReport(report);
		defaultExceptionHandler.uncaughtException(t, e);
	}

	/**
	 * The single shared reporter; reusing it across install calls is what lets install see that it
	 * is already the handler.
	 */
	private static ErrorReporter instance;

	public static ErrorReporter getInstance() {
		if (instance == null) {
			instance = new ErrorReporter();
		}
		return instance;
	}

	/**
	 * Builds a send intent with the crash note and the report text, addressed to the email string
	 * resource; the rfc822 type asks the chooser for mail apps.
	 */
	private static void emailReport(Context context, String errorContent) {
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		String subject = context.getResources().getString(
				R.string.crashreport_subject)
				+ " "
				+ context.getString(R.string.app_name)
				+ " " + AboutActivity.getVersionName(context);
		String body = context.getResources().getString(
				R.string.crashreport_note)
				+ "\n\n" + errorContent + "\n\n";

		sendIntent.putExtra(Intent.EXTRA_EMAIL,
				new String[]{context.getString(R.string.email)});
		sendIntent.putExtra(Intent.EXTRA_TEXT, body);
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		sendIntent.setType("message/rfc822");

		context.startActivity(Intent.createChooser(sendIntent, "Title:"));

	}

	private void saveReport(String errorContent) {
		// Write errors are ignored, so uncaughtException still goes on to the earlier handler.
		try {
			// A name is stack- plus a random number from 0 to 99998; a repeated number overwrites
			// the earlier file, since openFileOutput in private mode replaces it.
			String filename = "stack-" + new Random().nextInt(99999) + ".stacktrace";
			FileOutputStream trace = context.openFileOutput(filename,
					Context.MODE_PRIVATE);
			trace.write(errorContent.getBytes());
			trace.close();
		} catch (IOException ignored) {
		}
	}

	private String[] listStackTraces() {
		// mkdir makes sure the directory exists before it is listed.
		String path = filesPath + "/";
		File dir = new File(path);
		dir.mkdir();
		// Keeps only names ending in .stacktrace, the suffix that saveReport uses.
		String[] list = dir.list(new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				return name.endsWith(".stacktrace");
			}
		});
		return list;
	}

	public final boolean hasStackTraces() {
		String[] list = listStackTraces();
		return list.length > 0;
	}

	public final void sendStackTraces(final Context ctx) {
		try {
			if (hasStackTraces()) {
				String[] filelist = listStackTraces();
				int n = 0;

				String errorReport = "";
				for (String trace : filelist) {
					// Only the first six traces are sent, all of them are deleted
					if (n <= 5) {
						errorReport += "New Trace collected :\n";
						errorReport += "=====================\n ";
						String filePath = filesPath + "/" + trace;
						BufferedReader reader = new BufferedReader(new FileReader(
								filePath));
						String line = "";
						while ((line = reader.readLine()) != null) {
							errorReport += line + "\n";
						}
						reader.close();
					}
					// With eight files, n runs from 0 to 7: traces 0 to 5 are read into the report
					// and all eight are deleted.
					n++;

					// Each file is deleted right after its turn. If a read throws, the loop stops,
					// the files already handled stay deleted and no email is offered.
					new File(filesPath + "/" + trace).delete(); // Delete it
				}

				// The email is offered only when at least one trace was found.
				emailReport(ctx, errorReport);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Deletes every saved trace without sending it, and ignores any error.
	 */
	public final void deleteStackTraces() {
		try {
			String[] list = listStackTraces();
			for (String file : list) {
				new File(filesPath + "/" + file).delete(); // Delete
			}
		} catch (Exception e) {
		}
	}

	private String describeDevice() {
		String res = "";
		res += "Filepath: " + filesPath + "\n";
		res += "Board: " + board + "\n";
		res += "Brand: " + brand + "\n";
		res += "Device: " + device + "\n";
		res += "display: " + display + "\n";
		res += "FingerPrint: " + fingerprint + "\n";
		res += "Host: " + host + "\n";
		res += "Manufacturer: " + manufacturer + "\n";
		res += "ID: " + buildId + "\n";
		res += "Model: " + model + "\n";
		res += "Product: " + product + "\n";
		res += "Tags: " + tags + "\n";
		res += "Time: " + buildTime + "\n";
		res += "Type: " + buildType + "\n";
		return res;
	}

	/**
	 * Builds a system and device description on demand. It reloads the device info and replaces
	 * the stored context, so it works without a crash having happened.
	 */
	private String buildReport(Context ctx) {
		loadDeviceInfo(ctx);
		context = ctx;
		String errorContent = "";
		errorContent += getSystemInfo();
		errorContent += describeDevice();
		return errorContent;
	}

}
