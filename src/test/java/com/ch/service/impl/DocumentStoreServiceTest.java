/*
 * Exercises DocumentStoreService and the three DAOs against an in-memory MongoDB server and reads
 * the stored documents back with a separate client. Each test builds fixtures with the static
 * helpers, exports through the service or calls a DAO directly, and then checks the collections
 * named by the Constant entries. The checks cover field values, step order, createdAt and
 * updatedAt stamps, null fields under DISABLE_MIXIN, refusal of invalid session reports, and
 * loading the service from the example settings.
 */
package com.ch.service.impl;

import static org.junit.Assert.*;

import com.ch.config.ConfigProperties;
import com.ch.constants.Constant;
import com.ch.dao.ExecutionDao;
import com.ch.dao.SessionDao;
import com.ch.dao.TestCaseDao;
import com.ch.exception.DAOException;
import com.ch.exception.ValidationException;
import com.ch.model.*;
import com.ch.mongo.TemplateDao;
import com.ch.service.TestReportService;
import com.ch.service.exception.ServiceException;
import com.mongodb.client.MongoClient;
import com.mongodb.client.MongoClients;
import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.bson.Document;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DocumentStoreServiceTest {

	/**
	 * JUnit 4 creates a new instance for each test method, so these initializers give every test
	 * its own empty server. bind() starts it listening, and the port is read back from it.
	 */
	private MongoServer server = new MongoServer(new MemoryBackend());
	private int port = server.bind().getPort();
	/**
	 * Separate reading client; the DAOs open their own clients through the URI set in setUp.
	 */
	private MongoClient client = MongoClients.create("mongodb://127.0.0.1:" + port);
	private ConfigProperties config = new ConfigProperties();
	private DocumentStoreService service = new DocumentStoreService();

	@Before
	public void setUp() {
		// Setting MONGO_DB_URI sends TemplateDao down its URI branch, so no host, port or
		// credentials are needed. The database name must match the one that stored reads.
		config.setProperty(Constant.MONGO_DB_URI, "mongodb://127.0.0.1:" + port);
		config.setProperty(Constant.MONGO_DBNAME, "reports");
	}

	@After
	public void tearDown() {
		client.close();
		server.shutdown();
	}

	/**
	 * Returns every document of one collection in the reports database. The tests index into the
	 * result, relying on the in-memory backend returning documents in insertion order.
	 */
	private List<Document> stored(String collection) {
		return client.getDatabase("reports").getCollection(collection).find().into(new ArrayList<>());
	}

	/**
	 * Generic over TestReport subtypes, so the same fill serves TestReport and Report and returns
	 * the caller's type, keeping setExecutionReport reachable. The result has executionId exec-1,
	 * testName login, status PASS and two PASS steps, open then sign in.
	 */
	private static <T extends TestReport> T testReport(T report) {
		report.setExecutionId("exec-1");
		report.setTestName("login");
		report.setStatus("PASS");
		List<StepInfo> steps = new ArrayList<>();
		for (String description : new String[] { "open", "sign in" }) {
			StepInfo step = new StepInfo();
			step.setDescription(description);
			step.setStatus("PASS");
			steps.add(step);
		}
		report.setSteps(steps);
		return report;
	}

	private static ExecutionReport executionReport() {
		ExecutionReport report = new ExecutionReport();
		report.setExecutionId("exec-1");
		report.setName("nightly");
		report.setStatus("PASS");
		return report;
	}

	/**
	 * Fills every SessionReport and SessionInfo field with a distinct value, so the stored
	 * document shows where each one went. executionId and sessionId vary so the validator cases
	 * can be hit.
	 */
	private static SessionReport sessionReport(String executionId, String sessionId) {
		SessionReport report = new SessionReport();
		report.setExecutionId(executionId);
		report.setSite("shop");
		report.setSubscriptionKey("key-1");
		report.setSessionInfo(new SessionInfo());
		report.getSessionInfo().setSessionId(sessionId);
		report.getSessionInfo().setVideoUrl("video");
		report.getSessionInfo().setHarLogsUrl("har");
		report.getSessionInfo().setSeleniumLogsUrl("selenium");
		return report;
	}

	/**
	 * Checks the type only, since the stamps hold the save time and differ on every run.
	 */
	private static void assertStamped(Document doc) {
		assertTrue(doc.get("createdAt") instanceof Date);
		assertTrue(doc.get("updatedAt") instanceof Date);
	}

	/**
	 * Checks the second step by index, which also proves step order survives storage: index 1 must
	 * be sign in.
	 */
	private static void assertTestReport(Document doc) {
		assertEquals("exec-1", doc.get("executionId"));
		assertEquals("login", doc.get("testName"));
		assertEquals("PASS", doc.get("status"));
		List<Document> steps = doc.getList("steps", Document.class);
		assertEquals(2, steps.size());
		assertEquals("sign in", steps.get(1).get("description"));
		assertEquals("PASS", steps.get(1).get("status"));
		assertStamped(doc);
	}

	@Test
	public void exportTestReportStoresReportWithSteps() throws Exception {
		service.exportTestReport(testReport(new TestReport()), config);
		List<Document> docs = stored(Constant.TEST_REPORT_COLLECTION_NAME);
		assertEquals(1, docs.size());
		assertTestReport(docs.get(0));
	}

	/**
	 * Exports the same report twice. With default settings, the null status fields, top-level and
	 * in the first step, are expected to be absent. DISABLE_MIXIN is then set to a value padded
	 * with spaces and capitalized, and the test still expects it read as true, so the second
	 * document keeps both keys.
	 */
	@Test
	public void nullFieldIsStoredOnlyWithMixinsDisabled() throws Exception {
		TestReport report = testReport(new TestReport());
		report.setStatus(null);
		report.getSteps().get(0).setStatus(null);
		service.exportTestReport(report, config);
		config.setProperty("DISABLE_MIXIN", " True ");
		service.exportTestReport(report, config);
		List<Document> docs = stored(Constant.TEST_REPORT_COLLECTION_NAME);
		assertFalse(docs.get(0).containsKey("status"));
		assertFalse(docs.get(0).getList("steps", Document.class).get(0).containsKey("status"));
		assertTrue(docs.get(1).containsKey("status"));
		assertTrue(docs.get(1).getList("steps", Document.class).get(0).containsKey("status"));
	}

	@Test
	public void exportExecutionReportStoresReport() throws Exception {
		service.exportExecutionReport(executionReport(), config);
		List<Document> docs = stored(Constant.EXECUTION_REPORT_COLLECTION_NAME);
		assertEquals(1, docs.size());
		assertEquals("exec-1", docs.get(0).get("executionId"));
		assertEquals("nightly", docs.get(0).get("name"));
		assertEquals("PASS", docs.get(0).get("status"));
		assertStamped(docs.get(0));
	}

	/**
	 * The Report carries a nested ExecutionReport. One exportReport call is expected to put
	 * nightly in the execution collection and exactly one full test report document in the test
	 * report collection.
	 */
	@Test
	public void exportReportStoresExecutionThenTestReport() throws Exception {
		Report report = testReport(new Report());
		report.setExecutionReport(executionReport());
		service.exportReport(report, config);
		assertEquals("nightly", stored(Constant.EXECUTION_REPORT_COLLECTION_NAME).get(0).get("name"));
		List<Document> docs = stored(Constant.TEST_REPORT_COLLECTION_NAME);
		assertEquals(1, docs.size());
		assertTestReport(docs.get(0));
	}

	@Test
	public void exportSessionReportStoresSessionFields() throws Exception {
		service.exportSessionReport(sessionReport("exec-1", "session-1"), config);
		List<Document> docs = stored(Constant.SESSION_REPORT_COLLECTION_NAME);
		assertEquals(1, docs.size());
		Document doc = docs.get(0);
		assertEquals(List.of("exec-1", "shop", "key-1", "session-1", "video", "har", "selenium"),
				List.of(doc.get("executionId"), doc.get("site"), doc.get("subscriptionKey"),
						doc.get("sessionId"), doc.get("videoUrl"), doc.get("harLogsUrl"),
						doc.get("seleniumLogsUrl")));
		assertStamped(doc);
	}

	@Test
	public void invalidSessionReportIsRefusedAndNotStored() {
		SessionReport noSessionInfo = sessionReport("exec-1", "session-1");
		noSessionInfo.setSessionInfo(null);
		for (SessionReport report : new SessionReport[] { null, sessionReport(" ", "session-1"),
				noSessionInfo, sessionReport("exec-1", "") })
			assertTrue(assertThrows(ServiceException.class,
					() -> service.exportSessionReport(report, config)).getCause() instanceof ValidationException);
		assertTrue(stored(Constant.SESSION_REPORT_COLLECTION_NAME).isEmpty());
	}

	/**
	 * Saves through the list overload, which leaves the client open, then expects update and
	 * delete to be refused with a DAOException carrying the shown message.
	 */
	private static <T> void assertSavesEach(TemplateDao<T> dao, T first, T second) throws Exception {
		dao.save(List.of(first, second));
		assertEquals("Method not implemented",
				assertThrows(DAOException.class, () -> dao.update(first, null)).getMessage());
		assertEquals("Method not implemented",
				assertThrows(DAOException.class, () -> dao.delete(first)).getMessage());
	}

	@Test
	public void daoSavesEachReportOfList() throws Exception {
		assertSavesEach(new TestCaseDao(config), testReport(new TestReport()), testReport(new TestReport()));
		assertSavesEach(new SessionDao(config), sessionReport("exec-1", "a"), sessionReport("exec-1", "b"));
		assertSavesEach(new ExecutionDao(config), executionReport(), executionReport());
		assertEquals(2, stored(Constant.TEST_REPORT_COLLECTION_NAME).size());
		assertEquals(2, stored(Constant.SESSION_REPORT_COLLECTION_NAME).size());
		assertEquals(2, stored(Constant.EXECUTION_REPORT_COLLECTION_NAME).size());
	}

	@Test
	public void exampleSettingsLoadServiceAndConnectByHostAndPort() throws Exception {
		ConfigProperties settings = new ConfigProperties();
		try (FileReader reader = new FileReader("example/example.properties")) {
			settings.load(reader);
		}
		settings.setProperty(Constant.MONGO_DB_PORT, String.valueOf(port));
		TestReportService loaded = (TestReportService) Class
				.forName(settings.getProperty(Constant.SERVICE_CLASS))
				.getDeclaredConstructor().newInstance();
		loaded.exportSessionReport(sessionReport("exec-1", "session-1"), settings);
		assertEquals(1, stored(Constant.SESSION_REPORT_COLLECTION_NAME).size());
	}
}
