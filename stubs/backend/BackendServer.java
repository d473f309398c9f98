package backend;

import com.h5166.sktc.Constants;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Stands in for the freight exchange's backend server: an in-memory HTTP server on the host and
 * port of Constants.SERVER_URL, answering every path the app's request classes post to (the rules
 * are in Store). The session key handed out at login comes back as the cookie JSESSIONID.
 * main() starts it and blocks (optional argument: the version it offers, default the app's own
 * "1.0", meaning no update); tests use start() and stop().
 */
public class BackendServer {
	private static BackendServer running;

	private final HttpServer http;
	private final Store store;
	private final CountDownLatch stopped = new CountDownLatch(1);

	private BackendServer(String servedVersion) throws IOException {
		URI uri = URI.create(Constants.SERVER_URL);
		store = new Store(Constants.SERVER_URL, servedVersion);
		http = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	/**
	 * Starts a fresh, empty server offering the app's own version; one already running is stopped.
	 */
	public static BackendServer start() throws IOException {
		return start(Store.APP_VERSION);
	}

	/**
	 * Starts a fresh, empty server offering servedVersion; one already running is stopped.
	 */
	private static synchronized BackendServer start(String servedVersion) throws IOException {
		if (running != null) {
			running.stop();
		}
		running = new BackendServer(servedVersion);
		return running;
	}

	public void stop() {
		http.stop(0);
		stopped.countDown();
		synchronized (BackendServer.class) {
			if (running == this) {
				running = null;
			}
		}
	}

	/** Sets the version the version check offers. */
	public void setServedVersion(String servedVersion) {
		synchronized (store) {
			store.servedVersion = servedVersion;
		}
	}

	/** The back office's review of a car: authStatus 3 authenticated, 4 failed. */
	public void setVehicleAuthStatus(String plate, String authStatus) {
		store.setVehicleAuthStatus(plate, authStatus);
	}

	/** The back office's review of a user (by login name or mobile). */
	public void setUserAuthStatus(String account, String authStatus) {
		store.setUserAuthStatus(account, authStatus);
	}

	/** The location points uploaded for a vehicle phone, oldest first. */
	public List<JSONObject> track(String vehiclePhone) {
		synchronized (store) {
			return new ArrayList<JSONObject>(store.tracks.getOrDefault(vehiclePhone, List.of()));
		}
	}

	/** The uploaded photos kept, by file name. */
	public Map<String, byte[]> uploadedFiles() {
		synchronized (store) {
			return new HashMap<String, byte[]>(store.files);
		}
	}

	/** The push user and channel ids bound to a user (by login name or mobile), or null. */
	public String[] pushBinding(String account) {
		synchronized (store) {
			Store.User u = store.findUser(account);
			return u == null || u.pushUserId == null ? null : new String[] {u.pushUserId, u.channelId};
		}
	}

	public static void main(String[] args) throws Exception {
		BackendServer server = start(args.length > 0 ? args[0] : Store.APP_VERSION);
		System.out.println("Backend listening on " + Constants.SERVER_URL);
		server.stopped.await();
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
			byte[] file = store.file(path);
			if (file != null) {
				send(exchange, 200, path.endsWith(".apk") ? "application/vnd.android.package-archive"
						: "application/octet-stream", file);
				return;
			}
			Map<String, String> params = new HashMap<String, String>();
			readForm(exchange.getRequestURI().getRawQuery(), params);
			readForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
			JSONObject answer = store.call(path, params, sessionKey(exchange));
			if (answer == null) {
				send(exchange, 404, "text/plain; charset=UTF-8", ("No such path: " + path).getBytes(StandardCharsets.UTF_8));
			} else {
				send(exchange, 200, "application/json; charset=UTF-8", answer.toString().getBytes(StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(exchange, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		} finally {
			exchange.close();
		}
	}

	/** Adds the fields of a form-encoded text (a=1&b=2) to params. */
	private static void readForm(String form, Map<String, String> params) {
		if (form == null || form.isEmpty()) {
			return;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
	}

	/** The JSESSIONID cookie, or null. */
	private static String sessionKey(HttpExchange exchange) {
		List<String> cookies = exchange.getRequestHeaders().get("Cookie");
		if (cookies != null) {
			for (String header : cookies) {
				for (String cookie : header.split(";")) {
					String[] pair = cookie.trim().split("=", 2);
					if (pair.length == 2 && pair[0].equals("JSESSIONID")) {
						return pair[1];
					}
				}
			}
		}
		return null;
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
