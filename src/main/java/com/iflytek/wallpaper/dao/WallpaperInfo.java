/*
 * Plain entity for one wallpaper record holding thirteen boxed fields, so any of them can be null,
 * with a getter and setter for each. getDao hands back the WallpaperInfoDao from the session
 * DaoHelper caches, so callers reach storage through this class without holding a session
 * themselves.
 */
package com.iflytek.wallpaper.dao;

import android.content.Context;

public class WallpaperInfo {

    private String imageId;
    
    private String name;
    private String small;
    private String big;
    private Long download;
    private String downloadStat;
    private Long createAt;
    private Long updateAt;
    private String category;
    private String tags;
    private Long favorite;
    private String logos;
    private Integer stateType;

    /**
     * The no-argument form leaves every field null.
     */
    public WallpaperInfo() {
    }

    /**
     * Sets only imageId; every other field stays null.
     */
    public WallpaperInfo(String imageId) {
        this.imageId = imageId;
    }

    /**
     * Arguments follow the field order above. Several neighbours share a type, such as small and
     * big or createAt and updateAt, so a swapped pair still compiles and stores values in the
     * wrong fields.
     */
    public WallpaperInfo(String imageId, String name, String small, String big, Long download, String downloadStat, Long createAt, Long updateAt, String category, String tags, Long favorite, String logos, Integer stateType) {
        this.imageId = imageId;
        this.name = name;
        this.small = small;
        this.big = big;
        this.download = download;
        this.downloadStat = downloadStat;
        this.createAt = createAt;
        this.updateAt = updateAt;
        this.category = category;
        this.tags = tags;
        this.favorite = favorite;
        this.logos = logos;
        this.stateType = stateType;
    }
    
    /**
     * The first call anywhere opens the database through DaoHelper; later calls return the same
     * DAO because the session is cached.
     */
    public static WallpaperInfoDao getDao(Context context){
        return DaoHelper.getInstanceSession(context).getWallpaperInfoDao();
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSmall() {
        return small;
    }

    public void setSmall(String small) {
        this.small = small;
    }

    public String getBig() {
        return big;
    }

    public void setBig(String big) {
        this.big = big;
    }

    public Long getDownload() {
        return download;
    }

    public void setDownload(Long download) {
        this.download = download;
    }

    public String getDownloadStat() {
        return downloadStat;
    }

    public void setDownloadStat(String downloadStat) {
        this.downloadStat = downloadStat;
    }

    public Long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(Long createAt) {
        this.createAt = createAt;
    }

    public Long getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(Long updateAt) {
        this.updateAt = updateAt;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public Long getFavorite() {
        return favorite;
    }

    public void setFavorite(Long favorite) {
        this.favorite = favorite;
    }

    public String getLogos() {
        return logos;
    }

    public void setLogos(String logos) {
        this.logos = logos;
    }

    public Integer getStateType() {
        return stateType;
    }

    public void setStateType(Integer stateType) {
        this.stateType = stateType;
    }

}
