/*
 * greenDAO mapping between Tags and the TAGS table, using tagName as a string key. createTable and
 * dropTable are static, so DaoMaster and the reflective upgrade in OpenHelper can call them
 * without an instance. bindValues writes an entity into a prepared statement, and readEntity and
 * readKey read rows back. All of them use the column positions fixed in Properties.
 */
package com.iflytek.wallpaper.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table TAGS.
*/
public class TagsDao extends AbstractDao<Tags, String> {

    public static final String TABLENAME = "TAGS";

    public TagsDao(DaoConfig config) {
        super(config);
    }
    
    public TagsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order 0 to 4 must match bindValues (index = ordinal + 1), the readEntity offsets
        // and the Properties ordinals. ifNotExists applies to the index too.
        db.execSQL("CREATE TABLE " + constraint + "\"TAGS\" (" + //
                "\"TAG_NAME\" TEXT PRIMARY KEY NOT NULL ," + // 0: tagName
                "\"TYPE\" INTEGER," + // 1: type
                "\"TAG_COUNT\" INTEGER," + // 2: tagCount
                "\"FROM_TAG_NAME\" TEXT," + // 3: fromTagName
                "\"UPDATE_AT\" INTEGER);"); // 4: updateAt
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_TAGS_TAG_NAME ON TAGS" +
                " (\"TAG_NAME\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TAGS\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Tags entity) {
        // Statements are reused, so without clearing, a null field would keep the previous
        // entity's value; a field left unbound is written as NULL.
        stmt.clearBindings();
 
        String tagName = entity.getTagName();
        // A null tagName stays unbound, and the NOT NULL key then makes the insert fail.
        if (tagName != null) {
            stmt.bindString(1, tagName);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            // The Integer is widened to long for binding.
            stmt.bindLong(2, type);
        }
 
        Long tagCount = entity.getTagCount();
        if (tagCount != null) {
            stmt.bindLong(3, tagCount);
        }
 
        String fromTagName = entity.getFromTagName();
        if (fromTagName != null) {
            stmt.bindString(4, fromTagName);
        }
 
        Long updateAt = entity.getUpdateAt();
        if (updateAt != null) {
            stmt.bindLong(5, updateAt);
        }
    }

    /** @inheritdoc */
    @Override
    public String getKey(Tags entity) {
        // A null entity yields a null key rather than throwing.
        if(entity != null) {
            return entity.getTagName();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // true lets greenDAO run updates on stored Tags.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public Tags readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row; for example, offset 2 reads
        // tagName from column 2 and updateAt from column 6. Each null column becomes a null field.
        Tags entity = new Tags( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // tagName
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // tagCount
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // fromTagName
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // updateAt
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Tags entity, int offset) {
        // Refreshes an existing object in place, overwriting every field, including with null.
        entity.setTagName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setTagCount(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setFromTagName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUpdateAt(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Tags entity, long rowId) {
        // The key is the tag name the caller set, so the SQLite rowId is ignored.
        return entity.getTagName();
    }
    
    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the first entity column, the tag name.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Properties of entity Tags.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal must equal the column's position in createTable and bindValues; true marks
         * the primary key.
         */
        public final static Property TagName = new Property(0, String.class, "tagName", true, "TAG_NAME");
        public final static Property Type = new Property(1, Integer.class, "type", false, "TYPE");
        public final static Property TagCount = new Property(2, Long.class, "tagCount", false, "TAG_COUNT");
        public final static Property FromTagName = new Property(3, String.class, "fromTagName", false, "FROM_TAG_NAME");
        public final static Property UpdateAt = new Property(4, Long.class, "updateAt", false, "UPDATE_AT");
    }
}
