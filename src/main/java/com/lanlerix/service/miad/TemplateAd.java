/*
 * Shows a Xiaomi mediation template ad inside a layout inflated into the current activity's
 * window, through one shared instance. showTemplateAd drives the flow: it destroys the previous
 * ad, removes the previous layout, inflates the layout looked up by name, creates the MMAdTemplate
 * and loads it into that layout's container. A successful load stores the first ad in mAd and
 * shows it, and turns a gray half-transparent overlay image clickable. An ad error or dismissal
 * makes that overlay invisible and unclickable again. The view fields are rebound on each call and
 * read later by the ad callbacks.
 */
package com.lanlerix.service.miad;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanlerix.main.UnityPlayerActivity;
import com.jsyx.blzz.mi.R;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

public class TemplateAd {
    private static final TemplateAd INSTANCE = new TemplateAd();
    private LinearLayout mContainer;
    private static View view;
    private ViewGroup ld;
    private ImageView imageView;
    private static final String TAG = "------TemplateAd";


    public static TemplateAd getTemplateAdInstance() {
        return INSTANCE;
    }

    private TemplateAd() {
    }


    //声明展示原生模版广告对象
    private MMAdTemplate mAdTemplate;
    //声明原生模版广告实例对象
    private MutableLiveData<MMTemplateAd> mAd = new MutableLiveData<MMTemplateAd>();
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<MMAdError>();

    public void showTemplateAd(Activity activity) {
        // The last template ad and its layout go first, so the lookups below find this call's views.
        onDestroyTemplateAd();
        // ld is null on the first call; later calls take the old layout off the decor view so
        // repeated shows do not stack layouts.
        if (ld != null) getDecorView(activity).removeView(ld);
        // Because inflate is given the decor view as its root, it attaches the layout and returns
        // the decor view itself, so the lookups below search the whole window.
        view = LayoutInflater.from(activity).inflate(getLayoutResourceId("activity_native_advance_text_icon_512_512",activity), getDecorView(activity));
        ld = view.findViewById(R.id.ld);
        imageView = view.findViewById(R.id.native_z);
        mContainer = view.findViewById(R.id.template_container);
        initAd(activity);
        loadAd(activity);
    }

    public ViewGroup getDecorView(Activity activity) {
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    private int getLayoutResourceId(String layoutName,Activity activity) {
        // getIdentifier returns 0 when no layout with that name exists in the app's package.
        return activity.getResources().getIdentifier(layoutName, "layout", activity.getPackageName());
    }

    private void initAd(Activity activity) {
        // A new template object is created on every show, bound to the application context rather
        // than to the activity.
        mAdTemplate = new MMAdTemplate(activity.getApplication(), "YOUR_TEMPLATE_AD_ID");
        mAdTemplate.onCreate();
    }

    private void loadAd(final Activity activity) {
        MMAdConfig mAdConfig = new MMAdConfig();
        // Asks for a portrait image of 1080 by 1920 pixels.
        mAdConfig.imageHeight = 1920;
        mAdConfig.imageWidth = 1080;
        mContainer.setPadding(0, 0, 0, 0);
        // The ad renders into template_container, so showTemplateAd must bind mContainer before
        // this load runs.
        mAdConfig.setTemplateContainer(mContainer);
        mAdTemplate.load(mAdConfig, new MMAdTemplate.TemplateAdListener() {
            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> list) {
                if (list != null) {
                    // Only the first ad in the list is kept; LiveData.setValue must be called on
                    // the main thread.
                    mAd.setValue(list.get(0));
                    imageView.setClickable(true);
                    imageView.setBackgroundColor(Color.parseColor("#cccccc"));
                    imageView.setAlpha(0.5f);
                    Log.e(TAG, "原生广告请求成功");
                    mAdTemplate.isLoading = false;
                    showAd(activity);
                } else {
                    Log.e(TAG, "原生广告请求为null");
                    // A null list is recorded as an error with code -100, in the same LiveData
                    // that load failures feed.
                    mAdError.setValue(new MMAdError(-100));
                }
            }

            @Override
            public void onTemplateAdLoadError(MMAdError mmAdError) {
                Log.e(TAG, "原生广告请求失败error==" + mmAdError.toString());
                mAdError.setValue(mmAdError);
            }
        });
    }

    private void showAd(final Activity activity) {
        // mAd was set just before this call in onTemplateAdLoaded, so getValue returns the ad that
        // has just loaded.
        mAd.getValue().showAd(new MMTemplateAd.TemplateAdInteractionListener() {
            @Override
            public void onAdLoaded() {
                Log.e(TAG, "onAdLoaded原生广告正在加载广告");
            }

            @Override
            public void onAdRenderFailed() {
                Log.e(TAG, "onAdRenderFailed原生广告渲染失败");
            }

            @Override
            public void onError(MMAdError mmAdError) {
                // Errors undo the visible, clickable overlay state that the successful load set.
                imageView.setClickable(false);
                imageView.setAlpha(0f);
                Log.e(TAG, "onError原生广告加载错误error==" + mmAdError.toString());
            }

            @Override
            public void onAdShow() {
                Log.e(TAG, "onAdShow原生广告正在展示");
            }

            @Override
            public void onAdClicked() {
                Log.e(TAG, "onAdClicked原生广告被点击了");
            }

            @Override
            public void onAdDismissed() {
                Log.e(TAG, "onAdDismissed原生广告已被关闭");
                // Dismissal notifies UnityPlayerActivity, then hides the overlay the same way
                // onError does.
                UnityPlayerActivity.TimeTest();
                imageView.setClickable(false);
                imageView.setAlpha(0f);
            }
        });
    }

    public void onDestroyTemplateAd() {
        // mAd is empty until a load succeeds, so before that there is nothing to destroy; the
        // stored ad is not cleared after destroy.
        if (mAd != null && mAd.getValue() != null) {
            mAd.getValue().destroy();
        }
    }
}
