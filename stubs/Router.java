// STAND-IN for the router (a device that is not here), for trying the tool on this machine.
// It is not the router's firmware: it only takes the port-forwarding form the tool posts.
// Run: java stubs/Router.java [port] [login] [password]   (defaults: 80, empty login, admin)
// It listens on 127.0.0.1; set the tool's router address to 127.0.0.1.
// POST /apply.cgi asks for HTTP Basic credentials (401) until the given login and password
// come; then it keeps the ten rules as its forwarding table, prints it and answers 200.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public class Router {

	static String[][] forwardingTable = new String[10][];

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 80;
		String login = args.length > 1 ? args[1] : "";
		String password = args.length > 2 ? args[2] : "admin";
		String expected = "Basic " + Base64.getEncoder().encodeToString((login + ":" + password).getBytes("UTF-8"));

		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/apply.cgi", exchange -> {
			try {
				if (!"POST".equals(exchange.getRequestMethod())) {
					answer(exchange, 405, "POST only");
				} else if (!expected.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
					exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"Router\"");
					answer(exchange, 401, "Authorization required");
				} else {
					Map<String, String> form = readForm(exchange.getRequestBody());
					applyForwarding(form);
					answer(exchange, 200, "Settings are successful.");
				}
			} catch (Exception e) {
				e.printStackTrace();
				answer(exchange, 500, "Error: " + e);
			}
		});
		server.start();
		System.out.println("Router stand-in listening on 127.0.0.1:" + port + " (login \"" + login + "\")");
	}

	static Map<String, String> readForm(InputStream in) throws Exception {
		String body = new String(in.readAllBytes(), "UTF-8");
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return form;
	}

	static synchronized void applyForwarding(Map<String, String> form) {
		System.out.println("Forwarding table (" + form.get("action") + " " + form.get("submit_button") + "):");
		System.out.println(String.format("%-3s %-16s %6s %6s %-5s %-4s %s", "#", "name", "from", "to", "pro", "ip", "enable"));
		for (int i = 0; i < forwardingTable.length; i++) {
			String[] rule = {form.get("name" + i), form.get("from" + i), form.get("to" + i),
					form.get("pro" + i), form.get("ip" + i), form.get("enable" + i)};
			forwardingTable[i] = rule;
			System.out.println(String.format("%-3d %-16s %6s %6s %-5s %-4s %s", i, rule[0], rule[1], rule[2], rule[3], rule[4], rule[5]));
		}
	}

	static void answer(HttpExchange exchange, int status, String text) {
		try {
			byte[] page = ("<html><body>" + text + "</body></html>").getBytes("UTF-8");
			exchange.getResponseHeaders().set("Content-Type", "text/html");
			exchange.sendResponseHeaders(status, page.length);
			OutputStream out = exchange.getResponseBody();
			out.write(page);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
