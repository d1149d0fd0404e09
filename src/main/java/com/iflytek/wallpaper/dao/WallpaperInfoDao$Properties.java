package com.iflytek.wallpaper.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity WallpaperInfo.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class WallpaperInfoDao$Properties {
	/**
	 * Each ordinal must equal the column's position in createTable and its offset in readEntity.
	 * Only ImageId has the primary-key flag set.
	 */
	public final static Property ImageId = new Property(0, String.class, "imageId", true, "IMAGE_ID");;
	public final static Property Name = new Property(1, String.class, "name", false, "NAME");;
	public final static Property Small = new Property(2, String.class, "small", false, "SMALL");;
	public final static Property Big = new Property(3, String.class, "big", false, "BIG");;
	public final static Property Download = new Property(4, Long.class, "download", false, "DOWNLOAD");;
	public final static Property DownloadStat = new Property(5, String.class, "downloadStat", false,
            "DOWNLOAD_STAT");;
	public final static Property CreateAt = new Property(6, Long.class, "createAt", false,
            "CREATE_AT");;
	public final static Property UpdateAt = new Property(7, Long.class, "updateAt", false,
            "UPDATE_AT");;
	public final static Property Category = new Property(8, String.class, "category", false,
            "CATEGORY");;
	public final static Property Tags = new Property(9, String.class, "tags", false, "TAGS");;
	public final static Property Favorite = new Property(10, Long.class, "favorite", false,
            "FAVORITE");;
	public final static Property Logos = new Property(11, String.class, "logos", false, "LOGOS");;
	/**
	 * Holds the bit flags from WallInfoStateType, stored as INTEGER.
	 */
	public final static Property StateType = new Property(12, Integer.class, "stateType", false,
            "STATE_TYPE");;

}
