/*
 * Loads a full-screen interstitial ad and shows it as soon as it arrives, through a single shared
 * instance. Each showInterstitialAd builds a new MMAdFullScreenInterstitial bound to the
 * Application found by reflection. It then loads with a portrait 1080x1920 config tied to the
 * given activity. A successful load destroys the previously kept ad and stores the new one in both
 * MMAd and the mAd LiveData. showAd then reads the ad back from mAd, attaches listeners and
 * displays it. Load failures, including a null ad, are recorded in mAdError, and closing the ad
 * calls into the Unity activity.
 */
package com.lanlerix.service.miad;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.lanlerix.main.UnityPlayerActivity;
import com.lanlerix.service.Constant;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import java.lang.reflect.InvocationTargetException;

public class InterstitialAd {

    private static final String TAG = "------InterstitialAd";

    private static final InterstitialAd INSTANCE = new InterstitialAd();

    private MMAdFullScreenInterstitial mVerInterstitialAd = null;

    /**
     * Written from the SDK callbacks with setValue, which LiveData allows only on the main thread,
     * so those callbacks must arrive there.
     */
    private MutableLiveData<MMFullScreenInterstitialAd> mAd = new MutableLiveData<MMFullScreenInterstitialAd>();
    /**
     * Receives each load error, including the -100 code set when a load succeeds with no ad
     * object.
     */
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<MMAdError>();
    private MMFullScreenInterstitialAd MMAd = null;

    public static InterstitialAd getInterstitialAdInstance(){
        return INSTANCE;
    }

    private InterstitialAd(){

    }

    public void showInterstitialAd(Activity activity){
        initAd();
        loadAd(activity);
    }

    private void initAd(){
        // Recreated on every call; if getApp fails it returns null, and that null is what gets
        // passed here.
        mVerInterstitialAd = new MMAdFullScreenInterstitial(getApp(), Constant.INTERSTITIAL_POSITION_ID);
        mVerInterstitialAd.onCreate();
    }

    private void loadAd(Activity activity){
        MMAdConfig mAdConfig = new MMAdConfig();
        mAdConfig.supportDeeplink = true;
        mAdConfig.imageHeight = 1920;
        mAdConfig.imageWidth = 1080;
        mAdConfig.viewWidth = 1080;
        mAdConfig.viewHeight = 1920;
        mAdConfig.setInsertActivity(activity);
        mVerInterstitialAd.load(mAdConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener(){
            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
                Log.e(TAG, "广告请求失败error==" + mmAdError.toString());
                mAdError.setValue(mmAdError);
            }

            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                if(mmFullScreenInterstitialAd == null){
                    Log.e(TAG, "广告请求成功MMFullScreenInterstitialAd对象为null" );
                    // -100 marks the case of a success callback that delivered no ad.
                    mAdError.setValue(new MMAdError(-100));
                } else {
                    // Kept separately so onDestroyInterstitialAd can release the last shown ad; the
                    // one before it is released here.
                    onDestroyInterstitialAd();
                    MMAd = mmFullScreenInterstitialAd;
                    // This value has to be set before showAd runs, because showAd reads the ad
                    // back from mAd; on the main thread, setValue updates it at once.
                    mAd.setValue(mmFullScreenInterstitialAd);
                    Log.e(TAG, "广告请求成功");
                    showAd(activity);
                }
            }
        });
    }

    private void showAd(Activity activity){
        mAd.getValue().setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
            @Override
            public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                Log.e(TAG, "onAdClicked插屏广告被点击");
            }

            @Override
            public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                Log.e(TAG, "onAdShown插屏广告正在展示");
            }

            @Override
            public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                Log.e(TAG, "onAdVideoComplete完整的视频广告");
            }

            @Override
            public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                Log.e(TAG, "onAdClosed插屏广告被关闭");
                UnityPlayerActivity.TimeTest();
            }

            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                Log.e(TAG, "onAdVideoSkipped点击跳过视频");
            }

            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int i, String s) {
                Log.e(TAG, "onAdRenderFail插屏展示失败mmFullScreenInterstitialAd==" + mmFullScreenInterstitialAd + "|i==" + i + "|s==" + s);
            }
        });
        // The listener is attached before showing, so the shown and closed events of this display
        // reach it.
        mAd.getValue().showAd(activity);
    }

    /**
     * MMAd keeps its reference after onDestroy; only the next successful load replaces it.
     */
    public  void onDestroyInterstitialAd(){
        if(MMAd != null) {
            MMAd.onDestroy();
        }
    }

    /**
     * Finds the running Application through the ActivityThread class by reflection. Any reflection
     * failure is printed and null is returned.
     */
    public Application getApp(){
        Application application = null;
        try {
            Class<?> atClass = Class.forName("android.app.ActivityThread");
            // currentActivityThread is static, hence the null receiver passed to invoke.
            Object thread = atClass.getMethod("currentActivityThread").invoke(null);
            application = (Application)atClass.getMethod("getApplication").invoke(thread);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return application;
    }
}
