package com.iflytek.wallpaper.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

/**
 * Upgrade steps come from maps keyed by target version.
 */
public class DaoMaster$OpenHelper extends SQLiteOpenHelper {
	private Map<Integer, List<String>> sqls;
	private Map<Integer, List<Class<?>>> createTables;

	public DaoMaster$OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, Map<Integer, List<String>> sqls, Map<Integer, List<Class<?>>> createTables) {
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

		// Tables for the whole range are created before any SQL runs, so statements can touch
		// tables added in any step. Example: 1 to 3 creates the tables for versions 2 and 3, then
		// runs the SQL for 2 and 3.
		if(oldVersion>0&&createTables!=null&&createTables.size()>0){
			for(int version=oldVersion+1;version<=newVersion;version++){
				try {
					List<Class<?>> dbTableCls=createTables.get(version);
					if(dbTableCls!=null){
						for(Class<?> cls:dbTableCls){
							// Each class needs a static createTable(SQLiteDatabase, boolean); it
							// is called with ifNotExists true.
							Method method=cls.getMethod("createTable", SQLiteDatabase.class,boolean.class);
							method.invoke(null, db,true);
						}
					}

				} catch (Exception e) {
					e.fillInStackTrace();
					// Aborts the upgrade, which rolls back getLocalDatabase's transaction.
					throw new RuntimeException(e.getMessage());
				}

			}
			// Maps are cleared after use, so a second onUpgrade on this helper does nothing.
			createTables.clear();
			createTables=null;
		}

		if(oldVersion>0&&sqls!=null&&sqls.size()>0){
			for(int version=oldVersion+1;version<=newVersion;version++){
				List<String> dbSqls=sqls.get(version);
				if(dbSqls!=null&&dbSqls!=null&&dbSqls.size()>0){
					for(String sql:dbSqls){
						db.execSQL(sql);
					}
				}
			}
			sqls.clear();
			sqls = null;
		}

	}
}
