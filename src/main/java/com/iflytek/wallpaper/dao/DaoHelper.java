/*
 * Sets up one process-wide greenDAO master and session from the green_db XML resource. initConfig
 * parses that resource into static fields and into per-version upgrade steps, which it hands to a
 * new DaoMaster.OpenHelper. getDaoMaster then opens the database in one of two ways: as a file
 * under the configured directory through getLocalDatabase, which runs the helper's callbacks
 * itself, or else through getWritableDatabase. getInstanceSession caches one session over that
 * master.
 */
package com.iflytek.wallpaper.dao;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import de.greenrobot.dao.query.QueryBuilder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;

public class DaoHelper {

	/**
	 * Directory taken from the dbDir attribute; null or empty sends getDaoMaster down the
	 * getWritableDatabase path instead of opening a file here.
	 */
	private static String dbPath = null;
	private static String dbName = "app.db";
	private static int dbVersion = 1;

	private static DaoMaster daoMaster = null;
	private static DaoSession daoSession = null;

	/**
	 * Builds the master once (double-checked). initConfig must run first: it sets dbPath, dbName
	 * and dbVersion, which the next step reads. Any config error surfaces as a RuntimeException
	 * carrying only the message; a database under dbDir that cannot be opened, created or upgraded
	 * throws too.
	 */
	public static DaoMaster getDaoMaster(Context context) {
		if (daoMaster == null) {
			synchronized (DaoMaster.class) {
				if (daoMaster == null) {
					SQLiteOpenHelper openHelper = null;
					try {
						openHelper = initConfig(context);
					} catch (Exception e) {
						e.printStackTrace();
						throw new RuntimeException(e.getMessage());
					}
					SQLiteDatabase db = null;
					if (dbPath != null && !"".equals(dbPath)) {
						// Passing null makes the reuse check in getLocalDatabase fail, so it
						// always opens the file itself.
						db = getLocalDatabase(null, openHelper);
					} else {
						db = openHelper.getWritableDatabase();
					}
					daoMaster = new DaoMaster(db);
				}
			}
		}
		return daoMaster;
	}

	/**
	 * Every entity getDao call lands here; the first one reads the config and opens the database,
	 * and later calls return that same session.
	 */
	public static DaoSession getInstanceSession(Context context) {
		if (daoSession == null) {
			synchronized (DaoHelper.class) {
				if (daoSession == null) {
					daoMaster = getDaoMaster(context);
					daoSession = daoMaster.newSession();
				}
			}
		}
		return daoSession;
	}

	/**
	 * 取得本地数据库
	 */
	public static SQLiteDatabase getLocalDatabase(SQLiteDatabase sqLiteDatabase, SQLiteOpenHelper openHelper) {
		if (sqLiteDatabase == null || !sqLiteDatabase.isOpen() || sqLiteDatabase.isReadOnly()) {
			if (dbPath != null && !"".equals(dbPath)) {
				File file = new File(dbPath);
				if (!file.isDirectory()) {
					file.mkdirs();
				}
				try {
					// With dbDir files/wall and no dbName attribute, the file becomes
					// files/wall/app.db.
					File dbFile = new File(file.getPath() + "/" + dbName);
					if (!dbFile.exists()) {
						dbFile.createNewFile();
					}
					if (dbFile.exists()) {
						sqLiteDatabase = SQLiteDatabase.openOrCreateDatabase(dbFile.getPath(), null);
						int _openVersion = sqLiteDatabase.getVersion();
						// This is the same choice SQLiteOpenHelper makes: stored version 0 means a
						// new file and runs onCreate, and any other mismatch runs onUpgrade,
						// including a lower target; for example, stored 3 and target 2 calls
						// onUpgrade(db, 3, 2).
						if (_openVersion != dbVersion) {
							// If a create or upgrade step throws, endTransaction runs without
							// setTransactionSuccessful, so the changes and the new version stamp
							// roll back together and the next open retries.
							sqLiteDatabase.beginTransaction();
							try {
								if (_openVersion == 0) {
									openHelper.onCreate(sqLiteDatabase);
								} else {
									openHelper.onUpgrade(sqLiteDatabase, _openVersion, dbVersion);
								}
								sqLiteDatabase.setVersion(dbVersion);
								sqLiteDatabase.setTransactionSuccessful();
							} finally {
								sqLiteDatabase.endTransaction();
							}
						}
						openHelper.onOpen(sqLiteDatabase);
						return sqLiteDatabase;
					}
				} catch (Exception e) {
					e.printStackTrace();
					throw new RuntimeException(e.getMessage(), e);
				}
			}
			// Reached when dbPath is empty; the caller then gets null.
			sqLiteDatabase = null;
		}
		return sqLiteDatabase;
	}

