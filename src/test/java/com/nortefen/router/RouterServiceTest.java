/*
 * Runs RouterService.main on a daemon thread against saved settings and a FakeRouter, then waits
 * on the log files it writes. The tests cover a post that succeeds, an interval of zero, a failed
 * post, a missing interval, the lock-file check before starting the service, and uninstalling.
 * Each test starts from a cleared working directory and stops its router afterwards.
 */
package com.nortefen.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class RouterServiceTest {

	TestSupport.FakeRouter router;

	@Before
	public void setUp() {
		TestSupport.cleanWorkingDirectory();
	}

	@After
	public void tearDown() {
		if (router != null) {
			router.stop();
		}
	}

	/** Settings for a new router on 127.0.0.1 that answers an authorized post with the status. */
	RouterSettings settingsForRouter(int status, String interval) throws Exception {
		// Login "" and password "admin" match what settingsFor is given on the next line, so every
		// post is authorized.
		router = new TestSupport.FakeRouter(0, "", "admin", status);
		return TestSupport.settingsFor("1:" + router.port(), "", "admin", interval);
	}

	/** Saves the settings and starts the service as the wrapper would; it runs on, asleep, in a daemon thread. */
	void startService(RouterSettings rs) throws Exception {
		TestSupport.writeSettings(rs);
		// The service keeps looping after its first round, so a daemon thread is used to keep it
		// from holding the JVM open when the tests end.
		Thread service = new Thread() {
			public void run() {
				RouterService.main(new String[0]);
			}
		};
		service.setDaemon(true);
		service.start();
	}

	@Test
	public void postsTheSavedSettingsAndLogsOnTop() throws Exception {
		RouterSettings rs = settingsForRouter(200, "5");
		rs.getPortSettings().getAppSetting0().setName("mail");
		List<String> older = new ArrayList<String>();
		// 150 old lines are written first to check that the log is trimmed.
		for (int i = 0; i < 150; i++) {
			older.add("older line " + i);
		}
		Files.write(new File("serviceconfirmation.log").toPath(), older);
		startService(rs);

		List<String> log = TestSupport.waitForLines("serviceconfirmation.log", "Changes");
		assertTrue(log.get(0), log.get(0).startsWith("Changes Posted to Router at: "));
		assertEquals("older line 0", log.get(1));
		// The new line goes on top, and the older lines are kept from the start of the file and
		// cut short, leaving roughly a hundred lines in total.
		assertTrue(log.size() > 100 && log.size() < 110);
		assertEquals(1, router.posts.size());
		assertEquals("mail", router.posts.get(0).get("name0"));
		// Running the service leaves service.lock behind.
		assertTrue(new File("service.lock").exists());
	}

	@Test
	public void neverPostsNothing() throws Exception {
		// An interval of "0" means never: the service logs a "No Changed Posted" line and posts
		// nothing.
		startService(settingsForRouter(200, "0"));
		String first = TestSupport.waitForLines("serviceconfirmation.log", "No").get(0);
		assertTrue(first, first.startsWith("No Changed Posted to Router at: "));
		assertEquals(0, router.posts.size());
	}

	@Test
	public void aFailedPostIsLoggedAndWaitsItsInterval() throws Exception {
		startService(settingsForRouter(500, "5"));
		// A 500 answer is logged to Errors.log as an IOException carrying the status.
		String error = TestSupport.waitForLines("Errors.log", "java.io.IOException").get(0);
		assertTrue(error, error.contains("500"));
		Thread.sleep(2000);
		// Two seconds later there is still only one post, so there is no early retry, and no
		// confirmation line is written.
		assertEquals(1, router.posts.size());
		assertFalse(new File("serviceconfirmation.log").exists());
	}

	@Test
	public void aMissingIntervalIsLoggedAndTheServiceGoesOn() throws Exception {
		// A null interval fails to parse; the error is logged and the service goes on as if
		// nothing was due.
		startService(TestSupport.settingsFor("1", "", "admin", null));
		String error = TestSupport.waitForLines("Errors.log", "java.lang.NumberFormatException").get(0);
		assertTrue(error, error.startsWith("java.lang.NumberFormatException"));
		String next = TestSupport.waitForLines("serviceconfirmation.log", "No").get(0);
		assertTrue(next, next.startsWith("No Changed Posted to Router at: "));
	}

	@Test
	public void theServiceIsStartedOnlyWithoutTheLockFile() throws Exception {
		new File("service.lock").createNewFile();
		// With service.lock present, nothing is launched, so commands.log never appears.
		RouterService.startNTServiceForFirstTime();
		Thread.sleep(1000);
		assertFalse(new File("commands.log").exists());
	}

	@Test
	public void uninstallRemovesTheService() throws Exception {
		UninstallService.main(new String[0]);
		assertEquals("Wrapper -r wrapper.conf", TestSupport.waitForLines("commands.log", "Wrapper").get(0));
	}
}
