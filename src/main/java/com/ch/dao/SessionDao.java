/*
 * Writes session reports to MongoDB. The single-report save copies a fixed set of report and
 * session-info fields into a BSON document and stamps it with timestamps. It then inserts the
 * document into the sessionreports collection, using the mongoClient and databaseName inherited
 * from TemplateDao. The list save calls it once per element, and update and delete always throw.
 */
package com.ch.dao;

import com.ch.config.ConfigProperties;
import com.ch.constants.Constant;
import com.ch.exception.DAOException;
import com.ch.model.SessionReport;
import com.ch.mongo.TemplateDao;
import com.mongodb.client.MongoCollection;

import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bson.Document;

public class SessionDao extends TemplateDao<SessionReport> {

	private static final Logger LOGGER =
			Logger.getLogger(SessionDao.class.getName());
	
	String collectionName = null;

	public SessionDao(ConfigProperties config) throws Exception {
		super(config);
		// This fixed name is what save later passes to getCollection, so it must be set before any
		// save call.
		this.collectionName = Constant.SESSION_REPORT_COLLECTION_NAME;
	}

	@Override
	public void save(SessionReport t) throws DAOException {
		try {
			Document doc = new Document();
			doc.put("executionId", t.getExecutionId());
			doc.put("site", t.getSite());
			doc.put("subscriptionKey", t.getSubscriptionKey());
			// A report with null session info throws here, inside the try, so the caller sees it
			// as the DAOException below.
			doc.put("sessionId", t.getSessionInfo().getSessionId());
			doc.put("videoUrl", t.getSessionInfo().getVideoUrl());
			doc.put("harLogsUrl", t.getSessionInfo().getHarLogsUrl());
			doc.put("seleniumLogsUrl", t.getSessionInfo().getSeleniumLogsUrl());
			// Both timestamps come from separate new Date() calls at insert time, since this DAO
			// only ever inserts new documents.
			doc.put("updatedAt", new Date());
			doc.put("createdAt", new Date());
			MongoCollection<Document> mongoCollection = mongoClient
					.getDatabase(databaseName).getCollection(collectionName);
			mongoCollection.insertOne(doc);
			LOGGER.finest("Session Report data saved successfully.");
		} catch (Exception ex) {
			LOGGER.log(Level.SEVERE, ex.getMessage(), ex);
			throw new DAOException("Exception while saving the Session into collection", ex);
		}
	}

	@Override
	public void update(SessionReport sessionReport, String[] params) throws DAOException {
		throw new DAOException("Method not implemented");
	}

	@Override
	public void delete(SessionReport sessionReport) throws DAOException {
		throw new DAOException("Method not implemented");
	}

	@Override
	public void save(List<SessionReport> t) throws DAOException {
		// Each element is saved in its own insert. A failure stops the loop and propagates, and
		// the reports already saved stay in the collection. An empty list writes nothing.
		for(SessionReport report: t) {
			save(report);
		}
	}

}
