// Stand-in for the me.majiajie.pagerbottomtabstrip library (BaseTabItem), written from the app's callers.
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.widget.FrameLayout;

/** One tab of a PageNavigationView; the NavigationController checks it and listens to its clicks. */
public abstract class BaseTabItem extends FrameLayout {

    public BaseTabItem(Context context) {
        super(context);
    }

    public abstract void setChecked(boolean checked);

    public abstract String getTitle();
}
