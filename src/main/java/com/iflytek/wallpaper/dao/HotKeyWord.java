/*
 * Plain holder for a hot keyword's id, name and a Boolean flag exposed as getRed/setRed; DaoMaster
 * does not register it, so it has no table.
 */
package com.iflytek.wallpaper.dao;

public class HotKeyWord {
	private String hotKeywordId;
	private String name;
	private Boolean isRed;

	public String getHotKeywordId() {
		return hotKeywordId;
	}

	public String getName() {
		return name;
	}

	public Boolean getRed() {
		return isRed;
	}

	public void setHotKeywordId(String hotKeywordId) {
		this.hotKeywordId = hotKeywordId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRed(Boolean isRed) {
		this.isRed = isRed;
	}
}
