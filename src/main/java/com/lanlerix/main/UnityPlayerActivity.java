package com.lanlerix.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.lanlerix.service.miad.BannerAd;
import com.lanlerix.service.miad.InterstitialAd;
import com.lanlerix.service.miad.RewardVideoAd;
import com.lanlerix.service.miad.TemplateAd;
import com.lanlerix.service.privacy.ProtocolDialog;
import com.lanlerix.service.umservice.UmSDK;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.common.util.AppUtil;
import com.unity3d.player.UnityPlayer;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;

import java.util.Timer;
import java.util.TimerTask;

public class UnityPlayerActivity extends BaseActivity {

    //定义 unity的主交互类
    protected UnityPlayer mUnityPlayer;
    private final static String TAG = "---UnityPlayerActivity";
    /**
     * Shared across instances and written from a Timer thread; false blocks the ShowAD rotation
     * until TimeTest's 30 s task resets it.
     */
    public static volatile boolean btf = true;//为true时才可显示广告，计时期间为false
    private Activity activity;
    static String currentPlusCash = "0";//创建currentPlusCash

    //私有Handler类
    private final Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0://退出游戏
                    //退出弹窗单独拎出来使用
                    Log.i(TAG,"----------退出游戏----------");
                    GameCenterSDK.getInstance().onExit(activity, new GameExitCallback() {
                        @Override
                        public void exitGame() {
                            AppUtil.exitGameProcess(activity);
                        }
                    });
                    break;
                case 1://Banner广告
                    Log.i(TAG,"----------Banner广告----------");
                    BannerAd.getBannerAdInstance().onDestroyBanner();
                    BannerAd.getBannerAdInstance().showBannerAd(activity);
                    break;
                case 2://原生广告
                    Log.i(TAG,"----------原生广告----------");
                    TemplateAd.getTemplateAdInstance().showTemplateAd(activity);
                    break;
                case 3://插屏广告
                    Log.i(TAG,"----------插屏广告----------");
                    InterstitialAd.getInterstitialAdInstance().showInterstitialAd(activity);
                    break;
                case 4://视频广告
                    Log.i(TAG,"----------视频广告----------");
                    // Uses the amount last stored by BuyCash; "0" if BuyCash was never called.
                    RewardVideoAd.getRewardVideoAdInstance().requestAd(activity,currentPlusCash);
                    break;
            }
        }
    };

    @Override
    protected void doInit(){

    }

    // Setup activity layout 启动视图布局
    @Override protected void onCreate (Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE); super.onCreate(savedInstanceState);

        // Writing the result back lets UnityPlayer read the possibly rewritten arguments from the
        // intent.
        String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity")); getIntent().putExtra("unity",cmdLine);
        // Runs before the UnityPlayer is created so permission dialogs are requested early.
        permission(this);
        mUnityPlayer = new UnityPlayer(this); setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();

        // Set after the player exists; handler cases and onKeyDown use this field, so it is null
        // if a message arrives during onCreate.
        activity = this;
    }

    /**
    * 与Unity交互部分;
    * @param str Unity传的所有信息
    */
    public void UnityToAndroid(String str){
        if(str.equals("Exit")){
            Log.i(TAG,"退出游戏");
            handler.sendEmptyMessage(0);
        }else if(str.equals("ShowAD")){
            Log.i(TAG,"原生广告"+adType);
            if(btf) {
                // Wraps the counter so messages cycle 1, 2, 3 (banner, native, interstitial); 4 is
                // reserved for video. Example: adType=3 sends 3, becomes 4, next call resets to 1.
                if (adType == 4) adType = 1;
                handler.sendEmptyMessage(adType);
                adType++;
            }
        }else if(str.equals("ShowNewAD")){
            Log.i(TAG,"ShowNewAD插屏广告");
            if(btf) {
                // Shares the same counter as ShowAD, so both commands advance one rotation.
                if (adType == 4) adType = 1;
                handler.sendEmptyMessage(adType);
                adType++;
            }
        }else if(str.equals("ShowVudioAD")){
            Log.i(TAG,"ShowVudioAD");
        }else if (str.equals("Privacy")){
            getPrivacy();
        }
    }
    /**
     * 隐私声明弹窗
     */
    private void getPrivacy(){
        final ProtocolDialog mProtocolDialog = new ProtocolDialog(activity);
        Log.e(TAG,"dddddddsfsdfsdfsfsdfsf");
        mProtocolDialog.setCallback(new ProtocolDialog.ProtocolDialogCallback() {
            @Override
            public void agree() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Log.e(TAG,"9999999");
                    }
                }, 100);
            }
            @Override
            public void cancel() {
                // Declining the privacy dialog closes the game activity.
                activity.finish();
            }
        });
        // Forces the user to choose agree or cancel explicitly.
        mProtocolDialog.setCanceledOnTouchOutside(false);
        mProtocolDialog.show();
    }
    //轮换显示的广告类型(1~3)
    int adType = 1;
    /**
     * 记录金额并请求视频广告
     */
    public void BuyCash(String realPrice) {
        currentPlusCash = realPrice;
        Log.e("333","dddddd" + currentPlusCash);
        handler.sendEmptyMessage(4);
    }

    /**
     * Banner广告 30秒倒计时
     */
    public static void TimeTest(){
        Log.e(TAG,"计时器被调用"+btf);
        if(btf) {
            btf = false;
            // A new Timer thread per call, ended by its task; the reset runs off the main thread.
            final Timer time = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    Log.e(TAG,"计时器"+btf);
                    btf = true;//30秒后才回归正常状态
                    time.cancel();
                }
            };
            // 30 * 1000 = 30000 ms before ads are allowed again.
            time.schedule(task, 30 * 1000);
        }else {
            Log.e(TAG,"即时未结束");
        }
    }

    /**
     * Identity by default; subclasses may override to alter the Unity command line.
     */
    protected String updateUnityCommandLineArguments(String cmdLine) {
        return cmdLine;
    }

    public void permission(Activity activity){
        // Any exception from the SDK or permission checks is only printed, so onCreate continues
        // regardless.
        try {
            TTAdSdk.getAdManager().requestPermissionIfNecessary(activity.getApplicationContext());
            // Runtime permission checks only apply from API 23; storage and phone state are
            // requested together.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                int hasExternalStorage = ActivityCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if(hasExternalStorage != PackageManager.PERMISSION_GRANTED){
                    ActivityCompat.requestPermissions(activity,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE},100);
                }
            }
            if(ActivityCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},1);
            }
            // May request phone state a second time when it was already part of the storage
            // request above.
            if(ActivityCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE},1);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // Quit Unity 调用主交互器销毁 UnityPlayer
    @Override protected void onDestroy ()
    {
        // Destroy Unity before the activity's own teardown.
        mUnityPlayer.destroy();
        super.onDestroy();
    }

    //Make sure the client can access the last sent intent.
    //确保客户端能够访问上一个发送的意图。
    @Override protected void onNewIntent (Intent intent) {
        // Without this getIntent would keep returning the first intent.
        setIntent(intent); }


    //Pause Unity 暂停游戏
    @Override protected void onPause ()
    {
        super.onPause();
        mUnityPlayer.pause();
        // 友盟
        UmSDK.getUmSDK().onPause(this);
    }

    //Resume Unity 恢复游戏
    @Override protected void onResume ()
    {
        super.onResume();
        mUnityPlayer.resume();
        // 友盟
        UmSDK.getUmSDK().onResume(this);
    }
    //for Low Memory Unity
    @Override public void onLowMemory()
    {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);
        // Only the critical level is forwarded; lower trim levels are ignored.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL)
        {
            mUnityPlayer.lowMemory();
        }
    }

    @Override public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Only multi-character events go straight to Unity; other key events take the normal
        // dispatch path to onKeyUp/onKeyDown.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    @Override public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back opens the Xiaomi exit dialog and returns false, so it is not treated as handled;
        // other keys go to Unity.
        if (keyCode != KeyEvent.KEYCODE_BACK) return mUnityPlayer.injectEvent(event);
        MiCommplatform.getInstance().miAppExit(activity,new OnExitListner() {
            @Override
            public void onExit(int code) {
                // 10001: 用户确认退出
                if (code == 10001) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });
        return false;
    }

    @Override public boolean onTouchEvent(MotionEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }

    @Override /*API12*/ public boolean onGenericMotionEvent(MotionEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }

}
