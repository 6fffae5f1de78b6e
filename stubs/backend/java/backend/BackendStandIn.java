package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the app's backend, which can't be had: a small HTTP server on a free loopback port
 * (tests and the start only). It answers each request by its method and path with the JSON that the
 * test or the try supplies, records every request it gets, and answers 404 where it has no answer.
 * The app reaches it through its own base-URL setting, {@code app.net.ServerEnv.baseUrl}.
 */
public final class BackendStandIn implements AutoCloseable {

  /** One request as the server got it. */
  public static final class Recorded {
    public final String method;
    public final String path;
    public final String query;
    public final Map<String, String> headers;
    public final String body;

    Recorded(String method, String path, String query, Map<String, String> headers, String body) {
      this.method = method;
      this.path = path;
      this.query = query;
      this.headers = headers;
      this.body = body;
    }

    /** A header's value; header names are matched without case. */
    public String header(String name) {
      return headers.get(name.toLowerCase(Locale.ROOT));
    }

    @Override
    public String toString() {
      return method + " " + path + (query == null ? "" : "?" + query);
    }
  }

  private static final class Answer {
    final int status;
    final String body;

    Answer(int status, String body) {
      this.status = status;
      this.body = body;
    }
  }

  private final Map<String, Answer> answers = new ConcurrentHashMap<>();
  private final List<Recorded> requests = Collections.synchronizedList(new ArrayList<>());
  private final HttpServer server;

  private BackendStandIn(HttpServer server) {
    this.server = server;
  }

  /** Starts a server on a free port of the loopback address. */
  public static BackendStandIn start() throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    BackendStandIn standIn = new BackendStandIn(server);
    server.createContext("/", standIn::handle);
    server.start();
    return standIn;
  }

  /** The base URL of the server, ending with "/". */
  public String url() {
    return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
  }

  /** Answers {@code method path} (path without the query) with status 200 and {@code json}. */
  public BackendStandIn answer(String method, String path, String json) {
    return answer(method, path, 200, json);
  }

  public BackendStandIn answer(String method, String path, int status, String json) {
    answers.put(key(method, path), new Answer(status, json));
    return this;
  }

  /**
   * Loads answers from a JSON object whose keys are "METHOD /path" and whose values are the JSON
   * answered with status 200, e.g. {"GET /api/config": {"code": "200", "data": {}}}.
   */
  public BackendStandIn answersFrom(Path file) throws IOException {
    try {
      JSONObject all = new JSONObject(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
      for (java.util.Iterator<String> it = all.keys(); it.hasNext(); ) {
        String k = it.next();
        String[] parts = k.trim().split("\\s+", 2);
        answer(parts[0], parts[1], all.get(k).toString());
      }
    } catch (JSONException e) {
      throw new IOException("bad answers file " + file, e);
    }
    return this;
  }

  /** Every request received so far, in order. */
  public List<Recorded> requests() {
    synchronized (requests) {
      return new ArrayList<>(requests);
    }
  }

  /** The last request to {@code path}, or null. */
  public Recorded last(String path) {
    synchronized (requests) {
      for (int i = requests.size() - 1; i >= 0; i--) {
        if (requests.get(i).path.equals(path)) return requests.get(i);
      }
    }
    return null;
  }

  @Override
  public void close() {
    server.stop(0);
  }

  private static String key(String method, String path) {
    return method.toUpperCase(Locale.ROOT) + " " + (path.startsWith("/") ? path : "/" + path);
  }

  private void handle(HttpExchange exchange) throws IOException {
    Map<String, String> headers = new LinkedHashMap<>();
    exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), String.join(",", v)));
    String body;
    try (InputStream in = exchange.getRequestBody()) {
      ByteArrayOutputStream buf = new ByteArrayOutputStream();
      in.transferTo(buf);
      body = buf.toString(StandardCharsets.UTF_8);
    }
    String path = exchange.getRequestURI().getPath();
    requests.add(new Recorded(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(), headers, body));

    Answer answer = answers.get(key(exchange.getRequestMethod(), path));
    if (answer == null) {
      answer = new Answer(404, "{\"code\":\"404\",\"msg\":\"no answer for " + exchange.getRequestMethod() + " " + path + "\"}");
    }
    byte[] out = answer.body.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(answer.status, out.length);
    try (OutputStream os = exchange.getResponseBody()) {
      os.write(out);
    }
  }
}
