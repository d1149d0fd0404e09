package com.iflytek.wallpaper.domain;

import com.iflytek.wallpaper.adapter.ListItem;
import com.iflytek.wallpaper.dao.WallpaperInfo;
import com.iflytek.wallpaper.utils.EmptyUtils;
import com.selnotro.mi.wallpaper.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One list row holding up to MAX_SIZE wallpapers.
 */
public class WallpaperItemEntity extends BaseDomain implements ListItem {

    /**
     * max size
     */
    public static final int MAX_SIZE = 2;

    /**
     * datas
     */
    public List<WallpaperInfo> datas = new ArrayList<WallpaperInfo>();

    /**
     * wrapper swap data
     */
    public static void wrapperSwapData(List<Object> rows, List<WallpaperInfo> list) {
        // Appends list to rows, MAX_SIZE to a row, first topping up the last row already there.
        // Nothing happens when rows is null or list is empty.
        if (rows != null && !EmptyUtils.isEmpty(list)) {
            WallpaperItemEntity entity = null;
            if (EmptyUtils.isEmpty(rows)) {
                entity = new WallpaperItemEntity();
            } else {
                // The last element is reused only if it is a row; otherwise it is put back
                // unchanged. Example: the last row holds 1 item and list has 3, giving rows of 2
                // and 2.
                Object last = rows.remove(rows.size() - 1);
                if (last instanceof WallpaperItemEntity) {
                    entity = (WallpaperItemEntity) last;
                } else {
                    rows.add(last);
                    entity = new WallpaperItemEntity();
                }
            }
            for (WallpaperInfo info : list) {
                if (entity.datas.size() == MAX_SIZE) {
                    rows.add(entity);
                    entity = new WallpaperItemEntity();
                }
                entity.datas.add(info);
            }
            rows.add(entity);
        }
    }

    @Override
    public int getViewId() {
        return R.layout.item_wallpaper_row;
    }

}
