/*
 * Base class holding the executionId that every shown report type inherits.
 */
package com.ch.model;

public class BaseEntity {

	private String executionId;

	public String getExecutionId() {
		return executionId;
	}

	public void setExecutionId(String executionId) {
		this.executionId = executionId;
	}
}
