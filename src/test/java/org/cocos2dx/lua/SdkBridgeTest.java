/*
 * Plays the Lua side of the SDK bridge. Each test sends a JSON event through
 * SDKHelper.onReceiveMsg and reads either the answers that reached LUA_FUNC or the channel calls
 * logged under ChannelInterface.TAG. Channel behaviour is steered by setting ChannelInterface's
 * private statics sInited and sBuyCode. sBuyCode is put back in finally, so later sends see the
 * failing code again. The tests cover init, login, account events, loginRsp, pay, both player-data
 * uploads, the user centre, logout and the back dialog.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.selvalin.sdk.common.util.TimeUtil;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import prj.chameleon.channelapi.ChannelInterface;
import prj.chameleon.channelapi.cbinding.AccountActionListener;

/** Each event that Lua sends through SDKHelper, and what comes back to Lua. */
public class SdkBridgeTest extends StartedApp {
	/**
	 * PAY has no closing brace, so a test can drop or change a field before closing the object.
	 */
	private static final String PAY = "{\"event\":\"pay\",\"orderID\":\"o1\",\"roleID\":\"r1\","
			+ "\"roleName\":\"n\",\"serverID\":\"s1\",\"productName\":\"gem\",\"productId\":\"p1\","
			+ "\"productDesc\":\"d\",\"buyNum\":1,\"price\":6,\"payNotifyUrl\":\"u\"";
	/**
	 * ROLE starts with a comma and closes the object, so it goes straight after a dataType field.
	 */
	private static final String ROLE = ",\"serverID\":\"s1\",\"serverName\":\"one\",\"roleID\":\"r1\","
			+ "\"roleName\":\"n\",\"roleLevel\":3,\"vipLevel\":1,\"moneyNum\":50,\"gangName\":\"g\","
			+ "\"roleCTime\":\"100\"}";

	private List<String> events() throws Exception {
		String[] events = new String[lua().size()];
		for (int i = 0; i < events.length; i++) {
			// Each Lua line is the function id, a space and the JSON, so that prefix is cut off
			// before parsing.
			events[i] = new JSONObject(lua().get(i).substring((LUA_FUNC + " ").length())).getString("event");
		}
		return Arrays.asList(events);
	}

	private JSONObject lastUpload() throws Exception {
		List<String> logs = logs(ChannelInterface.TAG);
		// The last uploadUserData line is the newest upload, and its JSON follows the prefix.
		return new JSONObject(logs.get(logs.size() - 1).substring("uploadUserData ".length()));
	}

	@Test
	public void initAnswersOnlyOnceBothHalvesAreDone() throws Exception {
		// Running the looper after start leaves Lua empty, so no init answer comes before Lua
		// sends its own init.
		idle();
		assertTrue(lua().isEmpty());
		sendLua("{\"event\":\"init\"}");
		JSONObject init = lastLua();
		assertEquals(0, init.getInt("state"));
		assertEquals(0, init.getInt("isSupportSwitch"));
		assertEquals(1, init.getInt("isSupportUserCenter"));
		assertEquals(ChannelInterface.getChannelID(), init.getString("sdkChannelId"));
		assertEquals(ChannelInterface.getGameChannelId(), init.getString("sdkGameChannelId"));
		assertEquals("1", init.getString("sdkGameId"));
		// A repeated init is answered again, so two init events are in the log.
		sendLua("{\"event\":\"init\"}");
		assertEquals(Arrays.asList("init", "init"), events());
	}

	@Test
	public void loginAnswersTheGuestOrAFailure() throws Exception {
		sendLua("{\"event\":\"login\"}");
		JSONObject login = lastLua();
		assertEquals(0, login.getInt("state"));
		assertEquals("guest", login.getString("uid"));
		assertEquals("Guest", login.getString("userName"));
		assertEquals("", login.getString("others"));
		String token = login.getString("token");
		sendLua("{\"event\":\"login\"}");
		// Each login hands out a new token.
		assertNotEquals(token, lastLua().getString("token"));

		// With the channel marked as not inited, login answers state 1.
		setStatic(ChannelInterface.class, "sInited", false);
		sendLua("{\"event\":\"login\"}");
		assertEquals(1, lastLua().getInt("state"));
	}

	@Test
	public void accountEventsReachLua() throws Exception {
		sendLua("{\"event\":\"login\"}");
		AccountActionListener channel = ChannelInterface.getAccountActionListener();
		// The four listener calls reach Lua in the order they are made, and onAccountLogout
		// arrives named logout.
		channel.preAccountSwitch();
		channel.onGuestBind(new JSONObject());
		channel.onAccountLogout();
		channel.afterAccountSwitch(0, new JSONObject());
		idle();
		assertEquals(Arrays.asList("login", "preAccountSwitch", "onGuestBind", "logout",
				"afterAccountSwitch"), events());
	}

