/*
 * Starts an a cappella recording on the first tap, and once recording has begun it asks for
 * confirmation before finishing. The record button's label is the only state it checks.
 */
package com.iflytek.ichang.activity.studio;

import android.view.View;

import com.selnotro.mi.wallpaper.IchangApplication;
import com.selnotro.mi.wallpaper.StoragePathConstants;
import com.iflytek.ichang.record.audio.CappellaRecorder;
import com.iflytek.ichang.utils.FileUtils;
import com.umeng.analytics.MobclickAgent;

final class RecordToggleClickListener implements android.view.View.OnClickListener {
	final CappellaActivity activity;

	RecordToggleClickListener(CappellaActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		if ("开始".equals(activity.recordButton.getText().toString())) {
			FileUtils.prepareDir(StoragePathConstants.recordTempDir);
			// The recorder is created once and reused on later starts, and it writes into the
			// temporary directory prepared just above.
			if (activity.recorder == null)
				activity.recorder = new CappellaRecorder(activity.appContext,
						StoragePathConstants.recordTempDir);
			activity.recorder.setListener(activity.getRecorderListener());
			activity.recorder.prepare();
			activity.recorder.start();
			// Switching the label to "完成" is what sends the next tap, and the back button, into
			// their confirmation branches.
			activity.recordButton.setText("完成");
			activity.statusText.setText("清唱录制中...");
		} else {
			MobclickAgent.onEvent(IchangApplication.getInstance(), "L001");
			activity.showConfirmDialog(null, "当前歌曲还没有结束，确认要完成录制吗？", new String[] {
					"取消", "确定" }, true, "finish_tip");
		}
	}
}
