/*
 * Writes test reports to MongoDB. Each report is serialized to JSON with Jackson, parsed into a
 * BSON Document, stamped with timestamps and inserted into the testreports collection. The
 * DISABLE_MIXIN property decides whether the TestReport and StepInfo mix-ins shape that JSON. The
 * list save repeats the single save per element, and update and delete always throw.
 */
package com.ch.dao;

import com.ch.config.ConfigProperties;
import com.ch.constants.Constant;
import com.ch.exception.DAOException;
import com.ch.model.StepInfo;
import com.ch.model.TestReport;
import com.ch.model.mixin.StepInfoMixIn;
import com.ch.model.mixin.TestReportMixIn;
import com.ch.mongo.TemplateDao;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.mongodb.client.MongoCollection;

import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bson.Document;

public class TestCaseDao extends TemplateDao<TestReport> {

	private static final Logger LOGGER = Logger
			.getLogger(TestCaseDao.class.getName());

	String collectionName = null;

	public TestCaseDao(ConfigProperties config) throws Exception {
		super(config);
		this.collectionName = Constant.TEST_REPORT_COLLECTION_NAME;
	}

	@Override
	public void save(TestReport t) throws DAOException {
		try {
			// A new mapper is configured on every call, so a change to DISABLE_MIXIN takes effect
			// on the next save.
			ObjectMapper mapper = new ObjectMapper();
			mapper.enable(SerializationFeature.INDENT_OUTPUT);
			// With this feature, Jackson drops properties backed by transient fields entirely, so
			// they never reach the stored document.
			mapper.enable(MapperFeature.PROPAGATE_TRANSIENT_MARKER);
			boolean disableMixin = false;
			try {
				String disableMixinFlagStr = configProperties
						.getProperty("DISABLE_MIXIN");
				// Only "true", in any case and with surrounding spaces, disables the mix-ins. A
				// missing value, any other text, or an exception while reading the property keeps
				// them on.
				if (disableMixinFlagStr != null
						&& disableMixinFlagStr.trim().equalsIgnoreCase(
								Boolean.TRUE.toString()))
					disableMixin = true;
			} catch (Exception e) {
				disableMixin = false;
			}
			if (!disableMixin) {
				mapper.addMixIn(TestReport.class, TestReportMixIn.class);
				mapper.addMixIn(StepInfo.class, StepInfoMixIn.class);
			}

			String testCaseJson = mapper.writeValueAsString(t);
			LOGGER.finest("Test report document to persist " + testCaseJson);
			// The stored document's field names and shape are exactly those of the JSON produced
			// above, so changing a mix-in changes what lands in MongoDB.
			Document doc = Document.parse(testCaseJson);
			doc.put("updatedAt", new Date());
			doc.put("createdAt", new Date());
			MongoCollection<Document> mongoCollection = mongoClient
					.getDatabase(databaseName).getCollection(collectionName);
			mongoCollection.insertOne(doc);
			LOGGER.finest("Test Report data saved successfully.");
		} catch (Exception ex) {
			LOGGER.log(Level.SEVERE, ex.getMessage(), ex);
			throw new DAOException("Exception while saving the TestReport into collection", ex);
		}
	}

	@Override
	public void update(TestReport t, String[] params) throws DAOException {
		throw new DAOException("Method not implemented");
	}

	@Override
	public void delete(TestReport t) throws DAOException {
		throw new DAOException("Method not implemented");
	}

	@Override
	public void save(List<TestReport> t) throws DAOException {
		// Saving stops at the first failing report, and the earlier reports stay inserted.
		for(TestReport report: t) {
			save(report);
		}
	}

}
