package com.iflytek.wallpaper.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Registers both DAOs; tables are created and dropped in the same fixed order.
 */
public class DaoMaster extends AbstractDaoMaster {
	public static final int SCHEMA_VERSION = 1;

	public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
		WallpaperInfoDao.createTable(db, ifNotExists);
		TagsDao.createTable(db, ifNotExists);
	}

	public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
		WallpaperInfoDao.dropTable(db, ifExists);
		TagsDao.dropTable(db, ifExists);
	}

	public DaoMaster(SQLiteDatabase db) {
		// Always passes SCHEMA_VERSION 1, whatever version green_db.xml sets for the file.
		super(db, SCHEMA_VERSION);
		registerDaoClass(WallpaperInfoDao.class);
		registerDaoClass(TagsDao.class);
	}

	@Override
	public DaoSession newSession() {
		// Session scope caches loaded entities for the life of this session.
		return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
	}

	@Override
	public DaoSession newSession(IdentityScopeType type) {
		return new DaoSession(db, type, daoConfigMap);
	}

}
