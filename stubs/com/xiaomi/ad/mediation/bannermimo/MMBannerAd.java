package com.xiaomi.ad.mediation.bannermimo;

import android.graphics.Color;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.StubViewAd;

/**
 * Stand-in for a loaded Xiaomi banner: show puts a placeholder into the container; a click on it
 * dismisses it.
 */
public class MMBannerAd extends StubViewAd {

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdRenderFail(int code, String message);

        void onAdDismissed();
    }

    MMBannerAd(ViewGroup container) {
        super(container);
    }

    public void show(final AdBannerActionListener listener) {
        place("Banner ad", Color.rgb(21, 101, 192), new Runnable() {
            @Override
            public void run() {
                listener.onAdDismissed();
            }
        });
        listener.onAdShow();
    }
}
