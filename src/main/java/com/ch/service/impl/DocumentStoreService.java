/*
 * Implements TestReportService by storing reports in the document store through managers. Each
 * export method builds a fresh manager and DAO from a hard-coded DAO class name and the given
 * configuration, then delegates one create call. Every exception, including reflection and loading
 * failures, is logged and rethrown as a ServiceException. exportReport chains the execution export
 * and the test-case export.
 */
package com.ch.service.impl;

import com.ch.config.ConfigProperties;
import com.ch.manager.ExecutionManager;
import com.ch.manager.SessionManager;
import com.ch.manager.TestCaseManager;
import com.ch.model.ExecutionReport;
import com.ch.model.Report;
import com.ch.model.SessionReport;
import com.ch.model.TestReport;
import com.ch.service.TestReportService;
import com.ch.service.exception.ServiceException;

import java.util.logging.Level;
import java.util.logging.Logger;

public class DocumentStoreService implements TestReportService {

	private static final Logger LOGGER = Logger
			.getLogger(DocumentStoreService.class.getName());

	/**
	 * These fully qualified names are loaded reflectively, so renaming or moving a DAO class means
	 * updating the matching string.
	 */
	protected final String testCaseDAO = "com.ch.dao.TestCaseDao";
	protected final String executionDAO = "com.ch.dao.ExecutionDao";
	protected final String sessionDAO = "com.ch.dao.SessionDao";

	public void exportExecutionReport(ExecutionReport executionReport,
			ConfigProperties configProperties) throws ServiceException {
		try {
			// Nothing is cached: each export loads the DAO class and builds a new DAO with the
			// passed properties.
			ExecutionManager executionManager = ExecutionManager
					.getExecutionManager(executionDAO, configProperties);
			executionManager.createExecution(executionReport);
			LOGGER.finest("Execution Manager created successfully.");
		} catch (Exception e) {
			LOGGER.log(Level.SEVERE, "Error in DocumentStoreService.exportExecutionInfo",
					e);
			throw new ServiceException("Unable to persist execution report in document store", e);
		}
	}

	@Override
	public void exportTestReport(TestReport testReport,
			ConfigProperties configProperties) throws ServiceException {
		try {
			TestCaseManager testCaseManager = TestCaseManager
					.getTestReportManager(testCaseDAO, configProperties);
			testCaseManager.createTestCase(testReport);
			LOGGER.finest("TestCase Manager created successfully.");
		} catch (Exception e) {
			LOGGER.log(Level.SEVERE, "Error in DocumentStoreService.exportTestCaseInfo",
					e);
			throw new ServiceException("Unable to persist test report in document store", e);
		}
		
	}

	@Override
	public void exportReport(Report report, ConfigProperties configProperties)
			throws ServiceException {
		try {
			// The execution report is written first. If it fails, no test case is written. If the
			// test-case write fails after that, the execution document is already stored. A
			// failure here arrives wrapped twice, with this method's message on the outer
			// ServiceException.
			exportExecutionReport(report.getExecutionReport(), configProperties);
			TestCaseManager testCaseManager = TestCaseManager
					.getTestReportManager(testCaseDAO, configProperties);
			// The whole Report, not just a part of it, is passed to createTestCase.
			testCaseManager.createTestCase(report);
			LOGGER.finest("TestCase Manager created successfully.");
		} catch (Exception e) {
			LOGGER.log(Level.SEVERE, "Error in DocumentStoreService.exportTestCaseInfo",
					e);
			throw new ServiceException("Unable to persist report in document store", e);
		}
		
	}

    @Override
    public void exportSessionReport(SessionReport sessionReport, ConfigProperties configProperties) throws ServiceException {
        try {
			// Session reports follow the same path through SessionManager, which also validates
			// the report before the DAO inserts it.
			SessionManager manager = SessionManager
					.getSessionManager(sessionDAO, configProperties);
			manager.createSessionReport(sessionReport);
			LOGGER.finest("SessionReport Manager created successfully.");
		} catch (Exception e) {
			LOGGER.log(Level.SEVERE, "Error in DocumentStoreService.exportSessionReport",
					e);
			throw new ServiceException("Unable to persist session report in document store", e);
		}
    }

	
}
