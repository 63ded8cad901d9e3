package com.lanlerix.main;

import android.app.Application;

import com.lanlerix.service.miad.MiAd;
import com.lanlerix.service.milogon.MiSDK;
import com.lanlerix.service.umservice.UmSDK;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // All three SDK calls run once per process here, before any activity is created, so later
        // screens can assume the SDKs are initialised.
        MiSDK.getInstance().miInit(this);
        UmSDK.getUmSDK().onCreate(this);
        MiAd.getInstance().getMiSdkInit(this);
    }
}
