/*
 * Wraps Xiaomi game center initialisation and login behind one shared instance and reports their
 * outcomes through two public static flags that other code reads. miInit registers the app id and
 * key and raises miSplashEnd once the SDK's splash ends. miLogon reports the user's agreement,
 * then starts login and raises miLogonBtf on a zero result code.
 */
package com.lanlerix.service.milogon;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.lanlerix.service.Constant;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.List;

public class MiSDK {
    private static final MiSDK INSTANCE = new MiSDK();
    private static final String TAG = "---MiSDK";
    /**
     * Both flags start false and this class only ever sets them to true, never back to false.
     */
    public static boolean miSplashEnd = false;
    public static boolean miLogonBtf = false;

    public static MiSDK getInstance() {
        return INSTANCE;
    }

    private MiSDK() {
    }

    public void miInit(final Context context) {
        final MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId(Constant.APP_ID);
        appInfo.setAppKey(Constant.APP_KEY);

        MiCommplatform.Init(context, appInfo, new OnInitProcessListener() {

			@Override
			public void finishInitProcess(List<String> loginMethod, int gameConfig) {
				Log.e("Demo", "Init success");
			}

            @Override
            public void onMiSplashEnd() {
                miSplashEnd = true;
            }
        });
    }

    public void miLogon(Activity activity) {
        MiCommplatform.getInstance().onUserAgreed(activity);
        MiCommplatform.getInstance().miLogin(activity, new OnLoginProcessListener() {

            @Override
            public void finishLoginProcess(int i, MiAccountInfo miAccountInfo) {
                // Result code 0 counts as success; any other code leaves miLogonBtf unchanged.
                if (i == 0) {
                    miLogonBtf = true;
                }
            }
        });
    }
}
