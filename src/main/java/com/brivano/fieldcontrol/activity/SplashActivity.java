/*
 * Shows a full-screen splash for two seconds, then opens the login screen when the app holds no
 * user info, or the main screen otherwise, and closes itself. It also points LUrlControl.baseUrl
 * at a server address saved in preferences when one exists.
 */
package com.brivano.fieldcontrol.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;

import com.brivano.fieldcontrol.App;
import com.brivano.fieldcontrol.R;
import com.brivano.fieldcontrol.base.BaseActivity;
import com.zxl.zlibrary.tool.LActivityAnimator;
import com.zxl.zlibrary.tool.LActivityTool;
import com.zxl.zlibrary.tool.LStatusBarTool;
import com.zxl.zlibrary.tool.LUrlControl;

public class SplashActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.aty_splash;
    }

    @Override
    public void initView() {
        LStatusBarTool.immersive(this);

        // The user check runs when the two-second delay ends, not when the screen opens.
        new Handler().postDelayed(() -> {
            if (App.mApp.getUserInfo() == null) {
                LActivityTool.startActivity(mActivity, LoginActivity.class);
            } else {
                LActivityTool.startActivity(mActivity, MainActivity.class);
            }
            finish();
            LActivityAnimator.PullRightPushLeft(this);
        }, 2000);


    }

    @Override
    public void initNet() {
        // Reads the server address saved under the "server" preferences file.
        SharedPreferences sp = getSharedPreferences("server", MODE_PRIVATE);
        if (sp != null) {
            String ip = sp.getString("ip", null);
            String port = sp.getString("port", null);
            if (!TextUtils.isEmpty(ip)) {
                LUrlControl.baseUrl = "http://" + ip + ":" + port + "/api/";
            }
        }

    }
}
