// Stand-in for the Flurry Analytics SDK, which the game brings: it logs what each call receives
// under the tag FlurryAgent in place of sending it to Flurry.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent {
	private static boolean logEnabled, logEvents;
	private static int logLevel = Log.WARN;

	/**
	 * Empty here; the real SDK records whether to report location.
	 */
	public static void setReportLocation(boolean reportLocation) {}

	public static void setLogEnabled(boolean enabled) { logEnabled = enabled; }
	public static void setLogEvents(boolean enabled) { logEvents = enabled; }
	public static void setLogLevel(int level) { logLevel = level; }

	public static void onStartSession(Context context, String apiKey) { log("onStartSession " + apiKey); }
	public static void onEndSession(Context context) { log("onEndSession"); }
	public static void onPageView() { if (logEvents) log("onPageView"); }
	public static void setUserId(String userId) { log("setUserId " + userId); }
	public static void setAge(int age) { log("setAge " + age); }
	public static void setGender(byte gender) { log("setGender " + gender); }

	private static void log(String message) {
		if (logEnabled) Log.println(logLevel, "FlurryAgent", message);
	}
}
