// Stand-in for the zlibrary library: starting activities.
package com.zxl.zlibrary.tool;

import android.app.Activity;
import android.content.Intent;

public class LActivityTool {

    public static void startActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    public static void startActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }
}
