package com.iflytek.wallpaper.domain;

// feedback
public class AppConfigInfo$Feedback extends BaseDomain {
	// name
	public String name;

	// url
	public String url;
}
