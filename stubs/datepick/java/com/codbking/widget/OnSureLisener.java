// Stand-in for the com.codbking.widget date picker library (OnSureLisener), written from the app's callers.
package com.codbking.widget;

import java.util.Date;

public interface OnSureLisener {
    void onSure(Date date);
}
