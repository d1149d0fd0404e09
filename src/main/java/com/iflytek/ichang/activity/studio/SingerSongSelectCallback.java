/*
 * Song list callback for a singer's song list. It adds or removes songs in the application-wide
 * cart as they are toggled and refreshes the cart view after a change; singer taps and long clicks
 * are ignored.
 */
package com.iflytek.ichang.activity.studio;

import com.selnotro.mi.wallpaper.IchangApplication;
import com.selnotro.mi.wallpaper.R;
import com.iflytek.ichang.domain.studio.Song;
import com.iflytek.ichang.listener.SongSelectListener;
import com.iflytek.ichang.utils.ToastUtils;

final class SingerSongSelectCallback implements SongSelectListener {
	final SingerSongListActivity activity;

	SingerSongSelectCallback(SingerSongListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onToggleSelect(Song song) {
		// Returns true only on a real cart change. An unselected song that is already in the cart,
		// or a selected one that is absent from it, changes nothing.
		boolean changed = false;
		if(song.isSelected){
			if(IchangApplication.getInstance().isInCart(song.uuid)) {
				IchangApplication.getInstance().removeFromCart(song.uuid);
				changed = true;
			}
		}else{

			if(!IchangApplication.getInstance().isInCart(song.uuid)){
				// The add is refused once the cart holds 100 songs: a size of 99 allows one more,
				// and a size of 100 shows the toast.
				if(IchangApplication.getInstance().getCartSize() > 99){
					//最多只能缓存100首歌曲
					ToastUtils.show(R.string.song_cart_full);
					changed = false;
				}else{
					IchangApplication.getInstance().addToCart(song);
					changed = true;
				}
			}
		}
		if(changed){
			activity.refreshCartView();
		}
		return changed;
	}

	@Override
	public final void onSingerClick(Song song) {
	}

	@Override
	public final boolean onItemLongClick(Song song) {
		return false;
	}
}
