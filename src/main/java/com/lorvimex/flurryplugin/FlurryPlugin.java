/*
 * Bridges a Unity game on Android to the Flurry analytics SDK. The constructor stores Unity's
 * current activity in a static field that every static method uses, so an instance must be created
 * before any other call. Each call posts its work to that activity's UI thread. StartFlurry sets a
 * shared flag that the Record methods check before doing anything, and the debug flag decides
 * whether a short toast confirms most actions.
 */
package com.lorvimex.flurryplugin;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.unity3d.player.UnityPlayer;

public class FlurryPlugin {
	// static variables
	private static Activity activity;
	/**
	 * Set only inside StartFlurry's Runnable, so a Record call whose Runnable runs before that one
	 * sees false and does nothing.
	 */
	private static boolean isStartSession = false;
	private static boolean isDebug = true;

	// constructor
	public FlurryPlugin() {
		// Overwrites the shared static field; any static call made before the first instance
		// exists throws a NullPointerException on the null activity.
		activity = UnityPlayer.currentActivity;
	}

	// Flurry static methods
	public static void StartFlurry(final String flurryId) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				FlurryAgent.setReportLocation(false);
				FlurryAgent.setLogEnabled(true);
				FlurryAgent.setLogEvents(true);
				FlurryAgent.setLogLevel(Log.VERBOSE);
				FlurryAgent.onStartSession(activity, flurryId);
				isStartSession = true;
				if (isDebug) {
					Toast.makeText(activity, "StartSession flurry plugin with id: " + flurryId,
							Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	public static void EndFlurry() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				FlurryAgent.onEndSession(activity);
				if (isDebug) {
					Toast.makeText(activity, "EndSession flurry plugin", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/**
	 * Any nonzero value, such as 1 or -1, turns debug on and shows a toast with that value; only 0
	 * turns it off.
	 */
	public static void SetDebug(final int val) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (val == 0) {
					isDebug = false;
				} else {
					isDebug = true;
					Toast.makeText(activity, "enable debug " + val,
							Toast.LENGTH_SHORT).show();
				}

			}
		});
	}

	public static void RecordPageView() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (isStartSession) {
					FlurryAgent.onPageView();
					if (isDebug) {
						Toast.makeText(activity, "RecordPageView", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
	}

	public static void RecordUserId(final String userId) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (isStartSession) {
					FlurryAgent.setUserId(userId);
					if (isDebug) {
						Toast.makeText(activity, "record userId", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
	}

	public static void RecordAge(final int age) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (isStartSession) {
					FlurryAgent.setAge(age);
					if (isDebug) {
						Toast.makeText(activity, "record age", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
	}

	public static void RecordGender(final byte gender) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (isStartSession) {
					FlurryAgent.setGender(gender);
					if (isDebug) {
						Toast.makeText(activity, "record gender", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
	}

	/**
	 * Unlike the other methods this is an instance method, so Unity must call it on an object, and
	 * it shows nothing unless debug is on.
	 */
	public void ShowMessage(final String message) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (isDebug) {
					Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
}
