// Stand-in for the com.youth.banner library (ImageLoader), written from the app's callers.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

/** Loads one banner image (path: whatever the app passed to Banner.setImages) into the banner's ImageView. */
public abstract class ImageLoader implements Serializable {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
