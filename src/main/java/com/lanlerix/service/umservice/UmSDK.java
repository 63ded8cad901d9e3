package com.lanlerix.service.umservice;

import android.content.Context;

import com.lanlerix.service.Constant;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

/**
 * 友盟统计: starts the analytics SDK and reports the session's resume and pause.
 */
public class UmSDK {
    /**
     * One instance per process, built when the class loads.
     */
    private static final UmSDK INSTANCE = new UmSDK();

    public static UmSDK getUmSDK() {
        return INSTANCE;
    }

    private UmSDK() {
    }

    public void onCreate(Context context) {
        // The trailing null is the push secret, left unset.
        UMConfigure.init(context, Constant.UM_KEY, Constant.UM_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    /**
     * Called with onPause around each activity's visible time, so the reports pair up.
     */
    public void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public void onPause(Context context) {
        MobclickAgent.onPause(context);
    }
}
