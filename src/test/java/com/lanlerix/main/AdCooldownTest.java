package com.lanlerix.main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The ad cooldown, alone in its JVM so that no other test's 30 s timer can end this cooldown early. */
@RunWith(RobolectricTestRunner.class)
public class AdCooldownTest {

    @Test
    public void timeTestBlocksAdsFor30SecondsAndASecondCallOnlyLogs() throws InterruptedException {
        // True allows ads; TimeTest clears it and a timer sets it back after 30 s.
        UnityPlayerActivity.btf = true;
        long start = System.currentTimeMillis();
        UnityPlayerActivity.TimeTest();
        assertFalse(UnityPlayerActivity.btf);
        // A call while the timer runs only logs 即时未结束.
        UnityPlayerActivity.TimeTest();
        assertEquals(1, AppLogs.of("---UnityPlayerActivity").stream().filter(m -> m.equals("即时未结束")).count());

        // Real sleeps, as the timer ends without the main looper being idled: still blocked at 29
        // s, then poll up to 32 s.
        Thread.sleep(29_000 - (System.currentTimeMillis() - start));
        assertFalse(UnityPlayerActivity.btf);
        while (!UnityPlayerActivity.btf && System.currentTimeMillis() - start < 32_000) {
            Thread.sleep(50);
        }
        assertTrue(UnityPlayerActivity.btf);
    }
}
