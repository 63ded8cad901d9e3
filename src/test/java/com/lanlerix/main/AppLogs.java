package com.lanlerix.main;

import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** What the tests read back: the log lines of one tag, and the main looper's time. */
final class AppLogs {
    private AppLogs() {
    }

    /**
     * A fresh list in log order on each call, so callers such as rewards() may remove from it.
     */
    static List<String> of(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Runs the tasks due within millis on the paused main looper and moves its clock on; 0 runs
     * only what is due now.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper up to this uptime, as an activity's setup itself moves the clock on. */
    static void idleUntil(long uptimeMillis) {
        // For example, with start 100 and uptime now 3100, idleUntil(start + 5000) idles 2000 ms.
        idle(uptimeMillis - SystemClock.uptimeMillis());
    }
}
