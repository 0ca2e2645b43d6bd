/*
 * Contract for the three exports, each receiving its entity and the settings on every call. The
 * example and the tests pick an implementation at run time from the class named by SERVICE_CLASS
 * and create it with its no-argument constructor.
 */
package com.ch.service;

import com.ch.config.ConfigProperties;
import com.ch.model.Report;
import com.ch.model.SessionReport;
import com.ch.model.TestReport;
import com.ch.service.exception.ServiceException;

public interface TestReportService {

	void exportTestReport(TestReport testReport,
			ConfigProperties configProperties) throws ServiceException;

	void exportReport(Report report, ConfigProperties configProperties)
			throws ServiceException;

	void exportSessionReport(SessionReport sessionReport,
			ConfigProperties configProperties) throws ServiceException;
}
