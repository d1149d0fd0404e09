package com.iflytek.wallpaper.c;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.iflytek.ichang.utils.ToastUtils;
import com.iflytek.wallpaper.domain.AppConfigInfo;
import com.iflytek.wallpaper.views.DialogUtils;

/**
 * The upgrade notice, from the app config's version.
 */
public final class UpgradeNotice {

    private UpgradeNotice() {
    }

    /**
     * Shows the new version and offers its download; a check the user asked for (manual) also says
     * when the app is the latest.
     */
    public static void show(Context context, boolean manual, boolean isLatest) {
        AppConfigInfo.Version version = AppConfigManager.INSTANCE.getConfig() == null ? null : AppConfigManager.INSTANCE.getConfig().getVersion();
        if (isLatest || version == null) {
            if (manual) {
                ToastUtils.show("已是最新版本");
            }
            return;
        }
        DialogUtils.showMessage(version.title, version.desc, new String[]{"取消", "更新"}, which -> {
            if (which == 1 && version.url != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(version.url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }, true);
    }
}
