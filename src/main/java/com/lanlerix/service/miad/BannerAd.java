/*
 * Shows a bottom banner ad over the current activity through a single shared instance.
 * showBannerAd inflates a layout into the window's decor view and keeps the container found in it.
 * It then creates a fresh MMAdBanner and requests an ad, and the load callback takes the first
 * returned ad and shows it in that container. The activity, container and ad objects sit in fields
 * that every call shares, so each showBannerAd replaces the previous ones. When the banner is
 * dismissed, the Unity activity is called at once and its flag is set later by a timer.
 */
package com.lanlerix.service.miad;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlerix.main.UnityPlayerActivity;
import com.lanlerix.service.Constant;
import com.jsyx.blzz.mi.R;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BannerAd {

    private final static String TAG = "------BannerAd";

    /**
     * Built eagerly when the class loads; the constructor is private, so callers reach it through
     * getBannerAdInstance.
     */
    private static final BannerAd INSTANCE = new BannerAd();

    private ViewGroup mContainer;
    private Activity activity;
    private MMBannerAd mBannerAd;
    private MMAdBanner mAdBanner;

    public static BannerAd getBannerAdInstance() {
        return INSTANCE;
    }

    private BannerAd() {

    }

    public void showBannerAd(Activity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The layout is looked up by name at runtime and inflated straight into the window's decor
        // view; the last call's copy leaves it first.
        if (mContainer != null) getDecorView(activity).removeView(mContainer);
        View bannerAdView = inflater.inflate(getLayoutResourceId("activity_banner",activity), getDecorView(activity));
        // inflate with a non-null root attaches the layout and returns that root, so this lookup
        // searches the whole decor view for the container.
        mContainer = bannerAdView.findViewById(R.id.fl_container_bottom);
        this.activity = activity;
        initAd();
        loadAd();
    }

    public ViewGroup getDecorView(Activity activity) {
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    /**
     * getIdentifier returns 0 when no layout has that name, and inflating resource 0 throws
     * Resources.NotFoundException.
     */
    private int getLayoutResourceId(String layoutName, Activity activity) {
        return activity.getResources().getIdentifier(layoutName,
                "layout", activity.getPackageName());
    }

    private void initAd() {
        // A new SDK object is made on every show; onCreate runs on it before loadAd calls load.
        mAdBanner = new MMAdBanner(activity, Constant.BANNER_POSITION_ID);
        mAdBanner.onCreate();
    }

    private void loadAd() {
        // Clears any earlier banner views so the container holds only the ad about to load.
        mContainer.removeAllViews();
        MMAdConfig mMAdConfig = new MMAdConfig();
        mMAdConfig.supportDeeplink = true;
        mMAdConfig.imageWidth = 640;
        mMAdConfig.imageHeight = 320;
        mMAdConfig.viewWidth = 600;
        mMAdConfig.viewHeight = 90;
        // The SDK is given the container and activity to render into; the sizes above are passed
        // as they are.
        mMAdConfig.setBannerContainer(mContainer);
        mMAdConfig.setBannerActivity(activity);
        mAdBanner.load(mMAdConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoadError(MMAdError mmAdError) {
                Log.e(TAG, "Banner广告请求错误MMAdError==" + mmAdError);
            }

            @Override
            public void onBannerAdLoaded(List<MMBannerAd> list) {
                Log.e(TAG, "Banner广告请求成功" + list);
                // Only the first ad in the list is kept and shown. A null or empty list shows
                // nothing and leaves mBannerAd as it was.
                if (list != null && list.size() > 0) {
                    mBannerAd = list.get(0);
                    showAd();
                }
            }

        });

    }

    private void showAd() {
        mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
            @Override
            public void onAdShow() {
                Log.e(TAG, "onAdShow广告正在展示");
            }

            @Override
            public void onAdClicked() {
                Log.e(TAG, "onAdClicked广告被点击了");
            }

            @Override
            public void onAdRenderFail(int i, String s) {
                Log.e(TAG, "onAdRenderFail广告展示失败code==" + i + "msg==" + s);
            }

            @Override
            public void onAdDismissed() {

                // Sets the Unity flag 30 seconds after the banner is dismissed. A new Timer thread
                // is made for each dismissal and ends after it.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        UnityPlayerActivity.btf = true;
                        timer.cancel();
                    }
                }, 30 * 1000);

                // Runs at once on dismissal, well before the 30-second timer sets the flag.
                UnityPlayerActivity.TimeTest();

                Log.e(TAG, "onAdDismissed广告消失了");
            }
        });
    }

    /**
     * Destroys only the last loaded banner. The MMAdBanner and the inflated layout stay in place
     * until the next showBannerAd.
     */
    public void onDestroyBanner(){
        if(mBannerAd != null){
            mBannerAd.destroy();
        }
    }

}
