/*
 * Connectivity-change receiver that SystemUtils.init registers. On each broadcast it works out the
 * network state, "none" when no network is connected, else the active network's type name in
 * lower case ("wifi", "mobile"), and hands it to SystemUtils.netCallback.
 */
package org.cocos2dx.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Locale;

public class NetReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		String state = "none";
		if (ni != null && ni.isConnected()) {
			state = ni.getTypeName().toLowerCase(Locale.US);
		}
		SystemUtils.netCallback(state);
	}
}
