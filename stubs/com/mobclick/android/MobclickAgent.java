/*
 * Stand-in for the MobclickAgent analytics agent, which no registry serves. It sends nothing:
 * it keeps the start of the session at onResume and, at onPause, writes the session to the log.
 */
package com.mobclick.android;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

public class MobclickAgent {

	static final String TAG = "MobclickAgent";
	private static long sessionStart;

	public static void onResume(Context context) {
		sessionStart = SystemClock.elapsedRealtime();
	}

	public static void onPause(Context context) {
		long duration = SystemClock.elapsedRealtime() - sessionStart;
		// The MobclickAgent SDK reports the session to its service and writes no such line. The
		// analytics test in CrackTest finds this line by its tag and the activity's class name.
		Log.i(TAG, "session of " + context.getClass().getName() + ": " + duration + " ms");
	}
}
