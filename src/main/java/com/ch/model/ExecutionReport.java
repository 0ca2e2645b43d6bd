/*
 * Adds a name and status to the inherited executionId; ExecutionDao serializes all three
 * properties into one document.
 */
package com.ch.model;

public class ExecutionReport extends BaseEntity {

	private String name;
	private String status;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