	/**
	 * 初始化配置文件green_db.xml，取得创建数据库和修改表字段相关的sql语句
	 */
	private static SQLiteOpenHelper initConfig(Context context) throws IOException, ClassNotFoundException, XmlPullParserException {
		int xml_id = context.getResources().getIdentifier("green_db", "xml", context.getPackageName());
		if (xml_id == 0) {
			throw new RuntimeException("请把green_db.xml 放入xml工程目录下");
		} else {
			XmlResourceParser xr = context.getResources().getXml(xml_id);
			try {
				// -1 means the parser is outside an UptateTable element; AddField, sql and
				// AddTable tags are ignored there.
				Integer updateVersion = -1;
				// Both maps are keyed by updateVersion; a repeated updateVersion replaces the
				// lists started earlier.
				Map<Integer, List<String>> updateTableSqls = new Hashtable<Integer, List<String>>();
				Map<Integer, List<Class<?>>> newTableList = new Hashtable<Integer, List<Class<?>>>();
				while (xr.getEventType() != XmlResourceParser.END_DOCUMENT) {
					if (xr.getEventType() == XmlResourceParser.START_TAG) {
						String name = xr.getName();
						if ("database".equals(name)) {
							dbPath = xr.getAttributeValue(null, "dbDir");
							String dbNameNew = xr.getAttributeValue(null, "dbName");
							if (dbNameNew != null && !dbNameNew.trim().equals("")) {
								dbName = dbNameNew;
							}
							String attr = xr.getAttributeValue(null, "dbVersion");
							// A missing or non-numeric dbVersion makes Integer.valueOf throw,
							// which getDaoMaster rethrows as a RuntimeException.
							dbVersion = Integer.valueOf(attr);

							attr = xr.getAttributeValue(null, "logSql");
							// These flags are static on QueryBuilder, so they turn logging on for
							// the whole process; nothing here turns them off.
							if ("true".equals(attr))
								QueryBuilder.LOG_SQL = true;

							attr = xr.getAttributeValue(null, "logValues");
							if ("true".equals(attr))
								QueryBuilder.LOG_VALUES = true;

						} else if ("UptateTable".equals(name)) {
							String attr = xr.getAttributeValue(null, "updateVersion");
							// Without updateVersion the counter stays -1 from the last end tag, so
							// the element's children are skipped.
							if (attr != null) {
								updateVersion = Integer.valueOf(attr);
								updateTableSqls.put(updateVersion, new ArrayList<String>());
								newTableList.put(updateVersion, new ArrayList<Class<?>>());
							}
						} else if ("AddField".equals(name) && updateVersion != -1) {
							List<String> list = updateTableSqls.get(updateVersion);
							String tableName = xr.getAttributeValue(null, "tableName");
							String fieldName = xr.getAttributeValue(null, "name");
							String dataType = xr.getAttributeValue(null, "dataType");
							// tableName TAGS, name COLOR and dataType TEXT give ALTER TABLE TAGS
							// ADD COLUMN COLOR TEXT; if any attribute is missing, the entry is
							// dropped silently.
							if (tableName != null && fieldName != null && dataType != null) {
								StringBuilder sbSql = new StringBuilder();
								sbSql.append("ALTER TABLE ");
								sbSql.append(tableName);
								sbSql.append(" ADD COLUMN ");
								sbSql.append(fieldName);
								sbSql.append(" ");
								sbSql.append(dataType);
								list.add(sbSql.toString());
							}
						} else if ("sql".equals(name) && updateVersion != -1) {
							String sql = xr.nextText();
							if (sql != null) {
								updateTableSqls.get(updateVersion).add(sql);
							}
						} else if ("AddTable".equals(name) && updateVersion != -1) {
							// className must be a fully qualified class that onUpgrade can later
							// call createTable(SQLiteDatabase, boolean) on; an unknown name throws
							// ClassNotFoundException.
							Class<?> cls = Class.forName(xr.getAttributeValue(null, "className"));
							newTableList.get(updateVersion).add(cls);
						}
					} else if (xr.getEventType() == XmlResourceParser.END_TAG && "UptateTable".equals(xr.getName())) {
						updateVersion = -1;
					}
					xr.next();
				}
				return new DaoMaster.OpenHelper(context, dbName, null, dbVersion, updateTableSqls, newTableList);
			} finally {
				xr.close();
			}
		}
	}

}
