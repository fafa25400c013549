/*
 * Stand-in for the Chameleon channel SDK's result callback: a result code and its data.
 */
package prj.chameleon.channelapi;

import org.json.JSONObject;

public interface IDispatcherCb {
	void onFinished(int retCode, JSONObject data);
}
