package com.lanlerix.service.privacy;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jsyx.blzz.mi.R;

/**
 * 隐私协议弹窗: agree stores the consent and calls back, cancel only calls back.
 */
public class ProtocolDialog extends Dialog {

    /**
     * Must be set before either button is clicked; both clicks call it unchecked.
     */
    private ProtocolDialogCallback callback;

    public interface ProtocolDialogCallback {
        void agree();

        void cancel();
    }

    public ProtocolDialog(Context context) {
        super(context);
    }

    public void setCallback(ProtocolDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_protocol);
        findViewById(R.id.protocol_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consent is stored as the default plus one, so a read that falls back to the
                // default tells an unset key from consent; apply updates the in-memory preferences
                // at once, before the callback runs.
                getContext().getSharedPreferences(AdsConstant.SP_NAME, Context.MODE_PRIVATE).edit()
                        .putInt(AdsConstant.SP_PROTOCOL_KEY, AdsConstant.DEFAULT_SP_PROTOCOL_VALUE + 1).apply();
                dismiss();
                callback.agree();
            }
        });
        findViewById(R.id.protocol_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.cancel();
            }
        });
    }
}
