package com.lanlerix.main;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.jsyx.blzz.mi.R;
import com.lanlerix.service.Constant;
import com.lanlerix.service.milogon.MiSDK;
import com.lanlerix.service.privacy.AdsConstant;
import com.lanlerix.service.privacy.ProtocolDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** App start, splash, privacy consent and sign-in. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void appStartInitialisesTheSdks() {
        // Robolectric creates the Application the manifest names, so this checks both that class
        // and that its onCreate started each SDK.
        assertTrue(app instanceof MyApplication);
        assertTrue(AppLogs.of("MiCommplatform").contains("Init appId=" + Constant.APP_ID + " appKey=" + Constant.APP_KEY));
        assertTrue(AppLogs.of("Demo").contains("Init success"));
        // get(0): the first init must carry the key and channel; startsWith skips the device type
        // that follows.
        assertTrue(AppLogs.of("UMConfigure").get(0).startsWith("init appKey=" + Constant.UM_KEY + " channel=" + Constant.UM_CHANNEL));
        assertTrue(AppLogs.of("MiMoNewSdk").get(0).startsWith("init appId=" + Constant.APP_ID + " appName=" + app.getString(R.string.app_name)));
        assertTrue(AppLogs.of("---MiAd").contains("mediation config init success"));
    }

    /** Also the README's start: the launcher that the manifest names, then the screens it leads to. */
    @Test
    public void launcherShowsSplashThenPermissionScreen() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashAd.class.getName(), launch.getComponent().getClassName());
        // Taken before setup, as setup itself moves the uptime clock.
        long start = SystemClock.uptimeMillis();
        Activity splash = Robolectric.buildActivity(SplashAd.class, launch).setup().get();
        // The splash ad's placeholder is the one child of splash_container.
        assertEquals(1, ((ViewGroup) splash.findViewById(R.id.splash_container)).getChildCount());

        // Nothing has started 1 ms before the 5000 ms dismiss time; the next screen starts exactly
        // at it.
        AppLogs.idleUntil(start + 4999);
        // peek leaves the intent queued; get below takes it off.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        AppLogs.idleUntil(start + 5000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        Robolectric.buildActivity(PermissionActivity.class, next).setup();
        // The consent dialog appears only once the looper has run, within a second.
        AppLogs.idle(1000);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProtocolDialog);
    }

    @Test
    public void splashTimeoutExtraSetsTheDismissTime() {
        // The timeout extra moves the dismiss from 5000 ms to 1000 ms.
        Intent intent = new Intent(app, SplashAd.class).putExtra("timeout", 1000);
        long start = SystemClock.uptimeMillis();
        Activity splash = Robolectric.buildActivity(SplashAd.class, intent).setup().get();
        AppLogs.idleUntil(start + 999);
        assertFalse(splash.isFinishing());
        AppLogs.idleUntil(start + 1000);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstRunAgreeStoresConsentSignsInAndStartsTheGame() {
        // A static can keep its value from another test in the same run, so clear it before
        // proving this sign-in.
        MiSDK.miLogonBtf = false;
        Activity permission = startPermissionActivity();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Consent cannot be skipped by touching outside the dialog.
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());

        dialog.findViewById(R.id.protocol_agree).performClick();
        // Agree leads to sign-in and the game start through the looper.
        AppLogs.idle(100);
        assertFalse(dialog.isShowing());
        // The default as fallback makes an unset key fail this check.
        assertEquals(AdsConstant.DEFAULT_SP_PROTOCOL_VALUE + 1, app.getSharedPreferences(AdsConstant.SP_NAME,
                Context.MODE_PRIVATE).getInt(AdsConstant.SP_PROTOCOL_KEY, AdsConstant.DEFAULT_SP_PROTOCOL_VALUE));
        assertTrue(MiSDK.miLogonBtf);
        assertEquals(UnityPlayerActivity.class.getName(),
                shadowOf(permission).getNextStartedActivity().getComponent().getClassName());
        assertTrue(permission.isFinishing());
    }

    @Test
    public void firstRunCancelFinishesWithoutTheGame() {
        Activity permission = startPermissionActivity();
        ShadowDialog.getLatestDialog().findViewById(R.id.protocol_cancel).performClick();
        AppLogs.idle(100);
        assertTrue(permission.isFinishing());
        // Cancel finishes the screen without starting the game.
        assertNull(shadowOf(permission).getNextStartedActivity());
    }

    @Test
    public void storedConsentGoesStraightToSignInAndTheGame() {
        // commit, not apply, so the value is stored before the activity reads it.
        app.getSharedPreferences(AdsConstant.SP_NAME, Context.MODE_PRIVATE).edit()
                .putInt(AdsConstant.SP_PROTOCOL_KEY, 1).commit();
        MiSDK.miLogonBtf = false;
        Activity permission = startPermissionActivity();
        // With consent stored no dialog is shown at all.
        assertNull(ShadowDialog.getLatestDialog());
        AppLogs.idle(100);
        assertTrue(MiSDK.miLogonBtf);
        assertEquals(UnityPlayerActivity.class.getName(),
                shadowOf(permission).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Idles a second so the consent dialog, or the next start, has come up.
     */
    private Activity startPermissionActivity() {
        Activity permission = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        AppLogs.idle(1000);
        return permission;
    }
}
