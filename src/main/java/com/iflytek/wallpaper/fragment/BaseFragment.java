/*
 * Provides the shared lifecycle for the app's fragments. It keeps the attaching activity as a
 * fallback context and reports page start and end to Umeng analytics on resume and pause. It also
 * inflates the subclass layout only once. On that first inflation ButterKnife binds the view
 * fields, then initView, initData and initListener run in that order, so all three may use bound
 * views. Later onCreateView calls return the same root view.
 */
package com.iflytek.wallpaper.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.iflytek.ichang.activity.ActivityNavigator;
import com.umeng.analytics.MobclickAgent;

/**
 * fragment基类
 */
public abstract class BaseFragment extends Fragment {

    /**
     * context
     */
    private Context context;

    /**
     * root view
     */
    private View rootView;

    /**
     * Layout Inflater
     */
    private LayoutInflater layoutInflater;

    /**
     * tag
     */
    protected String tag = this.getClass().getSimpleName();

    /**
     * get layout id
     *
     * @return
     */
    protected abstract int getLayoutId();

    /**
     * init view
     */
    protected abstract void initView();

    /**
     * init data
     */
    protected abstract void initData();

    /**
     * init listener
     */
    protected abstract void initListener();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stored so getHostActivity and getHostContext still have a context while getActivity
        // returns null.
        this.context = activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // statistics
        MobclickAgent.onPageStart(getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        // statistics
        MobclickAgent.onPageEnd(getClass().getName());
    }

    /**
     * get host activity
     *
     * @return
     */
    public final FragmentActivity getHostActivity() {
        // Falls back to the context stored in onAttach; the cast requires that the attached
        // activity be a FragmentActivity.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            activity = (FragmentActivity) this.context;
        }
        return activity;
    }

    /**
     * get context
     */
    public final Context getHostContext() {
        // Order of lookup: the stored context, then getActivity (which is then stored), then
        // ActivityNavigator's top activity, which is not stored. Null is possible only if all
        // three are null.
        Context result = null;
        if (this.context != null) {
            result = this.context;
        } else {
            result = getActivity();
            if (result != null) {
                this.context = result;
            } else {
                result = ActivityNavigator.getInstance().getTopActivity();
            }
        }
        return result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 保存layoutInflater
        layoutInflater = inflater;

        // The first call with an activity inflates and runs the init steps. With no activity and
        // no cached view, null is returned and the init steps wait for a later call.
        if (rootView == null && getActivity() != null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            // ButterKnife
            ButterKnife.bind(this, rootView);

            initView();
            initData();
            initListener();
        } else if (rootView != null) {
            // A view can have only one parent in Android, so the cached root is detached from its
            // old container before being returned for reuse.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }
}
