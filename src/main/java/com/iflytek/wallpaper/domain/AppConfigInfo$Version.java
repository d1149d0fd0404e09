package com.iflytek.wallpaper.domain;

// version
public class AppConfigInfo$Version extends BaseDomain {
	
	// update type
	public String updateType;
	// title
	public String title;
	
	// desc
	public String desc;
	
	// url
	public String url;
	
	// current
	public String current;
	
	// min support
	public String minSupport;
	
}
