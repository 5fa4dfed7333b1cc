// Stand-in for the zlibrary library: short Toasts on the application Context (null text shows as empty).
package com.zxl.zlibrary.tool;

import android.widget.Toast;

public class LToast {

    public static void normal(String text) {
        Toast.makeText(LTool.getContext(), text == null ? "" : text, Toast.LENGTH_SHORT).show();
    }

    public static void error(String text) {
        Toast.makeText(LTool.getContext(), text == null ? "" : text, Toast.LENGTH_SHORT).show();
    }
}
