/*
 * Wraps a title-less Dialog whose only content is an indeterminate MaterialProgressBar. run shows
 * it, and ClosePD hides it.
 */
package com.MinoNor.CBphotoeditor.ProgressView;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.view.Window;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * A dialog that shows only a spinning MaterialProgressBar while a screen loads.
 */
public class MaterialProgressDialog {
    private Dialog dialog;
    private MaterialProgressBar progressBar;

    public MaterialProgressDialog(Activity activity) {
        progressBar = new MaterialProgressBar(activity);
        progressBar.setIndeterminate(true);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back and outside taps cannot close it; only ClosePD does.
        dialog.setCancelable(false);
        dialog.setContentView(progressBar);
    }

    public void setLoaderColor(int color) {
        // Tints only the indeterminate spinner, the only mode this bar uses.
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
    }

    public void run() {
        dialog.show();
    }

    public void ClosePD() {
        // Checks isShowing first, so an extra ClosePD does nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
