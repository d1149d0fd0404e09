/*
 * Shows the "my" page: cached image size, favorite and download counts, a lock-screen switch, app
 * version, and entries for about, feedback and upgrade. Bound views are filled once via initData
 * and initListener. refreshNumbers runs on every onResume and re-reads the disk cache size,
 * database counts and the stored switch state. The app config arrives through a callback into
 * appConfigInfo. onClick reads that field to show the about and feedback entries and to judge
 * whether the installed version is the latest. It also shows a debug environment dialog and, after
 * repeated quick taps, the build channel.
 */
package com.iflytek.wallpaper.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.iflytek.ichang.utils.FileUtils;
import com.iflytek.ichang.utils.SettingsStore;
import com.iflytek.ichang.utils.ToastUtils;
import com.iflytek.wallpaper.activity.BaseFragmentActivity;
import com.iflytek.wallpaper.activity.LocalWallActivity;
import com.iflytek.wallpaper.activity.TitleWebActivity;
import com.iflytek.wallpaper.b.RequestParams;
import com.iflytek.wallpaper.c.AppConfigManager;
import com.iflytek.wallpaper.c.UpgradeNotice;
import com.iflytek.wallpaper.dao.WallpaperInfo;
import com.iflytek.wallpaper.dao.WallpaperInfoDao;
import com.iflytek.wallpaper.dao.helper.WallInfoStateType;
import com.iflytek.wallpaper.domain.AppConfigInfo;
import com.iflytek.wallpaper.utils.EmptyUtils;
import com.iflytek.wallpaper.views.DialogUtils;
import com.iflytek.wallpaper.views.Switch;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.selnotro.mi.wallpaper.BuildChannel;
import com.selnotro.mi.wallpaper.BuildFlags;
import com.selnotro.mi.wallpaper.R;
import com.selnotro.mi.wallpaper.ServerEnvironment;

import java.math.BigInteger;
import java.util.Map;

