/*
 * Loads a rewarded video, shows it as soon as it arrives, then tells the Unity side which reward
 * to grant. The constructor runs for the eager singleton and creates the MMAdRewardVideo with the
 * Application found by reflection. requestAd stores the activity and a reward key, builds a
 * portrait config and loads. A loaded ad is placed in mAd, and showRewardVideo reads it back,
 * attaches listeners and shows it in the stored activity. When the SDK reports a reward,
 * UnityGetReward maps the stored key to a Unity object and method and sends the call through
 * UnitySendMessage.
 */
package com.lanlerix.service.miad;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.lanlerix.service.Constant;
import com.unity3d.player.UnityPlayer;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import java.lang.reflect.InvocationTargetException;

public class RewardVideoAd {

    /**
     * Built when the class loads, so getApp must already find a running Application at that
     * moment.
     */
    private final static RewardVideoAd INSTANCE = new RewardVideoAd();
    private MutableLiveData<MMRewardVideoAd> mAd = new MutableLiveData<MMRewardVideoAd>();
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<MMAdError>();
    private MMAdRewardVideo mAdRewardVideo;
    private Activity activity;

    /**
     * Static key shared by requestAd and the static UnityGetReward. Each request overwrites it, so
     * a reward uses the key from the latest requestAd.
     */
    static String currentPlusCash;

    public static RewardVideoAd getRewardVideoAdInstance() {
        return INSTANCE;
    }

    public RewardVideoAd() {
        // Created once and reused by every requestAd, unlike the banner and interstitial objects,
        // which are made anew on each show.
        mAdRewardVideo = new MMAdRewardVideo(getApp(), Constant.REWARD_VIDEO_ID);
        mAdRewardVideo.onCreate();
    }

    public void requestAd(Activity activity, String currentPlusCash){
        this.activity = activity;
        RewardVideoAd.currentPlusCash = currentPlusCash;
        MMAdConfig mAdConfig = new MMAdConfig();
        mAdConfig.supportDeeplink = true;
        mAdConfig.imageHeight = 1920;
        mAdConfig.imageWidth = 1080;
        //定义激励视频UI View界面尺寸，正常为全屏视频，不需要修改
        mAdConfig.viewWidth = 1080;
        mAdConfig.viewHeight = 1920;
        // Sent with the request only; the reward actually granted in Unity is chosen by
        // currentPlusCash, not by these values.
        mAdConfig.rewardCount = 5;
        mAdConfig.rewardName = "金币";
        //以下这个userId一定要填写，并且要保证userId不能为空，不能为随机字符串，强烈建议是用户的真实id，以便于以后排查问题。
        mAdConfig.userId = "test1234";
        mAdConfig.setRewardVideoActivity(activity);
        mAdRewardVideo.load(mAdConfig, new MMAdRewardVideo.RewardVideoAdListener(){
            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
                if(mmRewardVideoAd != null){
                    Log.e("000", "成功");
                    //广告请求成功保存广告
                    mAd.setValue(mmRewardVideoAd);
                    //如果需要在加载成功就显示的话在这里添加一个方法开始展示
                    showRewardVideo();
                } else {
                    Log.e("000", "失败");
                    mAdError.setValue(new MMAdError(-100));
                    //这里code-100是自定义的
                }
            }

            @Override
            public void onRewardVideoAdLoadError(MMAdError mmAdError) {
                // The error is only stored: nothing is shown, and currentPlusCash stays set until
                // the next request.
                mAdError.setValue(mmAdError);
            }
        });
    }

    public void showRewardVideo(){
        // Reads the ad stored by the load callback; before any successful load, getValue returns
        // null here.
        mAd.getValue().setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
                Log.e("000", "onAdShown");
            }

            @Override
            public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
                Log.e("000", "onAdClicked");
            }

            @Override
            public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
                Log.e("000", "onAdError");
            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
                Log.e("000", "onAdVideoComplete");
            }

            @Override
            public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                Log.e("000", "onAdClosed");
            }

            @Override
            public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
                Log.e("000", "onAdReward");
                //在这里添加观看广告的奖励方法
                UnityGetReward();
            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
                Log.e("000", "onAdVideoSkipped");
            }
        });
        // Shown in the activity from the latest requestAd.
        mAd.getValue().showAd(activity);
    }


    /**
     * Static, so it relies only on the shared key and not on instance state.
     */
    public static void UnityGetReward(){
        // A null key throws NullPointerException in a string switch, so requestAd must have run
        // first. For example, key "3" sends Reward_3 to Shop_Panel, "16" sends Reward, "17" sends
        // reward_1, and "18" to "20" go to other objects. Any other key matches no case and sends
        // nothing.
        switch (currentPlusCash){
            case "0":
                UnityPlayer.UnitySendMessage("Shop_Panel", "Reward_0", "");
                break;
            case "1":
                UnityPlayer.UnitySendMessage("Shop_Panel", "Reward_1", "");
                break;
            case "2":
                UnityPlayer.UnitySendMessage("Shop_Panel", "Reward_2", "");
                break;
            case "3":
                UnityPlayer.UnitySendMessage("Shop_Panel", "Reward_3", "");
                break;
            case "4":
                UnityPlayer.UnitySendMessage("Shop_Panel", "Reward_4", "");
                break;
            case "5":
                UnityPlayer.UnitySendMessage("Shop_Panel", "Reward_5", "");
                break;
            case "6":
                UnityPlayer.UnitySendMessage("Shop_Panel", "Reward_6", "");
                break;
            case "7":
                UnityPlayer.UnitySendMessage("Shop_Panel", "Reward_7", "");
                break;
            case "8":
                UnityPlayer.UnitySendMessage("Shop_Panel", "Reward_8", "");
                break;
            case "9":
                UnityPlayer.UnitySendMessage("Shop_Panel", "Reward_9", "");
                break;
            case "10":
                UnityPlayer.UnitySendMessage("Shop_Panel", "Reward_10", "");
                break;
            case "11":
                UnityPlayer.UnitySendMessage("Shop_Panel", "Reward_11", "");
                break;
            case "12":
                UnityPlayer.UnitySendMessage("Shop_Panel", "Reward_12", "");
                break;
            case "13":
                UnityPlayer.UnitySendMessage("Shop_Panel", "Reward_13", "");
                break;
            case "14":
                UnityPlayer.UnitySendMessage("Shop_Panel", "Reward_14", "");
                break;
            case "15":
                UnityPlayer.UnitySendMessage("Shop_Panel", "Reward_15", "");
                break;
            case "16":
                UnityPlayer.UnitySendMessage("Shop_Panel", "Reward", "");
                break;
            case "17":
                UnityPlayer.UnitySendMessage("Shop_Panel", "reward_1", "");
                break;
            case "18":
                UnityPlayer.UnitySendMessage("quest_panel", "Reward", "");
                break;
            case "19":
                UnityPlayer.UnitySendMessage("BuffStoneUI", "Reward", "");
                break;
            case "20":
                UnityPlayer.UnitySendMessage("new_inventory_panel", "Reward", "");
                break;
        }
    }

    /**
     * Same reflective lookup as in InterstitialAd: failures are printed and null is returned.
     */
    public Application getApp(){
        Application application = null;
        try {
            Class<?> atClass = Class.forName("android.app.ActivityThread");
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
