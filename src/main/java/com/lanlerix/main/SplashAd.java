package com.lanlerix.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

/**
 * 开屏页
 */
public class SplashAd extends Activity {

    private Context context;
    private Activity mActivity;
    private MMAdSplash mAdSplash;
    private int timeout = 3000;
    private String TAG = "------SplashAd";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG,"------------------调用开屏广告------------------");
        Log.e(TAG,"程序运行之开屏的onCreate方法");
        mActivity = this;
        context = this.getApplicationContext();
        setContentView(R.layout.activity_splash);
        // An intent extra overrides the 3000 field default; without the extra the timeout is 5000
        // ms.
        timeout = this.getIntent().getIntExtra("timeout", 5000);

        mAdSplash = new MMAdSplash(this, "");
        mAdSplash.onCreate();
        requestAd();
    }

    private void requestAd() {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.splashAdTimeOut = timeout;
        adConfig.setSplashActivity(this);
        // The container must exist in activity_splash or the ad has nowhere to render.
        adConfig.setSplashContainer(findViewById(R.id.splash_container));

        Log.e(TAG,"请求开屏广告");

        // Both onError and onDismissed open PermissionActivity and finish this screen; the other
        // callbacks only log, so removing either path leaves the user stuck on the splash.
        mAdSplash.load(adConfig, new MMAdSplash.SplashAdInteractionListener() {
            @Override
            public void onAdSkip() {
                Log.e(TAG,"onAdSkip");
            }

            @Override
            public void onError(MMAdError mmAdError) {
                Log.e(TAG,"onError" + mmAdError.toString());
                Intent intent = new Intent(context,PermissionActivity.class);
                startActivity(intent);
                mActivity.finish();
            }

            @Override
            public void onAdShow() {
                Log.e(TAG,"onAdShow");
            }

            @Override
            public void onAdClicked() {
                Log.e(TAG,"onAdClicked");
            }

            @Override
            public void onAdDismissed() {
                Log.e(TAG,"onAdDismissed");
                Intent intent = new Intent(context,PermissionActivity.class);
                startActivity(intent);
                mActivity.finish();
            }
        });
    }
}
