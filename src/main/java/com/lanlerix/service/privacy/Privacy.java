/*
 * Decides, after a delay, whether the user must accept the privacy protocol before the game
 * starts. A caller stores the activity with Activity_onCreate and then posts
 * Constant.PROTOCOL_MSG_TYPE through sendMessage; the handler then calls showPrivacyDialog, which
 * reads the saved protocol value from shared preferences. While that value is still the default 0,
 * a ProtocolDialog is shown: agreeing starts Xiaomi login and UnityPlayerActivity, cancelling
 * finishes the activity. Any other stored value skips the dialog and goes straight to login and
 * the game.
 */
package com.lanlerix.service.privacy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.lanlerix.main.UnityPlayerActivity;
import com.lanlerix.service.Constant;
import com.lanlerix.service.milogon.MiSDK;

public class Privacy {

    private static Activity _mActivity;
    private static final String TAG = "Privacy";
    /**
     * new Handler(Callback) binds to the looper of the thread that first calls getInstance, so
     * that thread must have a looper.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case Constant.PROTOCOL_MSG_TYPE:
                    Log.e("d", "隐私政策");
                    showPrivacyDialog();
                    break;
            }
            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // for a plain Handler.
            return false;
        }
    });

    private Privacy() {
    }

    public static final Privacy getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void Activity_onCreate(Activity activity) {
        // Must run before any message is handled, since every later step uses _mActivity.
        _mActivity = activity;
    }

    private static class SingletonHolder {
        private final static Privacy INSTANCE = new Privacy();
    }

    public void sendMessage(int message, int delayMillis) {
        Message msg = Message.obtain();
        msg.what = message;
        mHandler.sendMessageDelayed(msg, delayMillis);
    }

    private void showPrivacyDialog() {
        int protocol = getPreferences(AdsConstant.SP_PROTOCOL_KEY, AdsConstant.DEFAULT_SP_PROTOCOL_VALUE);
        // A missing key also reads as 0, so a first launch always gets the dialog.
        if (protocol == AdsConstant.DEFAULT_SP_PROTOCOL_VALUE) {
            // Popup window start.
            ProtocolDialog protocolDialog = new ProtocolDialog(_mActivity);
            protocolDialog.setCallback(new ProtocolDialog.ProtocolDialogCallback() {
                @Override
                public void agree() {
                    // 100 ms after agreement, login starts and UnityPlayerActivity is launched;
                    // finishing the current activity takes it off the back stack.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MiSDK.getInstance().miLogon(_mActivity);
                            Intent intent = new Intent(_mActivity,
                                    UnityPlayerActivity.class);
                            _mActivity.startActivity(intent);
                            _mActivity.finish();
                        }
                    }, 100);
                }

                @Override
                public void cancel() {
                    _mActivity.finish();
                }
            });
            // An outside touch cannot dismiss the dialog, so the choice is left to its agree and
            // cancel actions.
            protocolDialog.setCanceledOnTouchOutside(false);
            protocolDialog.show();
            // Popup window End.
        } else {
            // This delayed message goes through the same handler, whose switch has a case only for
            // Constant.PROTOCOL_MSG_TYPE.
            sendMessage(Constant.CONSENT_MSG_TYPE, 1000);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MiSDK.getInstance().miLogon(_mActivity);
                    Intent intent = new Intent(_mActivity,
                            UnityPlayerActivity.class);
                    _mActivity.startActivity(intent);
                    _mActivity.finish();
                }
            }, 100);
        }
    }

    /**
     * Access SharedPreference by key with int type.
     *
     * @param key Parameter key.
     * @param defaultValue default value if the key is not in the sharedpreference.
     *
     * @return int type Parameter.
     */
    private int getPreferences(String key, int defaultValue) {
        // Reads the file named by AdsConstant.SP_NAME in private mode, so the values are private
        // to this app.
        SharedPreferences sharedPreferences = _mActivity.getSharedPreferences(AdsConstant.SP_NAME,
                Context.MODE_PRIVATE);
        int result = sharedPreferences.getInt(key, defaultValue);
        Log.e(TAG, "Key:" + key + ", Preference value is: " + result);
        return result;
    }
}
