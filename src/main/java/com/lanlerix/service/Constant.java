/*
 * Holds the fixed identifiers the ad classes pass to the SDK. MiAd uses the app ID when it
 * initializes the SDK. The placement IDs are handed to the ad objects that BannerAd,
 * InterstitialAd and RewardVideoAd create.
 */
package com.lanlerix.service;

public class Constant {
    public static final String APP_ID = "YOUR_MI_APP_ID";

    public static final String APP_KEY = "YOUR_MI_APP_KEY";

    public static final String APP_SECRET = "YOUR_MI_APP_SECRET";

    public static final int PROTOCOL_MSG_TYPE = 100;

    public static final int CONSENT_MSG_TYPE = 200;

    public static final String UM_KEY = "YOUR_UMENG_APP_KEY";

    public static final String UM_CHANNEL = "mi";

    public static final String TEMPLATE_POSITION_ID = "YOUR_TEMPLATE_POSITION_ID";

    public static final String SPLASH_POSITION_ID = "";

    public static final String BANNER_POSITION_ID = "YOUR_BANNER_POSITION_ID";

    public static final String INTERSTITIAL_POSITION_ID = "YOUR_INTERSTITIAL_POSITION_ID";

    public static final String REWARD_VIDEO_ID = "YOUR_REWARD_VIDEO_POSITION_ID";

}
