/*
 * Checks three things on the app that StartedApp starts. AppContext tracks the activity from
 * onCreate to onDestroy. Restart finishes every tracked activity, starts AppActivity in a new task
 * and kills the process. The crash handler that is already the default writes a crash file and
 * then passes the throwable to the handler that was default before it.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;

import com.dj.customcrash.CustomCrashHandler;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;

/** Activity tracking, restart and the crash handler, from the app's start. */
public class AppContextTest extends StartedApp {
	@Test
	public void activityIsTrackedWhileAlive() {
		assertTrue(AppContext.getInstance().getActivitys().contains(activity));
		// Taking the controller through pause, stop and destroy runs AppActivity.onDestroy, which
		// calls delActivity.
		app.pause().stop().destroy();
		assertFalse(AppContext.getInstance().getActivitys().contains(activity));
	}

	@Test
	public void restartFinishesAllAndStartsTheGameAnew() {
		AppContext context = AppContext.getInstance();
		context.restart(activity);
		assertTrue(activity.isFinishing());
		assertTrue(context.getActivitys().isEmpty());
		// Robolectric records started activities on the application's shadow instead of launching
		// them, so the restart intent is read back here.
		Intent started = shadowOf(context).getNextStartedActivity();
		assertEquals(AppActivity.class.getName(), started.getComponent().getClassName());
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		// ShadowProcess only records the kill, so the test's JVM keeps running.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void crashIsWrittenToAFileAndHandedOn() throws Exception {
		final List<Throwable> handedOn = new ArrayList<Throwable>();
		// This handler is restored in finally, so later tests never see the recording lambda as
		// the default.
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		assertSame(CustomCrashHandler.getInstance(), before);
		// The recording lambda is the default when init runs, so init saves it as the handler that
		// crashes are handed on to.
		Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> handedOn.add(ex));
		try {
			// As a new AppContext does, twice: the second must not hand crashes on to itself.
			CustomCrashHandler.getInstance().init(AppContext.getInstance());
			CustomCrashHandler.getInstance().init(AppContext.getInstance());
			Thread thread = new Thread(() -> {
				throw new IllegalStateException("boom");
			}, "game-thread");
			thread.start();
			// join returns after the thread has died, and by then its uncaught exception has gone
			// through the default handler.
			thread.join();
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
		assertEquals(1, handedOn.size());
		assertEquals("boom", handedOn.get(0).getMessage());
		// A single file means saveCrash ran once for the one crash.
		File[] crashes = new File(AppContext.getInstance().getFilesDir(), "crash").listFiles();
		assertEquals(1, crashes.length);
		String text = new String(Files.readAllBytes(crashes[0].toPath()), "UTF-8");
		assertTrue(text.startsWith("time: "));
		// The model line and the OS line are written one after the other, each ending in a
		// newline, so they appear joined like this.
		assertTrue(text.contains("model: " + Build.MODEL + "\nos: " + Build.VERSION.RELEASE));
		assertTrue(text.contains("IllegalStateException: boom"));
	}
}
