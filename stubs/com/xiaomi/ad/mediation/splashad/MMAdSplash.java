package com.xiaomi.ad.mediation.splashad;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StubViewAd;

/**
 * Stand-in for the Xiaomi splash ad: shows a placeholder in the config's splash container and
 * dismisses it splashAdTimeOut ms later on the main looper; with no container it answers an error.
 */
public class MMAdSplash {

    public interface SplashAdInteractionListener {
        void onAdSkip();

        void onError(MMAdError error);

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();
    }

    public MMAdSplash(Context context, String positionId) {
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, final SplashAdInteractionListener listener) {
        if (config.container == null) {
            listener.onError(new MMAdError(-1));
            return;
        }
        final StubViewAd ad = new StubViewAd(config.container);
        ad.place("Splash ad", Color.BLACK, null);
        listener.onAdShow();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                ad.destroy();
                listener.onAdDismissed();
            }
        }, config.splashAdTimeOut);
    }
}
