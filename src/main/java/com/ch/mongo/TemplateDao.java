/*
 * Base of the DAOs. Each instance owns one MongoClient, opened in the constructor, plus the
 * settings and database name that subclasses read in their save methods. Subclasses supply the
 * four storage operations. saveEntity wraps the single save and closes the client whatever the
 * outcome, so an instance is spent after one saveEntity call, while direct save calls keep it
 * open.
 */
package com.ch.mongo;

import com.ch.config.ConfigProperties;
import com.ch.constants.Constant;
import com.ch.exception.DAOException;
import com.mongodb.MongoClientSettings;
import com.mongodb.MongoCredential;
import com.mongodb.ServerAddress;
import com.mongodb.client.MongoClient;
import com.mongodb.client.MongoClients;

import java.util.List;

/**
 * Base of the DAOs: connects from the settings, MONGO_DB_URI when set, else MONGO_DB_HOST and
 * MONGO_DB_PORT with a credential when MONGO_DB_USERNAME is set. Each DAO serves one export.
 */
public abstract class TemplateDao<T> {

	protected ConfigProperties configProperties;
	protected MongoClient mongoClient;
	protected String databaseName;

	public TemplateDao(ConfigProperties config) throws Exception {
		this.configProperties = config;
		// Read before the branch so that both connection paths set the database name.
		this.databaseName = config.getProperty(Constant.MONGO_DBNAME);
		String uri = config.getProperty(Constant.MONGO_DB_URI);
		// Any non-null URI takes this path: host, port and credentials are then ignored, and only
		// MONGO_DBNAME still applies.
		if (uri != null) {
			mongoClient = MongoClients.create(uri);
			return;
		}
		// A missing or non-numeric MONGO_DB_PORT makes parseInt throw NumberFormatException, which
		// the constructor passes on.
		ServerAddress address = new ServerAddress(config.getProperty(Constant.MONGO_DB_HOST),
				Integer.parseInt(config.getProperty(Constant.MONGO_DB_PORT)));
		MongoClientSettings.Builder settings = MongoClientSettings.builder()
				.applyToClusterSettings(cluster -> cluster.hosts(List.of(address)));
		String userName = config.getProperty(Constant.MONGO_DB_USERNAME);
		// The credential authenticates against databaseName. If a username is set but
		// MONGO_DB_PASSWORD is absent, toCharArray throws NullPointerException.
		if (userName != null)
			settings.credential(MongoCredential.createCredential(userName, databaseName,
					config.getProperty(Constant.MONGO_DB_PASSWORD).toCharArray()));
		mongoClient = MongoClients.create(settings.build());
	}

	public abstract void save(T t) throws DAOException;

	public abstract void save(List<T> t) throws DAOException;

	public abstract void update(T t, String[] params) throws DAOException;

	public abstract void delete(T t) throws DAOException;

	/**
	 * The finally block closes the client even when save throws, so the DAOException still reaches
	 * the caller with the client already shut.
	 */
	public void saveEntity(T t) throws DAOException {
		try {
			save(t);
		} finally {
			mongoClient.close();
		}
	}
}
