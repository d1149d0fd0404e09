/*
 * Holds one DAO per entity type for a single session. The constructor clones the master's shared
 * DaoConfig for each DAO, so this session gets its own identity cache of the requested type. It
 * then registers each DAO under its entity class for greenDAO's generic session calls.
 */
package com.iflytek.wallpaper.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig wallpaperInfoDaoConfig;
    private final DaoConfig tagsDaoConfig;

    private final WallpaperInfoDao wallpaperInfoDao;
    private final TagsDao tagsDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        wallpaperInfoDaoConfig = daoConfigMap.get(WallpaperInfoDao.class).clone();
        wallpaperInfoDaoConfig.initIdentityScope(type);

        tagsDaoConfig = daoConfigMap.get(TagsDao.class).clone();
        tagsDaoConfig.initIdentityScope(type);

        wallpaperInfoDao = new WallpaperInfoDao(wallpaperInfoDaoConfig, this);
        tagsDao = new TagsDao(tagsDaoConfig, this);

        registerDao(WallpaperInfo.class, wallpaperInfoDao);
        registerDao(Tags.class, tagsDao);
    }
    
    /**
     * Empties both identity caches, so later loads read from the database instead of returning
     * cached objects.
     */
    public void clear() {
        wallpaperInfoDaoConfig.getIdentityScope().clear();
        tagsDaoConfig.getIdentityScope().clear();
    }

    public TagsDao getTagsDao() {
        return tagsDao;
    }

    public WallpaperInfoDao getWallpaperInfoDao() {
        return wallpaperInfoDao;
    }

}
