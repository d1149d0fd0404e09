/*
 * Base activity that stores itself as context and keeps one reusable loading dialog. It shows
 * confirm dialogs through MessageDialog with itself as the listener, so a subclass answers them by
 * overriding onButtonClicked and onCancelDialog and tells dialogs apart by tag. The loading dialog
 * is dismissed in onDestroy.
 */
package com.iflytek.wallpaper.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.iflytek.ichang.views.dialog.DialogListener;
import com.iflytek.ichang.views.dialog.MessageDialog;

/**
 * Base of every screen: its context, a loading dialog, and confirm dialogs whose buttons come back to
 * {@link #onButtonClicked} with the dialog's tag.
 */
public class BaseFragmentActivity extends FragmentActivity implements DialogListener {

    public Context context;

    private ProgressDialog loadingDialog;

    /**
     * Moves a title view below the status bar.
     */
    public static void fitStatusBar(View titleView) {
        if (titleView == null) {
            return;
        }
        // Looks up the platform's status bar height resource by name; when it is not found, the
        // top padding becomes 0.
        int id = titleView.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? titleView.getResources().getDimensionPixelSize(id) : 0;
        // Replaces only the top padding and keeps left, right and bottom.
        titleView.setPadding(titleView.getPaddingLeft(), height, titleView.getPaddingRight(), titleView.getPaddingBottom());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }

    public void showLoading(String message) {
        // Created on first use and reused after that. It cannot be cancelled by back, so
        // dismissLoading must close it.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public Dialog showConfirmDialog(String title, String message, String[] buttons, boolean cancelable, Object tag) {
        // Returns null when no top activity can show the dialog.
        return MessageDialog.show(title, message, buttons, this, cancelable, true, tag);
    }

    @Override
    public void onButtonClicked(Dialog dialog, int index, Object tag) {
    }

    @Override
    public void onCancelDialog(Dialog dialog, Object tag) {
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity is torn down.
        dismissLoading();
        super.onDestroy();
    }
}
