package diag;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Stands in for the diagnostics server (https://diag01.diagnostics.example/diag): a loopback HTTP
 * server that accepts the app's POSTs of diagnostic messages on /diag and keeps each message it
 * received. A message must be a JSON object with the envelope the app builds (uuid, t, data);
 * anything else is answered 400, other paths 404, other methods 405.
 */
public final class DiagServerStub implements AutoCloseable {
    private final HttpServer server;
    private final List<JSONObject> received = new ArrayList<>();
    private int requests;

    public DiagServerStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The upload URL to give the app (system property altatra.diag.url). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/diag";
    }

    /** The messages received so far, in order. */
    public synchronized List<JSONObject> received() {
        return new ArrayList<>(received);
    }

    /** How many requests came in, answered or refused. */
    public synchronized int requests() {
        return requests;
    }

    private void handle(HttpExchange exchange) throws IOException {
        synchronized (this) {
            requests++;
        }
        int code;
        String answer;
        if (!exchange.getRequestURI().getPath().equals("/diag")) {
            code = 404;
            answer = "no such path";
        } else if (!exchange.getRequestMethod().equals("POST")) {
            code = 405;
            answer = "POST only";
        } else {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JSONObject message;
            try {
                message = new JSONObject(body);
            } catch (Exception e) {
                message = null;
            }
            if (message == null || !message.has("uuid") || !message.has("t") || message.optJSONObject("data") == null) {
                code = 400;
                answer = "not a diagnostics message";
            } else {
                synchronized (this) {
                    received.add(message);
                }
                code = 200;
                answer = "stored " + message.optString("t") + " for " + message.optString("uuid");
            }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
