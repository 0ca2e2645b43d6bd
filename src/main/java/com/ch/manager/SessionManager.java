/*
 * Validates session reports and hands them to a DAO chosen by class name. The factory loads the
 * named class reflectively and builds it with a ConfigProperties. createSessionReport casts the
 * entity, validates it and then calls the DAO's saveEntity.
 */
package com.ch.manager;

import com.ch.config.ConfigProperties;
import com.ch.exception.DAOException;
import com.ch.exception.ValidationException;
import com.ch.model.BaseEntity;
import com.ch.model.SessionReport;
import com.ch.mongo.TemplateDao;
import com.ch.validator.SessionReportValidator;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.logging.Logger;

public class SessionManager {
	private static final Logger LOGGER = Logger.getLogger(SessionManager.class
			.getName());
	private TemplateDao<BaseEntity> sessionDao;

	private SessionManager(TemplateDao<BaseEntity> sessionDao) {
		this.sessionDao = sessionDao;
	}

	public static SessionManager getSessionManager(String name,
			ConfigProperties config) throws NoSuchMethodException,
			SecurityException, ClassNotFoundException, InstantiationException,
			IllegalAccessException, IllegalArgumentException,
			InvocationTargetException {
		// The named class needs a public constructor taking exactly ConfigProperties. The cast
		// below checks only the raw TemplateDao type, not its type argument.
		Constructor<?> cons = Class.forName(name).getConstructor(
				ConfigProperties.class);
		TemplateDao<BaseEntity> dao = (TemplateDao<BaseEntity>) cons
				.newInstance(config);
		LOGGER.finest("SessionDao class loaded.");
		return new SessionManager(dao);
	}

	public void createSessionReport(BaseEntity sessionReportDetails)
			throws DAOException, ValidationException {
		// Passing any BaseEntity other than a SessionReport fails here with ClassCastException,
		// before validation or any write.
		SessionReport sessionReport = (SessionReport) sessionReportDetails;
		SessionReportValidator.validate(sessionReport);
		// Validation runs first, so the DAO is not called when validate throws.
		sessionDao.saveEntity(sessionReport);
		LOGGER.finest("Data saved successfully.");
	}

}
