// Stand-in for the com.codbking.widget date picker library (OnChangeLisener), written from the app's callers.
package com.codbking.widget;

import java.util.Date;

public interface OnChangeLisener {
    void onChanged(Date date);
}
