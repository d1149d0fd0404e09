/*
 * Passes each click that the debouncing base class lets through to doClick on to the target
 * fragment's onClick, along with the clicked view.
 */
package com.iflytek.wallpaper.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The view binder's click on the title: MyFragment.onClick.
 */
final class TitleClickListener extends DebouncingOnClickListener {

    private final MyFragment target;

    TitleClickListener(MyFragment$$ViewBinder<?> binder, MyFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
