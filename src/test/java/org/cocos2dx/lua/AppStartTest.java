package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import gameserver.SignServer;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.cocos2dx.utils.SDKHelper;
import org.cocos2dx.utils.SystemUtils;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start: the app from its manifest, then the Lua side's first calls: the SDK's init
 * and login, and an upload signed by the game server's stand-in.
 */
public class AppStartTest extends StartedApp {
	@Test
	public void appStartsAndAnswersLua() throws Exception {
		assertSame(RuntimeEnvironment.getApplication(), AppContext.getInstance());
		assertEquals(Arrays.asList(activity), AppContext.getInstance().getActivitys());
		assertTrue(SDKHelper.isAccessSDK());

		sendLua("{\"event\":\"init\"}");
		sendLua("{\"event\":\"login\"}");
		assertTrue(lua().get(0).startsWith(LUA_FUNC + " {\"event\":\"init\",\"state\":0"));
		assertEquals("login", lastLua().getString("event"));
		assertEquals(0, lastLua().getInt("state"));

		SignServer server = new SignServer();
		try {
			File head = new File(activity.getFilesDir(), "head.jpg");
			Files.write(head.toPath(), new byte[] {1, 2, 3});
			SystemUtils.upload(2, "/start/head.jpg", head.getPath(), server.url());
			idle();
		} finally {
			server.stop();
		}
		assertEquals("2 SUCCESS", lua().get(2));
	}
}
