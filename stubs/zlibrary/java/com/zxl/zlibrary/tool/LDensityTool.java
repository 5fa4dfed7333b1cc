// Stand-in for the zlibrary library: dp to px.
package com.zxl.zlibrary.tool;

import android.content.Context;

public class LDensityTool {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
