/*
 * Holds a session id and three link strings. The service test expects these four fields stored at
 * the top level of the session document, beside the SessionReport fields, rather than nested.
 */
package com.ch.model;

public class SessionInfo {

	private String sessionId;
	private String videoUrl;
	private String harLogsUrl;
	private String seleniumLogsUrl;

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public String getHarLogsUrl() {
		return harLogsUrl;
	}

	public void setHarLogsUrl(String harLogsUrl) {
		this.harLogsUrl = harLogsUrl;
	}

	public String getSeleniumLogsUrl() {
		return seleniumLogsUrl;
	}

	public void setSeleniumLogsUrl(String seleniumLogsUrl) {
		this.seleniumLogsUrl = seleniumLogsUrl;
	}
}
