/*
 * The game's activity: registers itself with AppContext, initialises SystemUtils and installs the
 * channel SDK bridge into SDKHelper, hands the photo picker's result to ImageCrop, and undoes the
 * registration on destroy.
 */
package org.cocos2dx.lua;

import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.utils.ImageCrop;
import org.cocos2dx.utils.SDKHelper;
import org.cocos2dx.utils.SystemUtils;

public class AppActivity extends Cocos2dxActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppContext.getInstance().addActivity(this);
		SystemUtils.init(this);
		SDKHelper.getInstance().setInterface(new JHSDKInterface(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ImageCrop.onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		SystemUtils.fini();
		AppContext.getInstance().delActivity(this);
		super.onDestroy();
	}
}
