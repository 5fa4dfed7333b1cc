// Stand-in for the com.ldf.calendar library (Utils), written from the app's callers.
package com.ldf.calendar;

import java.util.HashMap;

public final class Utils {
    /** One shared map of day marks: key CalendarDate.toString(), value set by the app. */
    private static HashMap<String, String> markData = new HashMap<>();

    private Utils() {
    }

    public static HashMap<String, String> loadMarkData() {
        return markData;
    }

    public static void setMarkData(HashMap<String, String> data) {
        markData = data == null ? new HashMap<String, String>() : data;
    }
}
