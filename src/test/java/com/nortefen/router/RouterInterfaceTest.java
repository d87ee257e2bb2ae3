/*
 * Checks the two failures that postRouterSettings reports. A 401 from wrong credentials surfaces
 * as ProtocolException, after a post with the right ones was recorded, and a port with nothing
 * listening surfaces as ConnectException.
 */
package com.nortefen.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.net.ConnectException;
import java.net.ProtocolException;
import java.net.ServerSocket;

import org.junit.Test;

public class RouterInterfaceTest {

	@Test
	public void wrongPasswordAndNoRouterAreTheErrorsSaveReports() throws Exception {
		TestSupport.FakeRouter router = new TestSupport.FakeRouter(0, "", "admin", 200);
		try {
			RouterInterface.postRouterSettings(TestSupport.settingsFor("1:" + router.port(), "", "admin", "60"));
			RouterInterface.postRouterSettings(TestSupport.settingsFor("1:" + router.port(), "", "wrong", "60"));
			fail("a wrong password was taken after a right one");
		} catch (ProtocolException expected) {
			assertEquals(1, router.posts.size());
		} finally {
			router.stop();
		}

		// Binding port 0 and closing the socket right away yields a port that is very likely
		// unused.
		ServerSocket free = new ServerSocket(0);
		String closedPort = "" + free.getLocalPort();
		free.close();
		try {
			RouterInterface.postRouterSettings(TestSupport.settingsFor("1:" + closedPort, "", "admin", "60"));
			fail("posted with nothing listening");
		} catch (ConnectException expected) {
		}
	}
}
