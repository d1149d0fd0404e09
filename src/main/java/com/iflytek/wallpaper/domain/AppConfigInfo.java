package com.iflytek.wallpaper.domain;

import java.util.ArrayList;

/**
 * Top-level app configuration. Any of the three parts may be null, so callers check each one
 * before use.
 */
public class AppConfigInfo extends BaseDomain {

	/**
	 * current object
	 */
	private Current current;
	/**
	 * app version object
	 */
	private Version version;

	/**
	 * app config
	 */
	private Config config;

	public Current getCurrent() {
		return current;
	}

	public void setCurrent(Current current) {
		this.current = current;
	}

	public Version getVersion() {
		return version;
	}

	public void setVersion(Version version) {
		this.version = version;
	}

	public Config getConfig() {
		return config;
	}

	public void setConfig(Config config) {
		this.config = config;
	}

	// current
	public static class Current extends BaseDomain {

		// client
		public String client;

		// channel
		public String channel;

		// verify
		public String verify;

		// current
		public String current;
	}

	// version
	public static class Version extends BaseDomain {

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

	// app config
	public static class Config extends BaseDomain {

		// button array
		public ArrayList<Buttons> buttons = new ArrayList<Buttons>();

		// about
		public About about;

		/**
		 * May be null. MyFragment shows the feedback entry only when this is set.
		 */
		public Feedback feedback;

	}

	// buttons
	public static class Buttons extends BaseDomain {

		// icon
		public String icon;

		// name
		public String name;

		// url
		public String url;

	}

	// about
	public static class About extends BaseDomain {
		// name
		public String name;

		// url
		public String url;
	}

	// feedback
	public static class Feedback extends BaseDomain {
		// name
		public String name;

		// url
		public String url;
	}
}
