package com.nearme.game.sdk.common.util;

import android.app.Activity;

/**
 * Stand-in for the game-centre exit SDK's helper: finishes the activity and ends the process.
 */
public class AppUtil {
    public static void exitGameProcess(Activity activity) {
        activity.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
