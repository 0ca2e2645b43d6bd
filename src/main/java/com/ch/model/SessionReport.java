/*
 * Adds a site, a subscription key and a nested SessionInfo to executionId. SessionReportValidator
 * requires a non-blank executionId and a SessionInfo with a non-blank sessionId before export.
 */
package com.ch.model;

public class SessionReport extends BaseEntity {

	private String site;
	private String subscriptionKey;
	private SessionInfo sessionInfo;

	public String getSite() {
		return site;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public String getSubscriptionKey() {
		return subscriptionKey;
	}

	public void setSubscriptionKey(String subscriptionKey) {
		this.subscriptionKey = subscriptionKey;
	}

	public SessionInfo getSessionInfo() {
		return sessionInfo;
	}

	public void setSessionInfo(SessionInfo sessionInfo) {
		this.sessionInfo = sessionInfo;
	}
}
