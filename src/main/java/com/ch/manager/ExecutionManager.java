/*
 * Loads a DAO by class name and saves entities through it. getExecutionManager looks up a public
 * constructor taking ConfigProperties, builds the DAO with the given settings and keeps it.
 * createExecution saves one entity through saveEntity, which closes the DAO's client afterwards,
 * so each manager is meant for a single save.
 */
package com.ch.manager;

import com.ch.config.ConfigProperties;
import com.ch.exception.DAOException;
import com.ch.model.BaseEntity;
import com.ch.mongo.TemplateDao;

import java.lang.reflect.Constructor;
import java.util.logging.Logger;

public class ExecutionManager {
	private static final Logger LOGGER = Logger.getLogger(ExecutionManager.class
			.getName());
	private TemplateDao<BaseEntity> executionDao;

	private ExecutionManager(TemplateDao<BaseEntity> executionDao) {
		this.executionDao = executionDao;
	}

	public static ExecutionManager getExecutionManager(String name,
			ConfigProperties config) throws ReflectiveOperationException {
		Constructor<?> cons = Class.forName(name).getConstructor(
				ConfigProperties.class);
		// The generic cast is unchecked; only the TemplateDao part is checked at run time, and a
		// class that is not a TemplateDao fails with ClassCastException.
		TemplateDao<BaseEntity> dao = (TemplateDao<BaseEntity>) cons
				.newInstance(config);
		LOGGER.finest("ExecutionDao class loaded.");
		return new ExecutionManager(dao);
	}

	public void createExecution(BaseEntity executionDetails) throws DAOException {
		executionDao.saveEntity(executionDetails);
		LOGGER.finest("Data saved successfully.");
	}

}
