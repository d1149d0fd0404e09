/*
 * Song list callback for the selection screen. It keeps the application-wide song cart in step
 * with a song's selection toggle and opens a singer's song list when the singer is tapped. Cart
 * changes refresh the cart view, and long clicks are left unhandled.
 */
package com.iflytek.ichang.activity.studio;

import com.selnotro.mi.wallpaper.IchangApplication;
import com.selnotro.mi.wallpaper.R;
import com.iflytek.ichang.domain.studio.Song;
import com.iflytek.ichang.listener.SongSelectListener;
import com.iflytek.ichang.utils.ToastUtils;
import com.iflytek.ichang.utils.WorksUtils;
import com.lib.artist.ArtistList;
import com.lib.artist.ArtistParser;

final class SelectSongCallback implements SongSelectListener {
	final SelectSongActivity activity;

	SelectSongCallback(SelectSongActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onToggleSelect(Song song) {
		// Returns true only when the cart actually changed. A selected song that is not in the
		// cart, or an unselected song that is already in it, leaves everything as it is.
		boolean changed = false;
		if(song.isSelected){
			if(IchangApplication.getInstance().isInCart(song.uuid)) {
				IchangApplication.getInstance().removeFromCart(song.uuid);
				changed = true;
			}
		}else{

			if(!IchangApplication.getInstance().isInCart(song.uuid)){
				// With 99 songs in the cart one more is added, making 100; at 100 the add is
				// refused with a toast.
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
	  if(WorksUtils.isNotEmpty(song.artist)){
	    // The singer list opens only when the artist text parses to a non-empty list with a
	    // non-empty singer name.
	    ArtistList artists = ArtistParser.parse(song.artist);
	    if(artists != null && !artists.isEmpty()){
	      String nick = artists.getSingerName();
	      if(WorksUtils.isNotEmpty(nick)){
	        SingerSongListActivity.start(activity, activity.launchSource, nick,song.singerHead);
	      }
	    }
	  }
	}

	@Override
	public final boolean onItemLongClick(Song song) {
		return false;
	}
}
