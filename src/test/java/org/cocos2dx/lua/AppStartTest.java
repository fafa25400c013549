package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.cocos2dx.utils.SDKHelper;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The README's start: the app from its manifest, then the Lua side's first calls. */
public class AppStartTest extends StartedApp {
	@Test
	public void appStartsAndAnswersLua() throws Exception {
		assertSame(RuntimeEnvironment.getApplication(), AppContext.getInstance());
		assertEquals(Arrays.asList(activity), AppContext.getInstance().getActivitys());
		assertTrue(SDKHelper.isAccessSDK());

		sendLua("{\"event\":\"init\"}");
		sendLua("{\"event\":\"login\"}");
		assertEquals(2, lua().size());
		assertTrue(lua().get(0).startsWith(LUA_FUNC + " {\"event\":\"init\",\"state\":0"));
		assertEquals("login", lastLua().getString("event"));
		assertEquals(0, lastLua().getInt("state"));
	}
}
