/*
 * Binds the views of a MyFragment from a source root. bind looks up each required view by id,
 * stores it in the matching field of the target, and sets click listeners on two views. unbind
 * clears the same fields to null.
 */
package com.iflytek.wallpaper.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing view makes the lookup fail rather than store null. The
    // description text names the field or method for that failure.
    view = finder.findRequiredView(source, 2131427392, "field 'myTitle' and method 'onClick'");
    target.myTitle = view;
    view.setOnClickListener(new TitleClickListener(this, target));
    target.myFavoriteBg = finder.findRequiredView(source, 2131427393, "field 'myFavoriteBg'");
    // castView casts the found view to the field's declared type, such as TextView or Switch.
    target.myFavoriteNumber = finder.castView(finder.findRequiredView(source, 2131427394, "field 'myFavoriteNumber'"), 2131427394, "field 'myFavoriteNumber'");
    target.myDownloadBg = finder.findRequiredView(source, 2131427395, "field 'myDownloadBg'");
    target.myDownloadNumber = finder.castView(finder.findRequiredView(source, 2131427396, "field 'myDownloadNumber'"), 2131427396, "field 'myDownloadNumber'");
    target.myClearCacheBg = finder.findRequiredView(source, 2131427397, "field 'myClearCacheBg'");
    target.myClearCacheNumber = finder.castView(finder.findRequiredView(source, 2131427398, "field 'myClearCacheNumber'"), 2131427398, "field 'myClearCacheNumber'");
    target.myAuoutUsBg = finder.findRequiredView(source, 2131427401, "field 'myAuoutUsBg'");
    target.myFeedbackBg = finder.findRequiredView(source, 2131427403, "field 'myFeedbackBg'");
    target.splitLineAbout = finder.findRequiredView(source, 2131427402, "field 'splitLineAbout'");
    target.myUpgradeBg = finder.findRequiredView(source, 2131427404, "field 'myUpgradeBg'");
    target.myUpgradeMark = finder.castView(finder.findRequiredView(source, 2131427405, "field 'myUpgradeMark'"), 2131427405, "field 'myUpgradeMark'");
    target.wiperSwitch = finder.castView(finder.findRequiredView(source, 2131427400, "field 'wiperSwitch'"), 2131427400, "field 'wiperSwitch'");
    // This view gets a click listener only; it is not stored in any field, so MyFragment
    // recognizes it by id.
    view = finder.findRequiredView(source, 2131427399, "method 'onClick'");
    view.setOnClickListener(new VersionClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Clears only the fields; the click listeners set in bind stay on their views.
    target.myTitle = null;
    target.myFavoriteBg = null;
    target.myFavoriteNumber = null;
    target.myDownloadBg = null;
    target.myDownloadNumber = null;
    target.myClearCacheBg = null;
    target.myClearCacheNumber = null;
    target.myAuoutUsBg = null;
    target.myFeedbackBg = null;
    target.splitLineAbout = null;
    target.myUpgradeBg = null;
    target.myUpgradeMark = null;
    target.wiperSwitch = null;
  }
}
