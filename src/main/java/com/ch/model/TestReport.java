/*
 * Adds a test name, a status and an ordered step list to executionId. The tests expect null status
 * fields, both here and in steps, to be left out of the stored document unless DISABLE_MIXIN is
 * set to true.
 */
package com.ch.model;

import java.util.List;

public class TestReport extends BaseEntity {

	private String testName;
	private String status;
	private List<StepInfo> steps;

	public String getTestName() {
		return testName;
	}

	public void setTestName(String testName) {
		this.testName = testName;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public List<StepInfo> getSteps() {
		return steps;
	}

	public void setSteps(List<StepInfo> steps) {
		this.steps = steps;
	}
}
