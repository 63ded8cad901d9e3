package com.lanlerix.main;

import android.app.Activity;
import android.os.Bundle;

import com.lanlerix.service.Constant;
import com.lanlerix.service.privacy.Privacy;

/**
 * 权限分步管理
 */
public class PermissionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Privacy must be given this activity before the delayed message is queued.
        Privacy.getInstance().Activity_onCreate(this);
        Privacy.getInstance().sendMessage(Constant.PROTOCOL_MSG_TYPE,1000);
    }


}
