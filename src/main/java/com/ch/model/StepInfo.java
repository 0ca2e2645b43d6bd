/*
 * One step's description and status, kept in TestReport's steps list; the tests expect the list
 * order to survive storage.
 */
package com.ch.model;

public class StepInfo {

	private String description;
	private String status;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
