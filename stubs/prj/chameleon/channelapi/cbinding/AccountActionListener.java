/*
 * Stand-in for the Chameleon channel SDK's account event listener, which the channel calls when
 * the player switches, binds or logs out of an account in the channel's own screens.
 */
package prj.chameleon.channelapi.cbinding;

import org.json.JSONObject;

public interface AccountActionListener {
	void preAccountSwitch();

	void onGuestBind(JSONObject guestData);

	void onAccountLogout();

	void afterAccountSwitch(int code, JSONObject data);
}
