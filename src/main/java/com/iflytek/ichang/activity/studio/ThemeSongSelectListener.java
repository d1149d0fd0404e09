/*
 * Keeps the application-wide song cart in step with selection toggles in the theme song list. The
 * activity's selected count is refreshed only when the cart actually changed.
 */
package com.iflytek.ichang.activity.studio;

import com.selnotro.mi.wallpaper.IchangApplication;
import com.selnotro.mi.wallpaper.R;
import com.iflytek.ichang.listener.SongSelectListener;
import com.iflytek.ichang.domain.studio.Song;
import com.iflytek.ichang.utils.ToastUtils;

final class ThemeSongSelectListener implements SongSelectListener {
    final ThemeSongListActivity activity;

    ThemeSongSelectListener(final ThemeSongListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onToggleSelect(final Song song) {
        boolean changed = false;
        // A selected song is removed if it is in the cart. An unselected song is added only if it
        // is not already there.
        if (song.isSelected) {
            if (IchangApplication.getInstance().isInCart(song.uuid)) {
                IchangApplication.getInstance().removeFromCart(song.uuid);
                changed = true;
            }
        }
        else if (!IchangApplication.getInstance().isInCart(song.uuid)) {
            // Adding is allowed while the size is at most 99, so the cart tops out at 100 songs.
            // At 100, a cart-full toast appears and nothing changes.
            if (IchangApplication.getInstance().getCartSize() <= 99) {
                IchangApplication.getInstance().addToCart(song);
                changed = true;
            }
            else {
                ToastUtils.show(R.string.song_cart_full);
            }
        }
        if (changed) {
            this.activity.refreshSelectedCount();
        }
        // The return value tells the caller whether the toggle took effect.
        return changed;
    }

    @Override
    public final void onSingerClick(final Song song) {
    }

    @Override
    public final boolean onItemLongClick(final Song song) {
        return false;
    }
}
