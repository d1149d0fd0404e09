package com.iflytek.wallpaper.domain;

// buttons
public class AppConfigInfo$Buttons extends BaseDomain {

	// icon
	public String icon;
	
	// name
	public String name;
	
	// url
	public String url;
	
}
