// Stand-in for the com.youth.banner library (BackgroundToForegroundTransformer), written from the app's callers.
package com.youth.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/** The leaving page stays in the background and fades; the coming page grows to full size in front. */
public class BackgroundToForegroundTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        float scale = position > 0 ? Math.max(0.5f, 1f - position * 0.5f) : 1f;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(position < -1 || position > 1 ? 0f : 1f - Math.abs(position) * 0.5f);
    }
}
