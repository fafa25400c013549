/*
 * Stand-in for the Chameleon channel SDK's entry point, a sign-in and billing service that is not
 * rebuilt here: no UI and no network, and every answer goes at once to the caller's IDispatcherCb.
 * Init succeeds; login signs in a local guest once init has succeeded; buy never charges; the user
 * centre and logout need a signed-in guest; exit has no screen of its own and leaves the exit
 * dialog to the game. Data handed to the channel is logged under TAG.
 */
package prj.chameleon.channelapi;

import android.app.Activity;
import android.util.Log;

import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import prj.chameleon.channelapi.cbinding.AccountActionListener;

public class ChannelInterface {
	public static final String TAG = "ChannelInterface";

	public static final int CODE_SUCCESS = 0;
	public static final int CODE_FAIL = 1;
	public static final int CODE_LOGOUT_SUCCESS = 22;
	public static final int CODE_LOGOUT_FAIL = 23;
	/** Answer to exit when the channel has no exit screen: the game shows its own. */
	public static final int CODE_EXIT_NO_UI = 26;

	/** What buy answers: the stand-in never charges. */
	private static int sBuyCode = CODE_FAIL;
	private static boolean sInited = false;
	private static String sGuestUid = null;
	private static AccountActionListener sAccountListener = null;

	/** Starts the channel anew: no guest is signed in until login. */
	public static void init(Activity activity, boolean isDebug, IDispatcherCb cb) {
		sInited = true;
		sGuestUid = null;
		cb.onFinished(CODE_SUCCESS, null);
	}

	public static String getChannelID() {
		return "local";
	}

	public static String getGameChannelId() {
		return "local_game";
	}

	public static String hasUserCenter() {
		return "1";
	}

	public static void login(Activity activity, IDispatcherCb cb, AccountActionListener listener) {
		if (!sInited) {
			cb.onFinished(CODE_FAIL, null);
			return;
		}
		sGuestUid = "guest";
		sAccountListener = listener;
		JSONObject data = new JSONObject();
		try {
			data.put("uid", sGuestUid);
			data.put("session_id", UUID.randomUUID().toString());
			data.put("user_name", "Guest");
			data.put("others", "");
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		cb.onFinished(CODE_SUCCESS, data);
	}

	/**
	 * The listener handed in by the last login, through which the channel's account events are
	 * played, since the channel's own screens are not rebuilt.
	 */
	public static AccountActionListener getAccountActionListener() {
		return sAccountListener;
	}

	public static void onLoginRsp(String rsp) {
		Log.d(TAG, "onLoginRsp " + rsp);
	}

	public static void buy(Activity activity, String orderId, String roleId, String roleName,
			String serverId, String productName, String productId, String payInfo,
			int productCount, int realPayMoney, String notifyUrl, IDispatcherCb cb) {
		Log.d(TAG, "buy " + orderId + " " + productId + " x" + productCount + " " + realPayMoney);
		cb.onFinished(sBuyCode, null);
	}

	public static void uploadUserData(Activity activity, Map<String, Object> data) {
		Log.d(TAG, "uploadUserData " + new JSONObject(data));
	}

	public static void openUserCenter(Activity activity, IDispatcherCb cb) {
		cb.onFinished(sGuestUid != null ? CODE_SUCCESS : CODE_FAIL, null);
	}

	public static void logout(Activity activity, IDispatcherCb cb) {
		if (sGuestUid == null) {
			cb.onFinished(CODE_LOGOUT_FAIL, null);
			return;
		}
		sGuestUid = null;
		cb.onFinished(CODE_LOGOUT_SUCCESS, null);
	}

	public static void exit(Activity activity, IDispatcherCb cb) {
		cb.onFinished(CODE_EXIT_NO_UI, new JSONObject());
	}
}
