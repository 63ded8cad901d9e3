package com.xiaomi.ad.mediation;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Part of the ad SDK stand-in: an ad that shows as a plain placeholder in its container, a solid bar
 * with a word on it. A click takes it away and runs onClose.
 */
public class StubViewAd {
    private final ViewGroup container;
    private TextView view;

    public StubViewAd(ViewGroup container) {
        this.container = container;
    }

    public void place(String word, int color, final Runnable onClose) {
        view = new TextView(container.getContext());
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(90);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                destroy();
                if (onClose != null) {
                    onClose.run();
                }
            }
        });
    }

    public void destroy() {
        if (view != null) {
            container.removeView(view);
        }
    }
}
