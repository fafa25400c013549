/*
 * Checks SystemUtils' static calls on a started AppActivity. These are vibration in seconds and in
 * patterns, brightness settings, the storage path and folders, device info, network changes
 * reported to Lua, opening a URL, manifest meta-data and the clipboard. Several tests call
 * SystemUtils.fini to show that afterwards calls needing the activity fall back or do nothing, and
 * that connectivity broadcasts stop reaching Lua.
 */
package org.cocos2dx.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.File;
import java.util.Arrays;

import org.cocos2dx.lua.StartedApp;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;

/** The statics that Lua calls, after AppActivity has started. */
public class SystemUtilsTest extends StartedApp {
	@Test
	public void vibratesForSecondsAndPatterns() {
		ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
		SystemUtils.vibrateOnTime(2);
		// Seconds are turned into milliseconds: 2 gives 2000.
		assertEquals(2000, vibrator.getMilliseconds());
		long[] pattern = {0, 100, 50};
		SystemUtils.vibrateOnPattern(pattern, true);
		// true repeats the pattern from index 1; false gives -1, which means no repeat.
		assertEquals(1, vibrator.getRepeat());
		SystemUtils.vibrateOnPattern(pattern, false);
		assertTrue(Arrays.equals(pattern, vibrator.getPattern()));
		assertEquals(-1, vibrator.getRepeat());
	}

	@Test
	public void brightnessIsReadAndWrittenInTheSettings() {
		SystemUtils.setScreenBrightnessMode(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
		SystemUtils.setScreenBrightness(80);
		assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC, SystemUtils.getScreenBrightnessMode());
		assertEquals(80, SystemUtils.getScreenBrightness());
		// Without an activity the defaults come back and nothing is written.
		SystemUtils.fini();
		SystemUtils.setScreenBrightness(10);
		assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, SystemUtils.getScreenBrightnessMode());
		assertEquals(255, SystemUtils.getScreenBrightness());
		assertEquals(80, Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0));
	}

	@Test
	public void storagePathsAndFolders() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Mounted storage gives its absolute path, and an unmounted state gives an empty string.
		assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath(), SystemUtils.getSDCardPath());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		assertEquals("", SystemUtils.getSDCardPath());

		File folder = new File(activity.getFilesDir(), "heads/1");
		assertTrue(SystemUtils.createDirectory(folder.getPath()));
		// An existing folder counts as created, but a path already taken by a file does not.
		assertTrue(SystemUtils.createDirectory(folder.getPath()));
		File keep = new File(folder, "keep.png");
		File other = new File(folder, "other.png");
		assertTrue(keep.createNewFile() && other.createNewFile());
		assertFalse(SystemUtils.createDirectory(keep.getPath()));
		// The folder is given with a trailing separator and the file to keep by its name; every
		// other file in it is deleted.
		SystemUtils.deleteAllFilesExceptFile(folder.getPath() + "/", "keep.png");
		assertEquals(Arrays.asList("keep.png"), Arrays.asList(folder.list()));
	}

	@Test
	public void deviceInfo() {
		TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setSimOperatorName("China Mobile");
		shadowOf(tm).setDeviceId("865000");
		assertEquals("China Mobile", SystemUtils.getSimOperatorName());
		assertEquals("865000", SystemUtils.getDeviceId());
		// With no device id from telephony, ANDROID_ID from the secure settings is returned
		// instead.
		shadowOf(tm).setDeviceId(null);
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
		assertEquals("a1b2", SystemUtils.getDeviceId());
		assertEquals(Build.MODEL, SystemUtils.getDeviceModel());
		assertEquals(Build.VERSION.RELEASE, SystemUtils.getOSVersion());
	}

	@Test
	public void networkChangesReachLuaUntilFini() {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		SystemUtils.addNetFunction(7);
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		// The type name is set by hand as WIFI, and NetReceiver lower-cases it to wifi.
		ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
		shadowOf(cm).setActiveNetworkInfo(wifi);
		assertTrue(SystemUtils.isNetConnected());
		// NetReceiver, which SystemUtils.init registered, gets the broadcast only once the looper
		// runs.
		activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idle();
		assertEquals("wifi", SystemUtils.getNetState());
		// With no active network the state is none.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(SystemUtils.isNetConnected());
		activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idle();
		SystemUtils.fini();
		activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idle();
		// Only two answers arrive: the broadcast sent after fini reached no Lua function.
		assertEquals(Arrays.asList("7 wifi", "7 none"), lua());
	}

	@Test
	public void openUrlNeedsInit() {
		SystemUtils.openUrl("https://example.com/notice");
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://example.com/notice", view.getDataString());
		SystemUtils.fini();
		SystemUtils.openUrl("https://example.com/notice");
		// After fini, openUrl starts no activity.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void metaValuesComeFromTheManifest() {
		assertEquals("head", SystemUtils.getMetaValue(activity, "COS_BUCKET"));
		// An unknown key and a null context both give null.
		assertNull(SystemUtils.getMetaValue(activity, "NO_SUCH_KEY"));
		assertNull(SystemUtils.getMetaValue(null, "COS_BUCKET"));
	}

	@Test
	public void copyToClipboardTrims() {
		// Spaces and the trailing newline are trimmed before the text is copied, and the clipboard
		// is read after idle.
		SystemUtils.copyToClipboard("  code 42 \n");
		idle();
		ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("code 42", cmb.getText().toString());
	}
}
