// Stand-in for the customer's panel server (not the real one): answers the app's NetworkUtil calls from the data files in stubs/panel/data and keeps what it is sent.

package panel;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PanelServer {

	private static final String JSON = "application/json; charset=utf-8";
	private static final String TEXT = "text/plain; charset=utf-8";

	/** Every AppDownloadsEntry query received, in order. */
	public final List<Map<String, String>> downloads = Collections.synchronizedList(new ArrayList<Map<String, String>>());
	/** Every SaveSurveyLocation query received, in order, plus updated_datetime. */
	public final List<Map<String, String>> locations = Collections.synchronizedList(new ArrayList<Map<String, String>>());

	private final File dataDir;
	private final HttpServer server;

	private PanelServer(File dataDir, HttpServer server) {
		this.dataDir = dataDir;
		this.server = server;
	}

	public static PanelServer start(File dataDir, int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		final PanelServer panel = new PanelServer(dataDir, server);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				try {
					panel.handle(ex);
				} catch (Exception e) {
					e.printStackTrace();
					send(ex, 500, TEXT, "error".getBytes(StandardCharsets.UTF_8));
				} finally {
					ex.close();
				}
			}
		});
		server.start();
		return panel;
	}

	public String base() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		Map<String, String> q = parseQuery(ex.getRequestURI().getRawQuery());
		if (path.equals("/api/MobileService/ApplicationInfo")) {
			sendFile(ex, "customers/" + q.get("app_id") + ".json");
		} else if (path.equals("/api/MobileService/Labels")) {
			sendFile(ex, "labels.json");
		} else if (path.equals("/api/MobileService/AppDownloadsEntry")) {
			downloads.add(q);
			send(ex, 200, TEXT, "true".getBytes(StandardCharsets.UTF_8));
		} else if (path.equals("/api/MobileService/SaveSurveyLocation")) {
			q.put("updated_datetime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			locations.add(q);
			send(ex, 200, TEXT, "true".getBytes(StandardCharsets.UTF_8));
		} else if (path.equals("/api/MobileService/GetLocationHistoryJson")) {
			StringBuilder sb = new StringBuilder("[");
			synchronized (locations) {
				for (Map<String, String> l : locations) {
					if (!same(l.get("appId"), q.get("appId")) || !same(l.get("deviceId"), q.get("deviceId"))) {
						continue;
					}
					if (sb.length() > 1) {
						sb.append(',');
					}
					sb.append("{\"latitude\":").append(l.get("latitude"))
							.append(",\"longitude\":").append(l.get("longitude"))
							.append(",\"updated_datetime\":\"").append(l.get("updated_datetime")).append("\"}");
				}
			}
			send(ex, 200, JSON, sb.append(']').toString().getBytes(StandardCharsets.UTF_8));
		} else if (path.equals("/Survey/ListSurveyFile")) {
			File[] files = new File(dataDir, "survey").listFiles();
			if (files == null) {
				files = new File[0];
			}
			Arrays.sort(files);
			StringBuilder sb = new StringBuilder("[");
			for (File f : files) {
				if (!f.isFile()) {
					continue;
				}
				if (sb.length() > 1) {
					sb.append(',');
				}
				String name = jsonText(f.getName());
				sb.append("{\"file_name\":\"").append(name)
						.append("\",\"file_url\":\"").append(base()).append("/survey/").append(name).append("\"}");
			}
			send(ex, 200, JSON, sb.append(']').toString().getBytes(StandardCharsets.UTF_8));
		} else {
			sendFile(ex, path);
		}
	}

	/** Serves a file under dataDir, with {base} replaced in JSON and text files; 404 if absent or outside. */
	private void sendFile(HttpExchange ex, String rel) throws IOException {
		File f = new File(dataDir, rel);
		if (rel.contains("..") || !f.isFile()) {
			send(ex, 404, TEXT, "not found".getBytes(StandardCharsets.UTF_8));
			return;
		}
		byte[] body = Files.readAllBytes(f.toPath());
		String name = f.getName().toLowerCase();
		String type = "application/octet-stream";
		if (name.endsWith(".json") || name.endsWith(".txt")) {
			body = new String(body, StandardCharsets.UTF_8).replace("{base}", base()).getBytes(StandardCharsets.UTF_8);
		}
		if (name.endsWith(".json")) {
			type = JSON;
		} else if (name.endsWith(".png")) {
			type = "image/png";
		} else if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
			type = "image/jpeg";
		}
		send(ex, 200, type, body);
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	private static Map<String, String> parseQuery(String raw) throws UnsupportedEncodingException {
		Map<String, String> m = new LinkedHashMap<String, String>();
		if (raw == null) {
			return m;
		}
		for (String pair : raw.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int i = pair.indexOf('=');
			String k = i < 0 ? pair : pair.substring(0, i);
			String v = i < 0 ? "" : pair.substring(i + 1);
			m.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
		}
		return m;
	}

	private static boolean same(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}

	private static String jsonText(String s) {
		return s.replace("\\", "\\\\").replace("\"", "\\\"");
	}

	public static void main(String[] args) throws IOException {
		File dir = new File(args.length > 0 ? args[0] : "stubs/panel/data");
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 8099;
		PanelServer panel = start(dir, port);
		System.out.println("Panel stand-in at " + panel.base());
	}
}
