/*
 * Lists wallpapers saved on the device from the WallpaperInfo table. The "type" extra picks
 * favourites (0, also the default) or downloads. Rows match when their state is the chosen one or
 * STATE_FOLLOW_DOWNLAOD, newest UpdateAt first. WallpaperItemEntity.wrapperSwapData fills rows
 * from that list. The adapter shows the names of each row's first two entries in its left and
 * right cells.
 */
package com.iflytek.wallpaper.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.iflytek.wallpaper.dao.WallpaperInfo;
import com.iflytek.wallpaper.dao.WallpaperInfoDao;
import com.iflytek.wallpaper.dao.helper.WallInfoStateType;
import com.iflytek.wallpaper.domain.WallpaperItemEntity;
import com.selnotro.mi.wallpaper.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallpapers kept on this phone: the favourites (0) or the downloads (1), newest first, two a row.
 */
public class LocalWallActivity extends BaseFragmentActivity {

    /**
     * Any type other than 0 opens the downloads.
     */
    public static void start(Activity activity, int type) {
        activity.startActivity(new Intent(activity, LocalWallActivity.class).putExtra("type", type));
    }

    final List<Object> rows = new ArrayList<Object>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_wall);
        boolean favourites = getIntent().getIntExtra("type", 0) == 0;
        ((TextView) findViewById(R.id.local_wall_title)).setText(favourites ? "我的收藏" : "我的下载");
        // Because the query also matches the second state, a wallpaper that is both followed and
        // downloaded appears in either list.
        int state = favourites ? WallInfoStateType.STATE_TYPE_FOLLOW : WallInfoStateType.STATE_TYPE_DOWNLOAD;
        List<WallpaperInfo> list = WallpaperInfo.getDao(this).queryBuilder()
                .where(WallpaperInfoDao.Properties.StateType.in(state, WallInfoStateType.STATE_FOLLOW_DOWNLAOD))
                .orderDesc(WallpaperInfoDao.Properties.UpdateAt).list();
        WallpaperItemEntity.wrapperSwapData(rows, list);
        ((ListView) findViewById(R.id.local_wall_list)).setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return rows.size();
            }

            @Override
            public Object getItem(int position) {
                return rows.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View view, ViewGroup parent) {
                WallpaperItemEntity row = (WallpaperItemEntity) rows.get(position);
                if (view == null) {
                    // Inflated only when there is no view to reuse, using the layout the row
                    // names; a recycled view is reused as it is.
                    view = getLayoutInflater().inflate(row.getViewId(), parent, false);
                }
                int[] cells = {R.id.wallpaper_left, R.id.wallpaper_right};
                // A row with one entry blanks the right cell, so a recycled view shows no leftover
                // name.
                for (int i = 0; i < cells.length; i++) {
                    ((TextView) view.findViewById(cells[i])).setText(i < row.datas.size() ? row.datas.get(i).getName() : "");
                }
                return view;
            }
        });
    }
}
