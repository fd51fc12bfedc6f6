package com.gartevik.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the game's own server on this machine: GET /ios/event.php answers the config line
 * it is given (key=value&...), and POST /ios/error_reporter.php keeps the form fields of each crash
 * report. The app is pointed at it with the system property candyjuice.server set to url().
 */
public class StandInServer {
	private final HttpServer server;
	private final String config;
	public final List<String> configQueries = new CopyOnWriteArrayList<>();
	public final List<Map<String, String>> crashReports = new CopyOnWriteArrayList<>();

	public StandInServer(String config) throws IOException {
		this.config = config;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/ios/event.php", this::answerConfig);
		server.createContext("/ios/error_reporter.php", this::takeCrashReport);
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void answerConfig(HttpExchange exchange) throws IOException {
		configQueries.add(exchange.getRequestURI().getQuery());
		reply(exchange, config);
	}

	private void takeCrashReport(HttpExchange exchange) throws IOException {
		Map<String, String> fields = new HashMap<>();
		try (InputStream in = exchange.getRequestBody()) {
			for (String pair : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("&")) {
				String[] kv = pair.split("=", 2);
				if (kv.length == 2) fields.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
			}
		}
		crashReports.add(fields);
		reply(exchange, "OK");
	}

	private static void reply(HttpExchange exchange, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
