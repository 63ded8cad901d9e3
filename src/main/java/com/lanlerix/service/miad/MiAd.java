/*
 * Initializes the ad SDK through a single shared instance, passing the app ID and the app_name
 * string resource. Success or failure of the mediation config is only logged.
 */
package com.lanlerix.service.miad;

import android.content.Context;
import android.util.Log;

import com.lanlerix.service.Constant;
import com.umeng.umzid.R;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

public class MiAd {

    private final static String TAG = "---MiAd";

    private final static MiAd INSTANCE = new MiAd();

    public static MiAd getInstance() {
        return INSTANCE;
    }

    private MiAd(){
    }

    public void getMiSdkInit(Context context){
        MiMoNewSdk.init(context, Constant.APP_ID, context.getString(R.string.app_name),
                new MIMOAdSdkConfig.Builder()
                        .setDebug(true)
                        .setStaging(false)  //表示是否接入测试广告
                        .build(), new IMediationConfigInitListener() {
                    @Override
                    public void onSuccess() {
                        Log.d(TAG, "mediation config init success");
                    }

                    @Override
                    public void onFailed(int reason) {
                        // The reason code is dropped; only a fixed message is logged.
                        Log.d(TAG, "mediation config init failed");
                    }
                });
    }

}
