/*
 * Lazily creates one instance through a private constructor and keeps a list of activities
 * registered with addActivity; exitApp finishes each registered activity in order of registration
 * and then ends the process with System.exit(0).
 */
package com.quavilin.apps.macaudoctor.utils;

import android.app.Activity;
import android.app.Application;

import java.util.LinkedList;
import java.util.List;

public class MyApplication extends Application {
	private List<Activity> activities = new LinkedList<Activity>();
	private static MyApplication instance;

	private MyApplication() {
	}

	public static MyApplication getInstance() {
		if (null == instance) {
			instance = new MyApplication();
		}
		return instance;
	}

	public final void addActivity(Activity activity) {
		activities.add(activity);
	}

	public final void exitApp() {
		for (Activity activity : activities) {
			activity.finish();
		}

		System.exit(0);
	}

}
