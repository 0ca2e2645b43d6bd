// Does a caller's part: loads the properties file given as the first argument, creates the
// TestReportService that SERVICE_CLASS names and exports a whole report and a session report.
import com.ch.config.ConfigProperties;
import com.ch.constants.Constant;
import com.ch.model.*;
import com.ch.service.TestReportService;
import java.io.FileReader;
import java.util.List;

public class Example {

	public static void main(String[] args) throws Exception {
		ConfigProperties config = new ConfigProperties();
		// args[0] is the path of the settings file, so running with no argument throws
		// ArrayIndexOutOfBoundsException. Try-with-resources closes the reader once the file is
		// loaded.
		try (FileReader reader = new FileReader(args[0])) {
			config.load(reader);
		}
		// SERVICE_CLASS must name a class that has a no-argument constructor and implements
		// TestReportService. Otherwise reflection or the cast fails before anything is exported.
		TestReportService service = (TestReportService) Class
				.forName(config.getProperty(Constant.SERVICE_CLASS))
				.getDeclaredConstructor().newInstance();

		ExecutionReport execution = new ExecutionReport();
		execution.setExecutionId("exec-1");
		execution.setName("nightly");
		execution.setStatus("PASS");
		StepInfo open = new StepInfo();
		open.setDescription("open the login page");
		open.setStatus("PASS");
		StepInfo signIn = new StepInfo();
		signIn.setDescription("sign in");
		signIn.setStatus("PASS");
		// The report and its execution share executionId exec-1. The same config object goes with
		// each export, so the service takes its database settings from it on every call.
		Report report = new Report();
		report.setExecutionId("exec-1");
		report.setTestName("login");
		report.setStatus("PASS");
		report.setSteps(List.of(open, signIn));
		report.setExecutionReport(execution);
		service.exportReport(report, config);
		System.out.println("Exported report of test 'login' with execution 'nightly'");

		// A session export needs a SessionInfo plus a non-blank executionId and sessionId, which
		// SessionReportValidator checks. The site and video link are extra fields.
		SessionInfo info = new SessionInfo();
		info.setSessionId("session-1");
		info.setVideoUrl("http://localhost/video/session-1");
		SessionReport session = new SessionReport();
		session.setExecutionId("exec-1");
		session.setSite("shop");
		session.setSessionInfo(info);
		service.exportSessionReport(session, config);
		System.out.println("Exported session report of session 'session-1'");
	}
}
