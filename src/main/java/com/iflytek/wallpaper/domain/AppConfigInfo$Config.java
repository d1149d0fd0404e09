package com.iflytek.wallpaper.domain;

import java.util.ArrayList;

// app config
public class AppConfigInfo$Config extends BaseDomain {

	// button array
	public ArrayList<AppConfigInfo$Buttons> buttons = new ArrayList<AppConfigInfo$Buttons>();
	
	// about
	public AppConfigInfo$About about;

	/**
	 * May be null. MyFragment shows the feedback entry only when this is set.
	 */
	public AppConfigInfo$Feedback feedback;
	
}
