// Stand-in for the zlibrary library: title bar view (back icon iv_left in ll_left, title tv_title,
// tv_right and iv_right in ll_right), configured by the lt_* XML attributes.
package com.zxl.zlibrary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zxl.zlibrary.R;

public class LTitleBarView extends FrameLayout {

    private final TextView tvTitle;
    private final TextView tvRight;
    private final ImageView ivRight;

    public LTitleBarView(Context context) {
        this(context, null);
    }

    public LTitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.zlib_title_bar, this, true);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        ivRight = findViewById(R.id.iv_right);
        if (getBackground() == null) {
            // no background in XML: use the theme's primary colour
            TypedValue value = new TypedValue();
            if (context.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true)) {
                setBackgroundColor(value.data);
            }
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LTitleBarView);
        tvTitle.setText(a.getString(R.styleable.LTitleBarView_lt_title));
        tvRight.setText(a.getString(R.styleable.LTitleBarView_lt_right_text));
        Drawable icon = a.getDrawable(R.styleable.LTitleBarView_lt_right_icon);
        if (icon != null) {
            ivRight.setImageDrawable(icon);
        }
        findViewById(R.id.ll_left).setVisibility(a.getBoolean(R.styleable.LTitleBarView_lt_show_left, true) ? VISIBLE : GONE);
        setRightTextVisibility(a.getBoolean(R.styleable.LTitleBarView_lt_show_right_text, false));
        setRightIconVisibility(a.getBoolean(R.styleable.LTitleBarView_lt_show_right_icon, false));
        a.recycle();
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setRightTextVisibility(boolean visible) {
        tvRight.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightIconVisibility(boolean visible) {
        ivRight.setVisibility(visible ? VISIBLE : GONE);
    }
}
