package com.iflytek.wallpaper.domain;

import com.iflytek.wallpaper.adapter.ListItem;
import com.iflytek.wallpaper.dao.WallpaperInfo;
import com.iflytek.wallpaper.utils.EmptyUtils;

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
    public static void wrapperSwapData(List<Object> oist, List<WallpaperInfo> list) {
        // Appends list to oist in rows of MAX_SIZE, first topping up the last row already in oist.
        // Nothing happens when oist is null or list is empty.
        if (oist != null && !EmptyUtils.isEmpty(list)) {
            WallpaperItemEntity entity = null;
            if (EmptyUtils.isEmpty(oist)) {
                entity = new WallpaperItemEntity();
            } else {
                // The last element is reused only if it is a row; otherwise it is put back
                // unchanged. Example: the last row holds 1 item and list has 3, giving rows of 2
                // and 2.
                Object objTemp = oist.remove(oist.size() - 1);
                if (objTemp instanceof WallpaperItemEntity) {
                    entity = (WallpaperItemEntity) objTemp;
                } else {
                    oist.add(objTemp);
                    entity = new WallpaperItemEntity();
                }
            }
            for (WallpaperInfo info : list) {
                if (entity.datas.size() == MAX_SIZE) {
                    oist.add(entity);
                    entity = new WallpaperItemEntity();
                }
                entity.datas.add(info);
            }
            oist.add(entity);
        }
    }

    @Override
    public int getViewId() {
        return 2130903077;
    }

}
