package com.xiaomi.ad.mediation.template;

import android.graphics.Color;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StubViewAd;

/**
 * Stand-in for a loaded Xiaomi native template ad: showAd puts a placeholder into the container;
 * a click on it dismisses it.
 */
public class MMTemplateAd extends StubViewAd {

    public interface TemplateAdInteractionListener {
        void onAdLoaded();

        void onAdRenderFailed();

        void onError(MMAdError error);

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();
    }

    MMTemplateAd(ViewGroup container) {
        super(container);
    }

    public void showAd(final TemplateAdInteractionListener listener) {
        place("Native ad", Color.rgb(230, 81, 0), new Runnable() {
            @Override
            public void run() {
                listener.onAdDismissed();
            }
        });
        listener.onAdShow();
    }
}
