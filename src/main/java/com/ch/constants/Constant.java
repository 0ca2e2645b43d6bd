/*
 * String constants shared by the DAOs. The six MONGO_DB_* values and SERVICE_CLASS each equal
 * their own name. The three *_COLLECTION_NAME values are MongoDB collection names: SessionDao
 * writes to sessionreports and TestCaseDao to testreports.
 */
package com.ch.constants;

public class Constant {
	public static final String MONGO_DB_HOST = "MONGO_DB_HOST";
	public static final String MONGO_DB_PORT = "MONGO_DB_PORT";
	public static final String MONGO_DBNAME = "MONGO_DBNAME";
	public static final String MONGO_DB_PASSWORD = "MONGO_DB_PASSWORD";
	public static final String MONGO_DB_USERNAME = "MONGO_DB_USERNAME";
	public static final String MONGO_DB_URI = "MONGO_DB_URI";
	public static final String TEST_REPORT_COLLECTION_NAME = "testreports";
	public static final String EXECUTION_REPORT_COLLECTION_NAME = "executionreports";
	public static final String SESSION_REPORT_COLLECTION_NAME= "sessionreports";
	public static final String SERVICE_CLASS = "SERVICE_CLASS";

}
