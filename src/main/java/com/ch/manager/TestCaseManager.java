/*
 * Loads a DAO by class name and saves entities through it. getTestReportManager reflects on a
 * public constructor taking ConfigProperties, creates the DAO from the settings and holds it.
 * createTestCase saves through saveEntity, which closes the DAO's client afterwards, so one
 * manager serves one save.
 */
package com.ch.manager;

import com.ch.config.ConfigProperties;
import com.ch.exception.DAOException;
import com.ch.model.BaseEntity;
import com.ch.mongo.TemplateDao;

import java.lang.reflect.Constructor;
import java.util.logging.Logger;

public class TestCaseManager {
	private static final Logger LOGGER = Logger.getLogger(TestCaseManager.class
			.getName());
	private TemplateDao<BaseEntity> testCaseDao;

	private TestCaseManager(TemplateDao<BaseEntity> testCaseDao) {
		this.testCaseDao = testCaseDao;
	}

	public static TestCaseManager getTestReportManager(String name,
			ConfigProperties config) throws ReflectiveOperationException {
		Constructor<?> cons = Class.forName(name).getConstructor(
				ConfigProperties.class);
		// Only the raw TemplateDao type is checked at run time; a class outside that hierarchy
		// throws ClassCastException here.
		TemplateDao<BaseEntity> dao = (TemplateDao<BaseEntity>) cons
				.newInstance(config);
		LOGGER.finest("TestCaseDao class loaded.");
		return new TestCaseManager(dao);
	}

	public void createTestCase(BaseEntity testCaseDetails) throws DAOException {
		testCaseDao.saveEntity(testCaseDetails);
		LOGGER.finest("Data saved successfully.");
	}

}
