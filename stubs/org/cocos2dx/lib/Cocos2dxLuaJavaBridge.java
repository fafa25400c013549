/*
 * Stand-in for the Cocos2d-x Lua bridge. There is no Lua state here: each call is logged under
 * TAG with the function id and the value, so a run shows exactly what reached Lua.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
	public static final String TAG = "Cocos2dxLuaJavaBridge";

	public static void callLuaFunctionWithString(int luaFunctionId, String value) {
		Log.i(TAG, luaFunctionId + " " + value);
	}
}