	@Test
	public void loginRspHandsTheResponseToTheChannel() {
		sendLua("{\"event\":\"loginRsp\",\"response\":{\"code\":0}}");
		// A loginRsp without a response logs nothing, so only the first send shows up.
		sendLua("{\"event\":\"loginRsp\"}");
		assertEquals(Arrays.asList("onLoginRsp {\"code\":0}"), logs(ChannelInterface.TAG));
	}

	@Test
	public void payIsUnpaidUnlessTheChannelCharges() throws Exception {
		// The channel's default buy code fails, which gives state 1.
		sendLua(PAY + "}");
		assertEquals("pay", lastLua().getString("event"));
		assertEquals(1, lastLua().getInt("state"));
		setStatic(ChannelInterface.class, "sBuyCode", ChannelInterface.CODE_SUCCESS);
		try {
			sendLua(PAY + "}");
		} finally {
			setStatic(ChannelInterface.class, "sBuyCode", ChannelInterface.CODE_FAIL);
		}
		assertEquals(0, lastLua().getInt("state"));
		// The amount is the price in cents, fraction included.
		sendLua(PAY.replace("\"price\":6", "\"price\":19.99") + "}");
		// Index 2 is the third purchase. Its line lists the order, the product, the count and the
		// amount: 19.99 becomes 1999.
		assertEquals("buy o1 p1 x1 1999", logs(ChannelInterface.TAG).get(2));
		// A missing field starts no purchase and answers nothing.
		sendLua(PAY.replace(",\"price\":6", "") + "}");
		// Three answers for four sends show that the send without a price answered nothing.
		assertEquals(3, lua().size());
	}

	@Test
	public void reportBuyItemUploadsActionFour() throws Exception {
		sendLua("{\"event\":\"reportBuyItem\",\"consumeCoin\":1,\"consumeBindCoin\":2,"
				+ "\"remainCoin\":3,\"remainBindCoin\":4,\"itemCount\":5,\"itemName\":\"sword\","
				+ "\"itemDesc\":\"sharp\"}");
		JSONObject upload = lastUpload();
		// There are eight keys: action plus the seven fields, and the five counts come back as 1
		// to 5 in order.
		assertEquals(8, upload.length());
		assertEquals(4, upload.getInt("action"));
		String[] counts = {"CONSUME_COIN", "CONSUME_BIND_COIN", "REMAIN_COIN", "REMAIN_BIND_COIN", "ITEM_COUNT"};
		for (int i = 0; i < counts.length; i++) {
			assertEquals(i + 1, upload.getInt(counts[i]));
		}
		assertEquals("sword", upload.getString("ITEM_NAME"));
		assertEquals("sharp", upload.getString("ITEM_DESC"));
	}

	@Test
	public void putPlayerDataMapsDataTypeToUploadAction() throws Exception {
		// Each pair is a dataType and the action it uploads: 2 stays 2, 3 becomes 1 and 4 becomes
		// 3.
		int[][] typeToAction = {{2, 2}, {3, 1}, {4, 3}};
		for (int[] pair : typeToAction) {
			sendLua("{\"event\":\"putPlayerData\",\"dataType\":" + pair[0] + ROLE);
			JSONObject upload = lastUpload();
			assertEquals(pair[1], upload.getInt("action"));
			assertEquals("r1", upload.getString("roleID"));
			assertEquals(50, upload.getInt("balance"));
			assertEquals("g", upload.getString("partyName"));
			assertEquals("100", upload.getString("role_create_time"));
			// role_update_time is set when the data is sent, so it must lie within 5 of
			// TimeUtil.unixTime().
			assertTrue(TimeUtil.unixTime() - upload.getLong("role_update_time") < 5);
		}
		// dataType 1 uploads nothing, so the log still holds only the three uploads above.
		sendLua("{\"event\":\"putPlayerData\",\"dataType\":1" + ROLE);
		assertEquals(3, logs(ChannelInterface.TAG).size());
	}

	@Test
	public void userCenterAndLogoutFollowTheChannel() throws Exception {
		// Before login the user centre answers state 1; after login it answers 0.
		sendLua("{\"event\":\"showUserCenter\"}");
		assertEquals(1, lastLua().getInt("state"));
		sendLua("{\"event\":\"login\"}");
		sendLua("{\"event\":\"showUserCenter\"}");
		assertEquals(0, lastLua().getInt("state"));
		sendLua("{\"event\":\"logout\"}");
		// A second logout finds no guest: the channel answers another code, and Lua hears nothing.
		sendLua("{\"event\":\"logout\"}");
		assertEquals(Arrays.asList("showUserCenter", "login", "showUserCenter", "logout"), events());
	}

	@Test
	public void backShowsTheGamesExitDialog() {
		sendLua("{\"event\":\"back\"}");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// Clicking the positive button closes the dialog, and the activity does not finish.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
	}
}