public class MyFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Fields are filled by MyFragment$$ViewBinder through ButterKnife.bind in
     * BaseFragment.onCreateView, before initData and initListener run.
     */
    @Bind(R.id.my_title)
    View myTitle;

    @Bind(R.id.my_favorite_bg)
    View myFavoriteBg;

    @Bind(R.id.my_favorite_number)
    TextView myFavoriteNumber;

    @Bind(R.id.my_download_bg)
    View myDownloadBg;

    @Bind(R.id.my_download_number)
    TextView myDownloadNumber;

    @Bind(R.id.my_clear_cache_bg)
    View myClearCacheBg;

    @Bind(R.id.my_clear_cache_number)
    TextView myClearCacheNumber;

    @Bind(R.id.my_about_us_bg)
    View myAuoutUsBg;

    @Bind(R.id.my_feedback_bg)
    View myFeedbackBg;

    @Bind(R.id.split_line_about)
    View splitLineAbout;

    @Bind(R.id.my_upgrade_bg)
    View myUpgradeBg;

    @Bind(R.id.my_upgrade_mark)
    TextView myUpgradeMark;

    @Bind(R.id.my_wiper_switch)
    Switch wiperSwitch;

    /**
     * Null until the AppConfigManager callback delivers a config; every reader in onClick checks
     * for null first.
     */
    AppConfigInfo appConfigInfo;

    /**
     * refresh
     */
    final void refreshNumbers() {
        // clear cache
        long cacheSize = FileUtils.getSize(ImageLoader.getInstance().getDiskCache().getDirectory());
        // The units are exact powers of 1024, so 1024 * 1024 * 1024 still fits in an int before
        // widening to double.
        final double gb_unit = 1 * 1024 * 1024 * 1024;
        final double mb_unit = 1 * 1024 * 1024;
        final double kb_unit = 1 * 1024;
        // The checks are strict: 1536 bytes shows "1.50 KB", while exactly 1024 bytes is not above
        // kb_unit and shows "1024 B".
        if (cacheSize > gb_unit) {
            myClearCacheNumber.setText(String.format("%.2f", cacheSize / gb_unit) + " GB");
        } else if (cacheSize > mb_unit) {
            myClearCacheNumber.setText(String.format("%.2f", cacheSize / mb_unit) + " MB");
        } else if (cacheSize > kb_unit) {
            myClearCacheNumber.setText(String.format("%.2f", cacheSize / kb_unit) + " KB");
        } else {
            myClearCacheNumber.setText(cacheSize + " B");
        }

        // favorite
        long favoriteCount = WallpaperInfo.getDao(getHostActivity()).queryBuilder().where(WallpaperInfoDao.Properties.StateType.in(WallInfoStateType.STATE_TYPE_FOLLOW, WallInfoStateType.STATE_FOLLOW_DOWNLAOD))
                .count();
        // Favorites count rows that are followed, alone or also downloaded.
        myFavoriteNumber.setText(String.valueOf(favoriteCount));

        // downloaded
        long downloadedCount = WallpaperInfo.getDao(getHostActivity()).queryBuilder()
                .where(WallpaperInfoDao.Properties.StateType.in(WallInfoStateType.STATE_TYPE_DOWNLOAD, WallInfoStateType.STATE_FOLLOW_DOWNLAOD)).count();
        // Downloads count downloaded rows, alone or also followed, so a wallpaper that is both
        // appears in both counts.
        myDownloadNumber.setText(String.valueOf(downloadedCount));

        // Reads the same key the switch listener in initListener writes, so the switch shows the
        // last saved choice.
        boolean wiperSwitchState = SettingsStore.getInstance().getBoolean("lock_screen_swich", false);
        wiperSwitch.setChecked(wiperSwitchState);

    }


    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_my;
    }


    @Override
    protected final void initView() {
    }


    @Override
    protected final void initData() {
        BaseFragmentActivity.fitStatusBar(myTitle);

        String packageName = getHostActivity().getPackageName();

        // The version label is left unchanged when the package lookup fails or the version name is empty.
        try {
            String versionName = getHostActivity().getPackageManager().getPackageInfo(packageName, 0).versionName;
            if (!EmptyUtils.isEmpty(versionName)) {
                // For a versionName of "1.2.3" the label reads "v1.2.3".
                myUpgradeMark.setText("v" + versionName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected final void initListener() {
        // hide
        myAuoutUsBg.setVisibility(View.GONE);
        // About, feedback and the split line start hidden and become visible only when the loaded
        // config has matching entries.
        myFeedbackBg.setVisibility(View.GONE);
        splitLineAbout.setVisibility(View.GONE);

        // All six entry views share onClick, which tells them apart by comparing against these
        // fields.
        myFavoriteBg.setOnClickListener(this);
        myDownloadBg.setOnClickListener(this);
        myClearCacheBg.setOnClickListener(this);
        myAuoutUsBg.setOnClickListener(this);
        myFeedbackBg.setOnClickListener(this);
        myUpgradeBg.setOnClickListener(this);
        // wiper switch
        wiperSwitch.setOnCheckedChangeListener(isChecked -> {
            // Saves each change at once under the key refreshNumbers reads.
            SettingsStore.getInstance().putBoolean("lock_screen_swich", isChecked);
        });
        // app config
        AppConfigManager.INSTANCE.loadConfig(getHostActivity(), false, info -> {
            // save
            appConfigInfo = info;
            // about & feedback
            if (info != null && info.getConfig() != null) {
                // about
                if (info.getConfig().about != null) {
                    // The split line is shown together with the about entry only, not with
                    // feedback.
                    myAuoutUsBg.setVisibility(View.VISIBLE);
                    // split line
                    splitLineAbout.setVisibility(View.VISIBLE);
                }
                // feedback
                if (info.getConfig().feedback != null) {
                    myFeedbackBg.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Compares dotted versions part by part: digits as numbers, so 1.10.0 is above 1.9.0, other
     * parts as text ignoring case. A missing part counts as 0.
     */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i] : "0", q = i < y.length ? y[i] : "0";
            // Digit-only parts compare as BigInteger, so long numbers cannot overflow. For
            // example, "1.2" against "1.2.0" pads the missing part with "0" and returns 0.
            int c = p.matches("\\d+") && q.matches("\\d+") ? new BigInteger(p).compareTo(new BigInteger(q)) : p.compareToIgnoreCase(q);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /**
     * clear the cache in the background while a progress dialog is shown
     */
    private void clearCache(int which) {
        // The dialog is passed to the task with the button index from the confirm dialog.
        Dialog dialog = DialogUtils.showProgress("清除缓存中...", false);
        new ClearImageCacheTask(this, which, dialog).start(new Void[0]);
    }

    /**
     * Views my_title and my_version_bg are also wired through the view binder. The other views
     * reach this method through the listeners set in initListener.
     */
    @OnClick({R.id.my_title, R.id.my_version_bg})
    @Override
    public void onClick(View v) {
        // Matching is by reference to the bound fields; my_version_bg has no field, so it is
        // matched by id in the last branch.
        if (v == myFavoriteBg) {
            LocalWallActivity.start(getHostActivity(), 0);
        } else if (v == myDownloadBg) {
            LocalWallActivity.start(getHostActivity(), 1);
        } else if (v == myClearCacheBg) {
            // An empty cache directory shows a toast instead of the confirm dialog.
            if (FileUtils.getSize(ImageLoader.getInstance().getDiskCache().getDirectory()) == 0) {
                ToastUtils.show("暂无缓存哦");
            } else {
                DialogUtils.showMessage("提示", "是否需要清空本地缓存文件？", new String[]{"取消", "确定"}, which -> {
                    // Only the second button (index 1) starts clearing; the first button does
                    // nothing more.
                    if (which == 1) {
                        clearCache(which);
                    }
                }, true);
            }
        } else if (v == myAuoutUsBg) {
            // info
            if (appConfigInfo != null && appConfigInfo.getConfig() != null && appConfigInfo.getConfig().about != null) {
                // url
                String url = appConfigInfo.getConfig().about.url;
                if (!EmptyUtils.isEmpty(url)) {

                    // http key
                    StringBuilder builderHttpKey = new StringBuilder();
                    // Every default request parameter is added as key=value joined by "&". With an
                    // empty parameter map the builder stays empty and the URL is opened unchanged.
                    RequestParams defaultParams = new RequestParams("");
                    Map<String, Object> defaultMap = defaultParams.getDefaultParams();
                    for (String key : defaultMap.keySet()) {
                        builderHttpKey.append(key).append("=").append(defaultMap.get(key)).append("&");
                    }
                    // delete &
                    if (builderHttpKey.length() > 1) {
                        builderHttpKey.delete(builderHttpKey.length() - 1, builderHttpKey.length());
                        url += "?" + builderHttpKey.toString();
                    }
                    TitleWebActivity.start(getHostActivity(), url);
                }
            }
        } else if (v == myFeedbackBg) {
            if (appConfigInfo != null && appConfigInfo.getConfig() != null && appConfigInfo.getConfig().feedback != null) {
                // url
                String url = appConfigInfo.getConfig().feedback.url;
                if (!EmptyUtils.isEmpty(url)) {
                    // http key
                    StringBuilder builderHttpKey = new StringBuilder();
                    // Same query building as the about branch, applied to the feedback URL.
                    RequestParams defaultParams = new RequestParams("");
                    Map<String, Object> defaultMap = defaultParams.getDefaultParams();
                    for (String key : defaultMap.keySet()) {
                        builderHttpKey.append(key).append("=").append(defaultMap.get(key)).append("&");
                    }
                    // delete &
                    if (builderHttpKey.length() > 1) {
                        builderHttpKey.delete(builderHttpKey.length() - 1, builderHttpKey.length());
                        url += "?" + builderHttpKey.toString();
                    }
                    TitleWebActivity.start(getHostActivity(), url);
                }
            }
        } else if (v == myUpgradeBg) {

            // Latest is assumed unless a configured version exists and the installed one is found
            // lower or has no version name.
            boolean isLatest = true;

            if (appConfigInfo != null && appConfigInfo.getVersion() != null && appConfigInfo.getVersion().current != null) {
                String packageName = getHostActivity().getPackageName();
                try {
                    // A failed package lookup is treated as latest in the catch below.
                    String installedVersion = getHostActivity().getPackageManager().getPackageInfo(packageName, 0).versionName;
                    // Versions compare part by part (see compareVersions). An installed version
                    // equal to or above the configured one counts as latest.
                    if (installedVersion != null && compareVersions(installedVersion, appConfigInfo.getVersion().current) >= 0) {
                        // O:最新
                        isLatest = true;
                    } else {
                        // X:不是最新
                        isLatest = false;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    // O:默认成是最新
                    isLatest = true;
                }
            } else {
                // O:无配置信息
                isLatest = true;
            }

            // The second argument is always true from this page, and isLatest carries the
            // comparison result.
            UpgradeNotice.show(getHostContext(), true, isLatest);
        } else if (v == myTitle) {
            // A:debug
            if (BuildFlags.debug) {
                // Only debug builds react to a title tap; in other builds this branch does
                // nothing.
                AlertDialog.Builder builder = new AlertDialog.Builder(getHostActivity());
                String[] environmentNames = getResources().getStringArray(R.array.environment_names);
                // ServerEnvironment.index is used as a 1-based index, so it must lie between 1 and the array length.
                builder.setTitle("当前环境:" + environmentNames[ServerEnvironment.index - 1]);
                // Choosing an environment only dismisses the dialog; ServerEnvironment.index is
                // not changed here.
                builder.setItems(environmentNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();

            }
            // E:debug

        } else if (v.getId() == R.id.my_version_bg) {
            // show the channel after repeated quick taps
            long now = System.currentTimeMillis();
            // A tap within 1000 ms of the previous one adds to the count; a slower tap resets it
            // to 0.
            if (now - lastClickTime <= 1000L) {
                clickCount++;
            } else {
                clickCount = 0;
            }
            lastClickTime = now;
            // Because the first tap resets the count to 0, ten more quick taps are needed: the
            // 11th tap in a quick series shows the channel, and every later quick tap shows it
            // again.
            if (clickCount >= 10) {
                DialogUtils.showMessage("channel", BuildChannel.name, new String[]{"确定"}, null, true);
            }
        }
    }

    /**
     * channel
     */
    int clickCount = 0;
    /**
     * Time of the previous version tap in milliseconds, starting at 0 so the first tap always
     * resets the count.
     */
    long lastClickTime = 0;

    @Override
    public void onResume() {
        super.onResume();
        // Runs after BaseFragment.onResume, which records the page start, and reloads the numbers
        // each time the page returns to view.
        refreshNumbers();
    }
}
