// Stand-in for the cn.qqtheme.framework picker library (the dialog shared by its pickers), written from the app's callers.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

/** A plain Dialog: the picker's content above a row of a cancel and a submit Button. */
abstract class PickerDialog {
    protected final Activity activity;
    private CharSequence cancelText = "取消";
    private CharSequence submitText = "确定";

    PickerDialog(Activity activity) {
        this.activity = activity;
    }

    public void setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
    }

    public void setSubmitText(int textRes) {
        this.submitText = activity.getString(textRes);
    }

    /** The picker's views; built anew on each show(). */
    abstract View makeContent();

    /** Called by submit; returns false to keep the dialog open. */
    abstract boolean onSubmit();

    public void show() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(activity);
        Button cancel = new Button(activity);
        cancel.setText(cancelText);
        cancel.setOnClickListener(v -> dialog.dismiss());
        Button submit = new Button(activity);
        submit.setText(submitText);
        submit.setOnClickListener(v -> {
            if (onSubmit()) {
                dialog.dismiss();
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(makeContent());
        root.addView(bar);
        dialog.setContentView(root);
        dialog.show();
    }
}
