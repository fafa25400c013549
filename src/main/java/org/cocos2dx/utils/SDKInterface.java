/*
 * Abstract SDK hook that holds the activity SDKHelper posts Lua callbacks through and receives the
 * strings SDKHelper's handler forwards.
 */
package org.cocos2dx.utils;

import org.cocos2dx.lib.Cocos2dxActivity;

public abstract class SDKInterface
{
	protected Cocos2dxActivity mActivity = null;

	public SDKInterface(Cocos2dxActivity ac)
	{
		mActivity = ac;
	}

	/**
     * @return Return mActivity
     */
	Cocos2dxActivity getActivity()
	{
	    return mActivity;
	}

	abstract public void onReceiveMsg(String msgData);
}
