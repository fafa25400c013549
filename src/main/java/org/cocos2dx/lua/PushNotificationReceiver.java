/*
 * Handles Baidu push callbacks. Pass-through messages are parsed as JSON, gated on a per-type
 * counter held in the "Cocos2dxPrefsFile" preferences, and shown as a system notification that
 * opens AppActivity. A message that is not valid JSON is shown as-is. Tapping a push notification
 * relaunches AppActivity, and the tag, bind and arrival callbacks only log or do nothing.
 */
package org.cocos2dx.lua;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.Log;

import com.baidu.android.pushservice.PushMessageReceiver;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class PushNotificationReceiver extends PushMessageReceiver {
	
	@Override
	public void onBind(Context context, int errorCode, String appid,
			String userId, String channelId, String requestId) {
		String responseString = "onBind errorCode=" + errorCode + " appid="
				+ appid + " userId=" + userId + " channelId=" + channelId
				+ " requestId=" + requestId;
		Log.d(TAG, responseString);

	}

	@Override
	public void onDelTags(Context context, int errorCode,
			List<String> sucessTags, List<String> failTags, String requestId) {
	}

	@Override
	public void onListTags(Context context, int errorCode, List<String> tags,
			String requestId) {
	}

	@Override
	public void onMessage(Context context, String message,
			String customContentString) {
		String messageString = "透传消息 message=\"" + message
				+ "\" customContentString=" + customContentString;
		Log.d("djv2", messageString);
		String msg = message;
		String title = null;
		try { // 把message用自己的格式转换成服务器端发来的json格式并做判断
			JSONObject jsObj = new JSONObject(message);
			// If "description" and "title" parse but a later key fails, the catch block resets msg
			// to the raw message while keeping the parsed title.
			msg = jsObj.getString("description");
			title = jsObj.getString("title");
			JSONObject jsContent = new JSONObject(jsObj.getString("custom_content"));
			String type = jsContent.getString("recv_type");
			int num = jsContent.getInt("recv_num");
			int mode = jsContent.getInt("compare_mode");
			SharedPreferences sp = context.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE);
			// A counter type never stored reads as 0.
			int nowNum = sp.getInt(type, 0);
			Log.v("baidu push", "now type:" + type + " num:" + nowNum);
			// Mode 0 needs an exact match. A non-zero mode compares the signs of the difference:
			// with num 5 and stored 7, mode 1 gives (7-5)*1=2 and the notification is shown, while
			// mode -1 gives -2 and it is not.
			if ((mode==0 && num == nowNum) || (mode!=0 && (nowNum - num)*mode >=0 )) {
				showNotify(context, title, msg);
			}
		} catch (JSONException e) {
			// 服务器端发来的不是json格式，直接使用message显示
			msg = message;
			showNotify(context, title, msg);
		}
	}

	@Override
	public void onNotificationArrived(Context context, String title,
			String description, String customContentString) {
	}

	@Override
	public void onNotificationClicked(Context context, String title,
			String description, String customContentString) {
		String notifyString = "通知点击 title=\"" + title + "\" description=\""
				+ description + "\" customContent=" + customContentString;
		Log.d(TAG, notifyString + context.getPackageName());
		// Launches from the application context because a receiver has no activity to start from.
		Intent nIntent = new Intent(context.getApplicationContext(),AppActivity.class);
		nIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
				| Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
		nIntent.setAction("android.intent.action.MAIN");
		nIntent.addCategory("android.intent.category.LAUNCHER");
		context.getApplicationContext().startActivity(nIntent);
	}

	@Override
	public void onSetTags(Context context, int errorCode,
			List<String> sucessTags, List<String> failTags, String requestId) {
	}

	@Override
	public void onUnbind(Context context, int errorCode, String requestId) {
	}
	
	public void showNotify(Context context, String title, String msg) {
		Resources res = context.getResources();
		String packageName = context.getPackageName();
		// The icon is looked up by resource name at run time. getIdentifier returns 0 when no
		// drawable named "icon" exists.
		final int icon = res.getIdentifier("icon", "drawable", packageName);
		
		String appName = title;
		// Null or empty titles fall back to the "dj_appname" string resource.
		if (title == null || title.equals("")) {
			appName = res.getString(
					res.getIdentifier("dj_appname", "string", packageName));
		}
		Log.e(TAG, "packageName = " + packageName + "title = " + title
				+ "appName = " + appName);
		NotificationManager ntfMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// 创建一个启动其他Activity的Intent
		Intent nIntent = new Intent(context, Cocos2dxActivity.class);
		nIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		// setComponent replaces the Cocos2dxActivity class given to the constructor, so the
		// notification actually targets AppActivity.
		nIntent.setComponent(new ComponentName(packageName, "org.cocos2dx.lua.AppActivity"));
		// Request code 0 with FLAG_UPDATE_CURRENT means every notification from this method shares
		// and updates the same PendingIntent.
		PendingIntent pIntent = PendingIntent.getActivity(context, 0, nIntent, PendingIntent.FLAG_UPDATE_CURRENT);	
		Notification notify = new Notification();
		notify.icon = icon;
		notify.tickerText = msg;
		notify.when = System.currentTimeMillis();
		notify.number = 1;
		notify.flags = Notification.FLAG_AUTO_CANCEL;
		notify.defaults |= Notification.DEFAULT_SOUND;
		notify.defaults |= Notification.DEFAULT_VIBRATE;
		notify.defaults |= Notification.DEFAULT_LIGHTS;
		notify.setLatestEventInfo(context, appName, msg, pIntent);
		ntfMgr.notify((int) System.currentTimeMillis() / 1000, notify);
	}	

}
