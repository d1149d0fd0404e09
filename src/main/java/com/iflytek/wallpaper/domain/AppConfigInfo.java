package com.iflytek.wallpaper.domain;

/**
 * Top-level app configuration. Any of the three parts may be null, so callers check each one
 * before use.
 */
public class AppConfigInfo extends BaseDomain {

	/**
	 * current object
	 */
	private AppConfigInfo$Current current;
	/**
	 * app version object
	 */
	private AppConfigInfo$Version version;

	/**
	 * app config
	 */
	private AppConfigInfo$Config config;

	public AppConfigInfo$Current getCurrent() {
		return current;
	}

	public void setCurrent(AppConfigInfo$Current current) {
		this.current = current;
	}

	public AppConfigInfo$Version getVersion() {
		return version;
	}

	public void setVersion(AppConfigInfo$Version version) {
		this.version = version;
	}

	public AppConfigInfo$Config getConfig() {
		return config;
	}

	public void setConfig(AppConfigInfo$Config config) {
		this.config = config;
	}

}
