// Stand-in for the zlibrary library: holds the application Context given at start-up.
package com.zxl.zlibrary.tool;

import android.content.Context;

public class LTool {

    private static Context context;

    public static void init(Context context) {
        LTool.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
