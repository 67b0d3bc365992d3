/*
 * Stand-in for the maker's ad feed server, an ad service that cannot be had here: a small HTTP
 * server on 127.0.0.1, on a free port, serving the shipped feed (watchface_ads.xml, its {base}
 * replaced by this server's address) and the placeholder images it names. Like a remote server,
 * it answers the feed after a short delay. It is not part of the
 * app: the start and the tests run it and point the system property wearwatchface.ads.url at
 * feedUrl().
 */
package adfeedserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class AdFeedServer {

	public static final String FEED = "watchface_ads.xml";
	public static final long RESPONSE_DELAY_MS = 500;

	private final HttpServer server;

	public AdFeedServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::serve);
		server.start();
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public String feedUrl() {
		return baseUrl() + "/" + FEED;
	}

	public void stop() {
		server.stop(0);
	}

	private void serve(HttpExchange exchange) throws IOException {
		String name = exchange.getRequestURI().getPath().substring(1);
		byte[] body = name.contains("/") ? null : read(name);
		if (body != null && name.equals(FEED)) {
			try {
				Thread.sleep(RESPONSE_DELAY_MS);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			body = new String(body, StandardCharsets.UTF_8).replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8);
		}
		exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			if (body != null) {
				out.write(body);
			}
		}
	}

	private static byte[] read(String name) throws IOException {
		try (InputStream in = AdFeedServer.class.getResourceAsStream(name)) {
			if (in == null) {
				return null;
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			in.transferTo(out);
			return out.toByteArray();
		}
	}
}
