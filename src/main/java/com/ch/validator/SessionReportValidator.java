/*
 * Checks a SessionReport before export in a fixed order: report present, executionId not blank,
 * sessionInfo present, sessionId not blank. The first check that fails throws a
 * ValidationException naming it.
 */
package com.ch.validator;

import com.ch.exception.ValidationException;
import com.ch.model.SessionReport;

public class SessionReportValidator {

	public static void validate(SessionReport sessionReport)
			throws ValidationException {
		if (sessionReport == null)
			throw new ValidationException("Session report is null");
		if (isBlank(sessionReport.getExecutionId()))
			throw new ValidationException("executionId is blank");
		if (sessionReport.getSessionInfo() == null)
			throw new ValidationException("sessionInfo is null");
		if (isBlank(sessionReport.getSessionInfo().getSessionId()))
			throw new ValidationException("sessionId is blank");
	}

	/**
	 * Whitespace-only counts as blank, so " " fails just like null or "".
	 */
	private static boolean isBlank(String value) {
		return value == null || value.isBlank();
	}
}
