/*
 * Maps WallpaperInfo objects to rows of the WALLPAPER_INFO SQLite table for greenDAO, keyed by the
 * text image id. createTable and dropTable manage the schema. bindValues writes an entity's
 * thirteen fields into an insert or update statement, and the two readEntity methods rebuild
 * fields from a cursor row. The CREATE statement, the bind indexes, the cursor offsets and the
 * Properties ordinals all share one column order, so a column that is added or moved must be
 * changed in all four places together.
 */
package com.iflytek.wallpaper.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "WALLPAPER_INFO".
*/
public class WallpaperInfoDao extends AbstractDao<WallpaperInfo, String> {

    public static final String TABLENAME = "WALLPAPER_INFO";

    public WallpaperInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Ties the DAO to a DaoSession; the one-argument constructor leaves it without one.
     */
    public WallpaperInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, both the table and its index are created only if absent, so the
        // call can be repeated on an existing database; with false, a second call fails on the
        // existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // IMAGE_ID is the primary key and the only NOT NULL column; every other column accepts
        // NULL, which is how null Long, Integer or String fields are stored.
        db.execSQL("CREATE TABLE " + constraint + "\"WALLPAPER_INFO\" (" + //
                "\"IMAGE_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: imageId
                "\"NAME\" TEXT," + // 1: name
                "\"SMALL\" TEXT," + // 2: small
                "\"BIG\" TEXT," + // 3: big
                "\"DOWNLOAD\" INTEGER," + // 4: download
                "\"DOWNLOAD_STAT\" TEXT," + // 5: downloadStat
                "\"CREATE_AT\" INTEGER," + // 6: createAt
                "\"UPDATE_AT\" INTEGER," + // 7: updateAt
                "\"CATEGORY\" TEXT," + // 8: category
                "\"TAGS\" TEXT," + // 9: tags
                "\"FAVORITE\" INTEGER," + // 10: favorite
                "\"LOGOS\" TEXT," + // 11: logos
                "\"STATE_TYPE\" INTEGER);"); // 12: stateType
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_WALLPAPER_INFO_IMAGE_ID ON WALLPAPER_INFO" +
                " (\"IMAGE_ID\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WALLPAPER_INFO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, WallpaperInfo entity) {
        // The statement is reused across entities, so old bindings must be cleared; otherwise a
        // null field below would keep the previous entity's value instead of being written as
        // NULL.
        stmt.clearBindings();
 
        // Bind indexes are 1-based and sit one above the column's 0-based position, e.g. NAME at
        // column 1 is bound at index 2. A null imageId leaves the key unbound, which the NOT NULL
        // primary key rejects on insert.
        String imageId = entity.getImageId();
        if (imageId != null) {
            stmt.bindString(1, imageId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String small = entity.getSmall();
        if (small != null) {
            stmt.bindString(3, small);
        }
 
        String big = entity.getBig();
        if (big != null) {
            stmt.bindString(4, big);
        }
 
        // Long fields are bound only when non-null, so a null download, createAt, updateAt or
        // favorite is stored as NULL rather than 0.
        Long download = entity.getDownload();
        if (download != null) {
            stmt.bindLong(5, download);
        }
 
        String downloadStat = entity.getDownloadStat();
        if (downloadStat != null) {
            stmt.bindString(6, downloadStat);
        }
 
        Long createAt = entity.getCreateAt();
        if (createAt != null) {
            stmt.bindLong(7, createAt);
        }
 
        Long updateAt = entity.getUpdateAt();
        if (updateAt != null) {
            stmt.bindLong(8, updateAt);
        }
 
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(9, category);
        }
 
        String tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(10, tags);
        }
 
        Long favorite = entity.getFavorite();
        if (favorite != null) {
            stmt.bindLong(11, favorite);
        }
 
        String logos = entity.getLogos();
        if (logos != null) {
            stmt.bindString(12, logos);
        }
 
        Integer stateType = entity.getStateType();
        if (stateType != null) {
            // stateType is an Integer but is widened to long for binding; readEntity reads it back
            // with getInt.
            stmt.bindLong(13, stateType);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column within the cursor row, and the key
        // sits at that first column.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public WallpaperInfo readEntity(Cursor cursor, int offset) {
        // The all-arguments constructor takes its parameters in column order. Each column is
        // checked with isNull first because getString, getLong and getInt cannot yield a null
        // field value.
        WallpaperInfo entity = new WallpaperInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // imageId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // small
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // big
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // download
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // downloadStat
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // createAt
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // updateAt
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // category
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // tags
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // favorite
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // logos
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12) // stateType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WallpaperInfo entity, int offset) {
        // Fills an existing entity in place; every field is overwritten, so a NULL column clears a
        // value already held.
        entity.setImageId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSmall(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBig(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDownload(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setDownloadStat(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreateAt(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setUpdateAt(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setCategory(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTags(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFavorite(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setLogos(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setStateType(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(WallpaperInfo entity, long rowId) {
        // The key is the text IMAGE_ID column, not SQLite's rowid, so the entity's own id is
        // returned and rowId is ignored.
        return entity.getImageId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(WallpaperInfo entity) {
        if(entity != null) {
            return entity.getImageId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true allows update calls on this DAO, which unFollowWall in
        // WallpaperInfoHelper relies on.
        return true;
    }

    /**
     * Properties of entity WallpaperInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal equals the cursor offset used in readEntity, and only ImageId is flagged as
         * the key.
         */
        public final static Property ImageId = new Property(0, String.class, "imageId", true, "IMAGE_ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Small = new Property(2, String.class, "small", false, "SMALL");
        public final static Property Big = new Property(3, String.class, "big", false, "BIG");
        public final static Property Download = new Property(4, Long.class, "download", false, "DOWNLOAD");
        public final static Property DownloadStat = new Property(5, String.class, "downloadStat", false,
                "DOWNLOAD_STAT");
        public final static Property CreateAt = new Property(6, Long.class, "createAt", false,
                "CREATE_AT");
        public final static Property UpdateAt = new Property(7, Long.class, "updateAt", false,
                "UPDATE_AT");
        public final static Property Category = new Property(8, String.class, "category", false,
                "CATEGORY");
        public final static Property Tags = new Property(9, String.class, "tags", false, "TAGS");
        public final static Property Favorite = new Property(10, Long.class, "favorite", false,
                "FAVORITE");
        public final static Property Logos = new Property(11, String.class, "logos", false, "LOGOS");
        public final static Property StateType = new Property(12, Integer.class, "stateType", false,
                "STATE_TYPE");

    }
}
