/*
 * Domain model for one sorted group of wallpapers: tag id, name, display text, tag strings and
 * images. Every field starts non-null (empty string or empty list), so getters return non-null
 * values until a setter passes null. The list getters return the live list rather than a copy, and
 * the list setters replace the reference.
 */
package com.iflytek.wallpaper.domain;

import com.iflytek.wallpaper.dao.WallpaperInfo;

import java.util.ArrayList;

/**
 * 排序壁纸模型
 */
public class WallpaperSortedInfo extends BaseDomain {
	private String tagId = "";

	private String name = "";

	private String display = "";

	private ArrayList<String> tags = new ArrayList<String>();

	private ArrayList<WallpaperInfo> images = new ArrayList<WallpaperInfo>();

	public String getDisplay() {
		return display;
	}

	public ArrayList<WallpaperInfo> getImages() {
		return images;
	}

	public String getName() {
		return name;
	}

	public String getTagId() {
		return tagId;
	}

	public ArrayList<String> getTags() {
		return tags;
	}

	public void setDisplay(String display) {
		this.display = display;
	}

	public void setImages(ArrayList<WallpaperInfo> images) {
		this.images = images;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTagId(String tagId) {
		this.tagId = tagId;
	}

	public void setTags(ArrayList<String> tags) {
		this.tags = tags;
	}
}
