package com.lanlerix.main;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jsyx.blzz.mi.R;
import com.lanlerix.service.privacy.ProtocolDialog;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The game screen and what Unity calls on it. */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

    /**
     * A fresh game activity per test, already created, started and resumed.
     */
    private final ActivityController<UnityPlayerActivity> controller =
            Robolectric.buildActivity(UnityPlayerActivity.class).setup();
    private final UnityPlayerActivity game = controller.get();

    @Test
    public void gameScreenHostsTheFocusedPlayerAndAsksForPermissions() {
        // The player must be the content view's first child, fill it, and hold focus.
        View player = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(player instanceof UnityPlayer);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, player.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, player.getLayoutParams().height);
        assertTrue(player.isFocused());
        // Each start asks for one missing permission: READ_PHONE_STATE when none is granted.
        assertEquals(Collections.singletonList(Manifest.permission.READ_PHONE_STATE),
                Arrays.asList(shadowOf(game).getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void permissionsAlreadyGrantedAreNotAskedAgain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        UnityPlayerActivity second = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // With storage and phone state granted, only location is asked.
        assertEquals(Collections.singletonList(Manifest.permission.ACCESS_FINE_LOCATION),
                Arrays.asList(shadowOf(second).getLastRequestedPermission().requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // With all three granted there is no request at all.
        assertNull(shadowOf(Robolectric.buildActivity(UnityPlayerActivity.class).setup().get())
                .getLastRequestedPermission());
    }

    @Test
    public void activityEventsReachThePlayerAndAnalytics() {
        // setup already resumed once, so the log reads resume, pause, resume.
        controller.pause().resume();
        assertEquals(Arrays.asList("onResume UnityPlayerActivity", "onPause UnityPlayerActivity",
                "onResume UnityPlayerActivity"), AppLogs.of("MobclickAgent"));
        game.onLowMemory();
        // Only two of these three memory calls reach the player as lowMemory.
        game.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        game.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        game.onConfigurationChanged(new Configuration());
        game.onWindowFocusChanged(false);
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        // This characters constructor makes an ACTION_MULTIPLE event, logged as key 2; ACTION_UP
        // above logs 1.
        game.dispatchKeyEvent(new KeyEvent(0, "ab", 0, 0));
        // ACTION_DOWN logs motion 0, ACTION_HOVER_MOVE logs 7.
        game.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        game.onGenericMotionEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 1, 1, 0));
        Intent intent = new Intent(game, UnityPlayerActivity.class);
        controller.newIntent(intent);
        // newIntent must replace what getIntent returns.
        assertSame(intent, game.getIntent());
        controller.pause().stop().destroy();
        List<String> player = AppLogs.of("UnityPlayer");
        // Counted from the last resume, which skips the lines of setup and the pause and resume
        // above; stop adds nothing.
        assertEquals(Arrays.asList("lowMemory", "lowMemory", "configurationChanged", "windowFocusChanged false",
                "injectEvent key 1", "injectEvent key 2", "injectEvent motion 0", "injectEvent motion 7", "pause",
                "destroy"), player.subList(player.lastIndexOf("resume") + 1, player.size()));
    }

    @Test
    public void adCallsRotateBannerNativeInterstitialAndStopDuringCooldown() {
        // Set, as the static can carry over from another test.
        UnityPlayerActivity.btf = true;
        View decor = game.getWindow().getDecorView();
        // The calls rotate: banner, then native ad at half alpha, then an interstitial whose close
        // starts the cooldown.
        unity("ShowAD");
        assertEquals(1, ((ViewGroup) decor.findViewById(R.id.fl_container_bottom)).getChildCount());
        unity("ShowNewAD");
        assertEquals(1, ((ViewGroup) decor.findViewById(R.id.template_container)).getChildCount());
        assertEquals(0.5f, decor.findViewById(R.id.native_z).getAlpha(), 0f);
        // The native ad alone does not start the cooldown.
        assertTrue(UnityPlayerActivity.btf);
        unity("ShowAD");
        assertTrue(AppLogs.of("------InterstitialAd").contains("onAdClosed插屏广告被关闭"));
        assertFalse(UnityPlayerActivity.btf);
        // During the cooldown neither call shows an ad, so one banner has been shown so far.
        unity("ShowAD");
        unity("ShowNewAD");
        assertEquals(1, AppLogs.of("------BannerAd").stream().filter(m -> m.startsWith("onAdShow")).count());
        UnityPlayerActivity.btf = true;
        // After the cooldown the rotation shows a banner again, the second one.
        unity("ShowNewAD");
        assertEquals(2, AppLogs.of("------BannerAd").stream().filter(m -> m.startsWith("onAdShow")).count());
        // The next ad must reuse the existing layers, adding nothing to the decor and keeping one
        // native ad.
        int layers = ((ViewGroup) decor).getChildCount();
        unity("ShowAD");
        assertEquals(layers, ((ViewGroup) decor).getChildCount());
        assertEquals(1, ((ViewGroup) decor.findViewById(R.id.template_container)).getChildCount());
    }

    @Test
    public void dismissingABannerOrNativeAdStartsTheCooldown() {
        View decor = game.getWindow().getDecorView();
        UnityPlayerActivity.btf = true;
        unity("ShowAD");
        ((ViewGroup) decor.findViewById(R.id.fl_container_bottom)).getChildAt(0).performClick();
        assertFalse(UnityPlayerActivity.btf);
        UnityPlayerActivity.btf = true;
        // The second call places the native ad whichever call name is used.
        unity("ShowAD");
        ((ViewGroup) decor.findViewById(R.id.template_container)).getChildAt(0).performClick();
        assertFalse(UnityPlayerActivity.btf);
        // Closing the native ad also hides native_z.
        assertEquals(0f, decor.findViewById(R.id.native_z).getAlpha(), 0f);
    }

    @Test
    public void buyCashRewardsThroughUnitySendMessage() {
        // The reward reaches Unity through the looper, hence the idle; key 3 sends an empty
        // message to Shop_Panel.Reward_3.
        game.BuyCash("3");
        AppLogs.idle(0);
        assertEquals(Collections.singletonList("UnitySendMessage Shop_Panel.Reward_3()"), rewards());
    }

    @Test
    public void rewardKeyTableSendsItsTargetAndUnknownKeysNothing() {
        // Key 18 maps to quest_panel.Reward; 99 is not in the table and sends nothing.
        game.BuyCash("18");
        AppLogs.idle(0);
        game.BuyCash("99");
        AppLogs.idle(0);
        assertEquals(Collections.singletonList("UnitySendMessage quest_panel.Reward()"), rewards());
    }

    @Test
    public void privacyFromUnityCancelEndsTheGameAgreeKeepsIt() {
        // Privacy from Unity opens the same consent dialog, not closable by touching outside.
        unity("Privacy");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProtocolDialog);
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        dialog.findViewById(R.id.protocol_agree).performClick();
        AppLogs.idle(100);
        assertFalse(dialog.isShowing());
        assertFalse(game.isFinishing());

        unity("Privacy");
        ShadowDialog.getLatestDialog().findViewById(R.id.protocol_cancel).performClick();
        // Cancel finishes the game without the looper being run.
        assertTrue(game.isFinishing());
    }

    @Test
    public void exitFromUnityShowsTheExitDialogAndEndsTheProcess() {
        unity("Exit");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertTrue(game.isFinishing());
        // Confirm both finishes the activity and ends the process.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void backKeyShowsTheExitDialogOnlyConfirmEndsTheProcess() {
        // Any key but back goes to the player, logged with action 0, and opens no dialog.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        List<String> player = AppLogs.of("UnityPlayer");
        assertEquals("injectEvent key 0", player.get(player.size() - 1));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        // Stay leaves the process running; only Exit ends it.
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    /**
     * Idles so what the call posts to the main looper has run.
     */
    private void unity(String call) {
        game.UnityToAndroid(call);
        AppLogs.idle(0);
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        AppLogs.idle(0);
    }

    /**
     * Only the UnitySendMessage lines of the player log, in order.
     */
    private static List<String> rewards() {
        List<String> sent = AppLogs.of("UnityPlayer");
        sent.removeIf(m -> !m.startsWith("UnitySendMessage"));
        return sent;
    }
}
