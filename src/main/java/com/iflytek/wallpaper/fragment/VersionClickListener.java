package com.iflytek.wallpaper.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The view binder's click on the version and channel area: MyFragment.onClick.
 */
final class VersionClickListener extends DebouncingOnClickListener {

    private final MyFragment target;

    VersionClickListener(MyFragment$$ViewBinder<?> binder, MyFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
