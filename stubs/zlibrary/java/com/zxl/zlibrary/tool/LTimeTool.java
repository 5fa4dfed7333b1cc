// Stand-in for the zlibrary library: date formatting.
package com.zxl.zlibrary.tool;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LTimeTool {

    public static String date2String(Date date, SimpleDateFormat format) {
        return format.format(date);
    }
}
