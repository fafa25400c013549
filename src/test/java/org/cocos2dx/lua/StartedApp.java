package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.utils.SDKHelper;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the app from its manifest as the README's start does, and plays the Lua side. */
@RunWith(RobolectricTestRunner.class)
public abstract class StartedApp {
	public static final int LUA_FUNC = 9;
	protected ActivityController<AppActivity> app;
	protected AppActivity activity;

	@Before
	public void startApp() {
		ShadowLog.stream = System.out;
		app = Robolectric.buildActivity(AppActivity.class).setup();
		activity = app.get();
		SDKHelper.callbackLua(LUA_FUNC);
	}

	@After
	public void stopApp() {
		if (!activity.isDestroyed()) {
			app.pause().stop().destroy();
		}
	}

	/** Sends a Lua message to the SDK bridge and runs the main looper. */
	public static void sendLua(String json) {
		SDKHelper.onReceiveMsg(json);
		idle();
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** What reached Lua, as "function value". */
	public static List<String> lua() {
		return logs(Cocos2dxLuaJavaBridge.TAG);
	}

	/** The value that Lua's function LUA_FUNC received last, as JSON. */
	public static JSONObject lastLua() throws Exception {
		List<String> msgs = lua();
		return new JSONObject(msgs.get(msgs.size() - 1).substring((LUA_FUNC + " ").length()));
	}

	/** Sets a stand-in's private static field, as only a test may (a paid purchase, say). */
	public static void setStatic(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	public static List<String> logs(String tag) {
		List<String> msgs = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			msgs.add(item.msg);
		}
		return msgs;
	}
}
