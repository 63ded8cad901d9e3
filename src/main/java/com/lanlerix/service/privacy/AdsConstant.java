package com.lanlerix.service.privacy;

/**
 * Ads fixed Parameters
 */
public class AdsConstant {
	/**
	 * protocol key
	 */
	public static final String SP_PROTOCOL_KEY = "protocol";

	/**
	 * consent Parameter key
	 */
	public static final String SP_CONSENT_KEY = "consent";

	/**
	 * SharedPreferences name
	 */
	public final static String SP_NAME = "HuaweiAdsSdkSharedPreferences";

	/**
	 * Default SharedPreference  consent Parameter Value
	 */
	public final static int DEFAULT_SP_CONSENT_VALUE = -1;

	/**
	 * Default SharedPreference protocol Parameter Value
	 */
	public final static int DEFAULT_SP_PROTOCOL_VALUE =0;
}
