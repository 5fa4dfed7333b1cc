// Stand-in for the zlibrary library: activity transition (new screen in from the right, old one out to the left).
package com.zxl.zlibrary.tool;

import android.app.Activity;

import com.zxl.zlibrary.R;

public class LActivityAnimator {

    public static void PullRightPushLeft(Activity activity) {
        activity.overridePendingTransition(R.anim.zlib_in_from_right, R.anim.zlib_out_to_left);
    }
}
