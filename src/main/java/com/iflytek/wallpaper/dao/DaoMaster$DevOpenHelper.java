package com.iflytek.wallpaper.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Passes null maps, so upgrades never run scripted steps: all tables are dropped and recreated,
 * and data is lost.
 */
public class DaoMaster$DevOpenHelper extends DaoMaster$OpenHelper {
	public DaoMaster$DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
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
