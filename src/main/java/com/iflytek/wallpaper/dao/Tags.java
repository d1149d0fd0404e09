/*
 * Entity for one TAGS row keyed by tagName. TagsDao reads and writes its five boxed fields, where
 * null stands for SQL NULL, and getDao reaches that DAO through the shared session.
 */
package com.iflytek.wallpaper.dao;

import android.content.Context;

/**
 * Entity mapped to table TAGS.
 */
public class Tags {

    /**
     * Must be set before insert, since TAG_NAME is the non-null primary key.
     */
    private String tagName;
    
    private Integer type;
    private Long tagCount;
    private String fromTagName;
    private Long updateAt;

    public Tags() {
    }
    
    public Tags(String tagName) {
        this.tagName = tagName;
    }

    /**
     * Argument order matches column positions 0 to 4, which TagsDao.readEntity relies on.
     */
    public Tags(String tagName, Integer type, Long tagCount, String fromTagName, Long updateAt) {
        this.tagName = tagName;
        this.type = type;
        this.tagCount = tagCount;
        this.fromTagName = fromTagName;
        this.updateAt = updateAt;
    }
    
    /**
     * The first call anywhere opens the database through DaoHelper, so it throws if the green_db
     * resource is missing.
     */
    public static TagsDao getDao(Context context){
        return DaoHelper.getInstanceSession(context).getTagsDao();
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getTagCount() {
        return tagCount;
    }

    public void setTagCount(Long tagCount) {
        this.tagCount = tagCount;
    }

    public String getFromTagName() {
        return fromTagName;
    }

    public void setFromTagName(String fromTagName) {
        this.fromTagName = fromTagName;
    }

    public Long getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(Long updateAt) {
        this.updateAt = updateAt;
    }

}
