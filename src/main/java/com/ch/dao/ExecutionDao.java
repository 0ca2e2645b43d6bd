/*
 * Persists ExecutionReport objects. The constructor lets TemplateDao open the MongoDB client and
 * then fixes the target collection. The single save converts one report to a BSON Document, stamps
 * it and inserts it, and the list save repeats the single save per element. The list save calls
 * save directly, so unlike TemplateDao.saveEntity it leaves the client open for further calls.
 */
package com.ch.dao;

import com.ch.config.ConfigProperties;
import com.ch.constants.Constant;
import com.ch.exception.DAOException;
import com.ch.model.ExecutionReport;
import com.ch.mongo.TemplateDao;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.mongodb.client.MongoCollection;

import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bson.Document;

/**
 * Serializes each ExecutionReport to JSON with Jackson and inserts the parsed result into the
 * execution reports collection.
 */
public class ExecutionDao extends TemplateDao<ExecutionReport> {

	private static final Logger LOGGER = Logger
			.getLogger(ExecutionDao.class.getName());

	/**
	 * Set once by the constructor; save reads it to pick the collection inside the database named
	 * by MONGO_DBNAME.
	 */
	String collectionName = null;

	public ExecutionDao(ConfigProperties config) throws Exception {
		super(config);
		this.collectionName = Constant.EXECUTION_REPORT_COLLECTION_NAME;
	}

	@Override
	public void save(ExecutionReport t) throws DAOException {
		try {
			ObjectMapper mapper = new ObjectMapper();
			// With PROPAGATE_TRANSIENT_MARKER, a field marked transient drops its whole property,
			// getter included, from the JSON. No mix-ins are registered on this mapper, so null
			// fields are written as nulls.
			mapper.enable(MapperFeature.PROPAGATE_TRANSIENT_MARKER);
			// The JSON round trip turns the bean into a Document. For example, exec-1, nightly,
			// PASS become the keys executionId, name and status with those values.
			Document doc = Document.parse(mapper.writeValueAsString(t));
			// The stamps go in after parsing, so they replace any same-named keys from the report.
			// They come from two separate new Date() calls and are stored as BSON dates.
			doc.put("updatedAt", new Date());
			doc.put("createdAt", new Date());
			MongoCollection<Document> mongoCollection = mongoClient
					.getDatabase(databaseName).getCollection(collectionName);
			mongoCollection.insertOne(doc);
			LOGGER.finest("Execution Report data saved successfully.");
		} catch (Exception ex) {
			LOGGER.log(Level.SEVERE, ex.getMessage(), ex);
			throw new DAOException("Exception while saving the ExecutionReport into collection", ex);
		}
	}

	@Override
	public void update(ExecutionReport t, String[] params) throws DAOException {
		throw new DAOException("Method not implemented");
	}

	@Override
	public void delete(ExecutionReport t) throws DAOException {
		throw new DAOException("Method not implemented");
	}

	@Override
	public void save(List<ExecutionReport> t) throws DAOException {
		// Stops at the first failing element, with the earlier ones already inserted. A null list
		// throws NullPointerException here, outside the wrapping done in save.
		for(ExecutionReport report: t) {
			save(report);
		}
	}

}
