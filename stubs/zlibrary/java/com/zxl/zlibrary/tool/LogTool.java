// Stand-in for the zlibrary library: log helpers over android.util.Log (null messages are logged as "null").
package com.zxl.zlibrary.tool;

import android.util.Log;

public class LogTool {

    private static final String TAG = "LogTool";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, String.valueOf(msg), tr);
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
