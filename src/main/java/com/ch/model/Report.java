/*
 * A TestReport with a nested ExecutionReport, so one exportReport call receives both.
 */
package com.ch.model;

public class Report extends TestReport {

	private ExecutionReport executionReport;

	public ExecutionReport getExecutionReport() {
		return executionReport;
	}

	public void setExecutionReport(ExecutionReport executionReport) {
		this.executionReport = executionReport;
	}
}
