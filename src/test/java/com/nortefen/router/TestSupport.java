/*
 * Shared helpers for the tests. cleanWorkingDirectory deletes the files the tool writes, and
 * writeSettings stores settings as XStream XML where RouterSettingsDao.retrieve reads them.
 * settingsFor builds settings for 127.0.0.x with every rule name emptied. waitForLines polls a
 * file until its first line matches a prefix, and FakeRouter records the forms posted with the
 * right Basic credentials.
 */
package com.nortefen.router;

import com.sun.net.httpserver.HttpServer;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Files in the scratch working directory, and a router on 127.0.0.1 that asks for Basic credentials. */
class TestSupport {

	static final String[] FILES = {"RouterSettings.xml", "WindowSettings.properties", "service.lock",
			"Errors.log", "serviceconfirmation.log", "commands.log"};

	static void cleanWorkingDirectory() {
		for (String name : FILES) {
			// delete returns false for a file that is absent, and that result is ignored.
			new File(name).delete();
		}
	}

	static void writeSettings(RouterSettings rs) throws Exception {
		Files.write(new File("RouterSettings.xml").toPath(), new XStream(new DomDriver()).toXML(rs).getBytes());
	}

	static RouterSettings settingsFor(String part4, String login, String password, String interval) {
		RouterSettings rs = new RouterSettings();
		rs.getRouterAddress().setPart1("127");
		rs.getRouterAddress().setPart2("0");
		rs.getRouterAddress().setPart3("0");
		// part4 may carry a port, for example "1:8080", which becomes part of the address the tool
		// posts to.
		rs.getRouterAddress().setPart4(part4);
		rs.setLogin(login);
		rs.setPassword(password);
		rs.setUpdateInterval(interval);
		AppSetting[] all = appSettings(rs.getPortSettings());
		// Every rule name is set to "", so the tests start from empty rules whatever the defaults
		// are.
		for (int i = 0; i < all.length; i++) {
			all[i].setName("");
		}
		return rs;
	}

	static AppSetting[] appSettings(PortSettings ps) {
		return new AppSetting[] {ps.getAppSetting0(), ps.getAppSetting1(), ps.getAppSetting2(), ps.getAppSetting3(),
				ps.getAppSetting4(), ps.getAppSetting5(), ps.getAppSetting6(), ps.getAppSetting7(),
				ps.getAppSetting8(), ps.getAppSetting9()};
	}

	/** Waits up to five seconds for a file's first line to start with the prefix; returns its lines. */
	static List<String> waitForLines(String name, String prefix) throws Exception {
		File f = new File(name);
		List<String> lines = new ArrayList<String>();
		// The file is polled every 100 ms, at most 50 times, which is about five seconds. On
		// timeout the last lines read are returned, and they may be empty, so a caller's get(0)
		// then throws.
		for (int i = 0; i < 50 && (lines.isEmpty() || !lines.get(0).startsWith(prefix)); i++) {
			Thread.sleep(100);
			// While the file is missing, the lines read before are kept.
			lines = f.exists() ? Files.readAllLines(f.toPath()) : lines;
		}
		return lines;
	}

	static class FakeRouter {
		final HttpServer server;
		/** the forms of the requests that came with the right credentials */
		final List<Map<String, String>> posts = Collections.synchronizedList(new ArrayList<Map<String, String>>());

		/** Port 0 takes a free port; status is the answer to a request with the right credentials. */
		FakeRouter(int port, String login, String password, final int status) throws Exception {
			// The exact Authorization header value the fake accepts; login "" and password "admin"
			// encode ":admin".
			final String expected = "Basic " + Base64.getEncoder().encodeToString((login + ":" + password).getBytes());
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
			server.createContext("/apply.cgi", exchange -> {
				String body = new String(exchange.getRequestBody().readAllBytes());
				int answer = status;
				// A request whose header is missing or differs gets a 401 with a Basic challenge,
				// and its form is not recorded.
				if (!expected.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
					exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"test\"");
					answer = 401;
				} else {
					Map<String, String> form = new HashMap<String, String>();
					for (String pair : body.split("&")) {
						// Each pair is split at its first "=" only; the value is URL-decoded and
						// the key is kept as sent.
						String[] kv = pair.split("=", 2);
						form.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
					}
					posts.add(form);
				}
				// A length of -1 sends the status with no body.
				exchange.sendResponseHeaders(answer, -1);
				exchange.close();
			});
			server.start();
		}

		String port() {
			// Reports the port actually bound, which matters when port 0 was requested.
			return "" + server.getAddress().getPort();
		}

		void stop() {
			server.stop(0);
		}
	}
}
