/*
 * Application subclass that keeps a process-wide reference to itself, tracks the activities
 * registered through addActivity and delActivity, and installs the custom crash handler at
 * startup. restart finishes every tracked activity, launches AppActivity as a new task and then
 * kills the current process.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dj.customcrash.CustomCrashHandler;

import java.util.ArrayList;

import prj.chameleon.channelapi.ChameleonApplication;

public class AppContext extends ChameleonApplication {
	private static AppContext instance = null;
	private ArrayList<Activity> activitys = null;
	
	public static AppContext getInstance() {
		return instance;
	}
	@Override
	public void onCreate() {
		super.onCreate();		
		// instance is assigned only here, so getInstance returns null until the application has
		// been created.
		instance = this;
		activitys = new ArrayList<Activity>();
		CustomCrashHandler crashHandler = CustomCrashHandler.getInstance();
		crashHandler.init(this);
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
	}
	
	public void addActivity(Activity activity) {
		activitys.add(activity);
	}
	
	public void delActivity(Activity activity) {
		activitys.remove(activity);
	}
	
	public ArrayList<Activity> getActivitys() {
		return activitys;
	}
	
	public void restart(Activity activity) {
		for (Activity act : activitys) {
			act.finish();
		}
		// The intent is built from the application object rather than an activity, which is why
		// FLAG_ACTIVITY_NEW_TASK is added below; starting an activity from a non-activity context
		// needs it.
		Intent i = new Intent(instance, AppActivity.class);
		activitys.clear();
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(i);
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
