// Stand-in for the zlibrary library: a FrameLayout whose children are the content; shows one of
// content, loading, error or empty (the last three are word TextViews added on first use).
package com.zxl.zlibrary.view.statusview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class LStatusView extends FrameLayout {

    private TextView loadingView;
    private TextView errorView;
    private TextView emptyView;

    public LStatusView(Context context) {
        super(context);
    }

    public LStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onSuccessView() {
        show(null);
    }

    public void onLoadingView() {
        if (loadingView == null) {
            loadingView = addWord("加载中…");
        }
        show(loadingView);
    }

    public void onErrorView() {
        if (errorView == null) {
            errorView = addWord("加载失败");
        }
        show(errorView);
    }

    public void onEmptyView() {
        if (emptyView == null) {
            emptyView = addWord("暂无数据");
        }
        show(emptyView);
    }

    private TextView addWord(String word) {
        TextView view = new TextView(getContext());
        view.setText(word);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(15);
        view.setTextColor(0xFF999999);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    /** Shows the given status view only, or (null) the content children only. */
    private void show(View status) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isStatus = child == loadingView || child == errorView || child == emptyView;
            boolean visible = status == null ? !isStatus : child == status;
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
