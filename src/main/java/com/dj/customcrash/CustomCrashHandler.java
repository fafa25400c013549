/*
 * The app's default uncaught-exception handler. Each crash is written to a file under the app's
 * files folder (crash/crash-<millis>.log: time, device model, OS version, thread, stack trace) and
 * then handed on to the handler that was installed before; this handler ends nothing itself.
 */
package com.dj.customcrash;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CustomCrashHandler implements Thread.UncaughtExceptionHandler {
	private static CustomCrashHandler instance = null;
	private Context mContext = null;
	private Thread.UncaughtExceptionHandler mDefaultHandler = null;

	public static synchronized CustomCrashHandler getInstance() {
		if (instance == null) {
			instance = new CustomCrashHandler();
		}
		return instance;
	}

	public void init(Context context) {
		mContext = context;
		Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
		// A second init finds itself installed and keeps the handler it hands crashes on to.
		if (current != this) {
			mDefaultHandler = current;
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		saveCrash(thread, ex);
		if (mDefaultHandler != null) {
			mDefaultHandler.uncaughtException(thread, ex);
		}
	}

	private void saveCrash(Thread thread, Throwable ex) {
		StringWriter trace = new StringWriter();
		ex.printStackTrace(new PrintWriter(trace));
		File dir = new File(mContext.getFilesDir(), "crash");
		dir.mkdirs();
		File file = new File(dir, "crash-" + System.currentTimeMillis() + ".log");
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
			out.write("time: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()) + "\n");
			out.write("model: " + Build.MODEL + "\n");
			out.write("os: " + Build.VERSION.RELEASE + "\n");
			out.write("thread: " + thread.getName() + "\n");
			out.write(trace.toString());
		} catch (IOException e) {
			Log.e("CustomCrashHandler", "cannot write " + file, e);
		}
	}
}
