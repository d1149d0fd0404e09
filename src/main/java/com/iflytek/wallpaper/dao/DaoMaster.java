/*
 * Registers the WallpaperInfo and Tags DAOs with greenDAO and creates or drops both tables
 * together. OpenHelper upgrades using the version-keyed maps DaoHelper parses: for each version
 * above the old one up to the new, it creates the listed tables through each class's static
 * createTable. Only after all versions are done does it run the listed SQL. DevOpenHelper instead
 * drops every table and recreates it, discarding rows.
 */
package com.iflytek.wallpaper.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public class DaoMaster extends AbstractDaoMaster {
	/**
	 * Passed to the base class and logged, while DaoHelper stamps the file with the version from
	 * green_db.xml, so the two need not agree.
	 */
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
		super(db, SCHEMA_VERSION);
		registerDaoClass(WallpaperInfoDao.class);
		registerDaoClass(TagsDao.class);
	}

	@Override
	public DaoSession newSession() {
		return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
	}

	@Override
	public DaoSession newSession(IdentityScopeType type) {
		return new DaoSession(db, type, daoConfigMap);
	}

	public static class OpenHelper extends SQLiteOpenHelper {
		private Map<Integer, List<String>> sqls;
		private Map<Integer, List<Class<?>>> createTables;

		public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, Map<Integer, List<String>> sqls, Map<Integer, List<Class<?>>> createTables) {
			super(context, name, factory, version);
			this.sqls = sqls;
			this.createTables = createTables;
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			Log.i("greenDAO", "Creating tables for schema version " + DaoMaster.SCHEMA_VERSION);
			DaoMaster.createAllTables(db, false);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion);

			// oldVersion 0 is the fresh-database case and is left to onCreate. With old 1 and new
			// 3, the loop looks up versions 2 and 3.
			if(oldVersion>0&&createTables!=null&&createTables.size()>0){
				for(int version=oldVersion+1;version<=newVersion;version++){
					try {
						List<Class<?>> dbTableCls=createTables.get(version);
						if(dbTableCls!=null){
							for(Class<?> cls:dbTableCls){
								Method method=cls.getMethod("createTable", SQLiteDatabase.class,boolean.class);
								// true adds IF NOT EXISTS, so a table already present is skipped.
								method.invoke(null, db,true);
							}
						}

					} catch (Exception e) {
						e.fillInStackTrace();
						throw new RuntimeException(e.getMessage());
					}

				}
				// Clearing means a second upgrade through this helper object runs no table steps.
				createTables.clear();
				createTables=null;
			}

			if(oldVersion>0&&sqls!=null&&sqls.size()>0){
				for(int version=oldVersion+1;version<=newVersion;version++){
					List<String> dbSqls=sqls.get(version);
					if(dbSqls!=null&&dbSqls.size()>0){
						for(String sql:dbSqls){
							// A failing statement throws out of onUpgrade; under getLocalDatabase
							// this rolls back the whole upgrade.
							db.execSQL(sql);
						}
					}
				}
				sqls.clear();
				sqls = null;
			}

		}
	}

	public static class DevOpenHelper extends OpenHelper {
		public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
			super(context, name, factory, DaoMaster.SCHEMA_VERSION, null, null);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion
					+ " by dropping all tables");
			DaoMaster.dropAllTables(db, true);
			onCreate(db);
		}
	}
}
