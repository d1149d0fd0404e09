package com.iflytek.wallpaper.domain;

// current
public class AppConfigInfo$Current extends BaseDomain {

	// client
	public String client;
	
	// channel
	public String channel;
	
	// verify
	public String verify;
	
	// current
	public String current;
}
