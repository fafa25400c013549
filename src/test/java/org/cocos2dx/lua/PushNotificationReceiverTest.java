/*
 * Sends push-library broadcasts to the bare application and checks what PushNotificationReceiver
 * does with them. A JSON message becomes a notification that takes its title and text from the
 * message and opens AppActivity, and a counter rule in custom_content can hold it back. A plain
 * message is shown under the app's name and icon. A click starts AppActivity in a new task, and a
 * bind result is logged.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.baidu.android.pushservice.PushMessageReceiver;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push broadcasts reaching the manifest's PushNotificationReceiver. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationReceiverTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private void push(String action, String extra, String value) {
		app.sendBroadcast(new Intent(action).putExtra(extra, value));
		// Broadcasts are delivered on the main looper, so the looper is run before the outcome is
		// read.
		StartedApp.idle();
	}

	/** Pushes a JSON message of type "gift" against the stored counter; gives what it shows. */
	private List<Notification> pushGift(int stored, int num, int mode) {
		((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
		// Earlier notifications were cancelled just above, so the returned list holds only what
		// this push shows. The counter is stored under the key gift, and recv_num is compared with
		// it.
		app.getSharedPreferences("Cocos2dxPrefsFile", 0).edit().putInt("gift", stored).commit();
		// custom_content is itself a JSON string inside the message, which is why its quotes are
		// escaped twice.
		push(PushMessageReceiver.ACTION_MESSAGE, PushMessageReceiver.EXTRA_MESSAGE,
				"{\"title\":\"Gift\",\"description\":\"A gift waits\",\"custom_content\":"
				+ "\"{\\\"recv_type\\\":\\\"gift\\\",\\\"recv_num\\\":" + num
				+ ",\\\"compare_mode\\\":" + mode + "}\"}");
		return notifications();
	}

	private List<Notification> notifications() {
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getAllNotifications();
	}

	@Test
	public void jsonMessageIsShownAsANotificationThatOpensTheGame() {
		Notification n = pushGift(5, 5, 0).get(0);
		assertEquals("Gift", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("A gift waits", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals("A gift waits", n.tickerText.toString());
		assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		assertEquals(AppActivity.class.getName(),
				shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void counterRuleDecidesWhetherToShow() {
		// Mode 0 shows for 5 against 5 but not for 4 against 5. Mode 1 shows when the stored 7 is
		// above 5. Mode -1 shows for a stored 3 below 5 but not for a stored 7 above it.
		assertEquals(0, pushGift(4, 5, 0).size());
		assertEquals(0, pushGift(7, 5, -1).size());
		assertEquals(1, pushGift(7, 5, 1).size());
		assertEquals(1, pushGift(3, 5, -1).size());
	}

	@Test
	public void plainMessageIsShownUnderTheAppName() {
		// A message that is not JSON carries no title, so the app name stands as the title.
		push(PushMessageReceiver.ACTION_MESSAGE, PushMessageReceiver.EXTRA_MESSAGE, "Server opens at 8");
		Notification n = notifications().get(0);
		assertEquals(app.getString(app.getResources().getIdentifier("dj_appname", "string",
				app.getPackageName())), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Server opens at 8", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// The icon is found by name, and checking that it is non-zero keeps the equality below
		// from passing with both sides 0.
		int icon = app.getResources().getIdentifier("icon", "drawable", app.getPackageName());
		assertNotEquals(0, icon);
		assertEquals(icon, n.icon);
	}

	@Test
	public void clickStartsTheGameAsANewTask() {
		push(PushMessageReceiver.ACTION_CLICK, PushMessageReceiver.EXTRA_TITLE, "Gift");
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(AppActivity.class.getName(), started.getComponent().getClassName());
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void bindResultIsLogged() {
		push(PushMessageReceiver.ACTION_BIND, PushMessageReceiver.EXTRA_USER_ID, "u1");
		// Only the start of the first log line is fixed; whatever follows errorCode=0 is not
		// checked.
		assertTrue(StartedApp.logs(PushMessageReceiver.TAG).get(0).startsWith("onBind errorCode=0"));
	}
}
