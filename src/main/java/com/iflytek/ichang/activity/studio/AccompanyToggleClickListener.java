/*
 * Toggles the accompaniment setting on the song recording screen by swapping the player's audio
 * channel between Left and Right. The button's selected state and the stored
 * "last_song_record_accompany" flag are kept in step with the channel.
 */
package com.iflytek.ichang.activity.studio;

import android.view.View;

import com.selnotro.mi.wallpaper.IchangApplication;
import com.selnotro.mi.wallpaper.R;
import com.iflytek.ichang.player.mp3.AudioChannel;
import com.iflytek.ichang.utils.SettingsStore;
import com.iflytek.ichang.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

final class AccompanyToggleClickListener implements android.view.View.OnClickListener {
	final SongRecordActivity activity;

	AccompanyToggleClickListener(SongRecordActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		MobclickAgent.onEvent(IchangApplication.getInstance(), "L003");
		// Without a loaded song and player there is nothing to switch, so the tap only records the
		// analytics event.
		if (activity.song == null || activity.player == null)
			return;
		if (!SongRecordActivity.hasOriginal(activity.song)) {
			ToastUtils.show(R.string.song_no_original);
			return;
		}
		AudioChannel channel = activity.player.getChannel();
		// Right becomes Left with the selection cleared, and Left becomes Right with the selection
		// set; any other channel leaves everything unchanged.
		if (AudioChannel.Right == channel) {
			activity.player.setChannel(AudioChannel.Left);
			activity.accompanyButton.setSelected(false);
			SettingsStore.getInstance().putBoolean("last_song_record_accompany",
					false);
			return;
		}
		if (AudioChannel.Left == channel) {
			activity.player.setChannel(AudioChannel.Right);
			activity.accompanyButton.setSelected(true);
			SettingsStore.getInstance().putBoolean("last_song_record_accompany",
					true);
			return;
		}
	}
}
