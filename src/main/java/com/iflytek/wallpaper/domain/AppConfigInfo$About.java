package com.iflytek.wallpaper.domain;

// about
public class AppConfigInfo$About extends BaseDomain {
	// name
	public String name;
	
	// url
	public String url;
}
