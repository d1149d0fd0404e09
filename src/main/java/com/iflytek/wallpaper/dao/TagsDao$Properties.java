package com.iflytek.wallpaper.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity Tags.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public class TagsDao$Properties {
	/**
	 * Ordinals must match the column positions in TagsDao.createTable; only TagName is the primary
	 * key.
	 */
	public final static Property TagName = new Property(0, String.class, "tagName", true, "TAG_NAME");
	public final static Property Type = new Property(1, Integer.class, "type", false, "TYPE");
	public final static Property TagCount = new Property(2, Long.class, "tagCount", false, "TAG_COUNT");
	public final static Property FromTagName = new Property(3, String.class, "fromTagName", false, "FROM_TAG_NAME");
	public final static Property UpdateAt = new Property(4, Long.class, "updateAt", false, "UPDATE_AT");
}
