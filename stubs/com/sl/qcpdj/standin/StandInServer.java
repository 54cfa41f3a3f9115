// Stand-in for the platform's servers (not the real server): the HTTP server and its request and reply.
package com.sl.qcpdj.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.CryptoUtil;

/**
 * Stand-in for the platform's servers (main API, mobile API, vehicle, attendance, immunity,
 * update and web pages), which are not to be had: one plain-Java HTTP server on this machine with
 * an in-memory store seeded from seed.json. It answers as an HTTP proxy too: the app keeps its own
 * addresses and reaches this server through the JVM proxy setting (http.proxyHost/http.proxyPort).
 *
 * Endpoints come from the part classes that {@link Endpoints#all} lists, each registering its handlers
 * with {@link #on}. A path is matched whatever the host; a path ending in "*" matches every path that
 * starts with it.
 */
public class StandInServer {

    /** A handler: answers one request. */
    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Map<String, Handler> exact = new LinkedHashMap<>();
    private final Map<String, Handler> prefixes = new LinkedHashMap<>();
    private final Store store;
    private final AtomicInteger answering = new AtomicInteger();
    private HttpServer server;

    public StandInServer() {
        this(Store.fromSeed());
    }

    public StandInServer(Store store) {
        this.store = store;
        for (Endpoints part : Endpoints.all()) {
            part.register(this);
        }
    }

    public Store store() {
        return store;
    }

    /** Registers a handler for a path ("/api/Users/APPLogin1", or a prefix "/api/Certificate/*"). */
    public StandInServer on(String path, Handler handler) {
        if (path.endsWith("*")) {
            prefixes.put(path.substring(0, path.length() - 1), handler);
        } else {
            exact.put(path, handler);
        }
        return this;
    }

    /** Starts on the given port (0: a free one) and returns the port. */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server.getAddress().getPort();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Points the JVM's HTTP clients at this server (as their proxy). */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        System.setProperty("http.nonProxyHosts", "");
    }

    /** True while a request is being answered. */
    public boolean busy() {
        return answering.get() > 0;
    }

    private void serve(HttpExchange exchange) throws IOException {
        answering.incrementAndGet();
        try {
            answer(exchange);
        } finally {
            answering.decrementAndGet();
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request(exchange);
            Handler handler = find(request.path);
            // one request at a time holds the store: whoever reads it sees each request's changes whole
            synchronized (store) {
                reply = handler == null ? Reply.status(404, "no stand-in endpoint for " + request.path) : handler.handle(request);
            }
        } catch (Exception e) {
            reply = Reply.status(500, String.valueOf(e));
        }
        byte[] body = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Handler find(String path) {
        Handler handler = exact.get(path);
        if (handler != null) return handler;
        String best = null;
        for (String prefix : prefixes.keySet()) {
            if (path.startsWith(prefix) && (best == null || prefix.length() > best.length())) best = prefix;
        }
        return best == null ? null : prefixes.get(best);
    }

    /** One request: method, host, path, query, headers and body. */
    public static class Request {
        public final String method;
        public final String host;
        public final String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final String body;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            URI uri = exchange.getRequestURI();
            String h = uri.getHost();
            if (h == null) h = exchange.getRequestHeaders().getFirst("Host");
            host = h == null ? "" : h.replaceAll(":\\d+$", "");
            path = uri.getRawPath() == null ? "/" : URLDecoder.decode(uri.getRawPath(), "UTF-8");
            parseForm(uri.getRawQuery(), query);
            for (Map.Entry<String, List<String>> e : exchange.getRequestHeaders().entrySet()) {
                if (!e.getValue().isEmpty()) headers.put(e.getKey().toLowerCase(), e.getValue().get(0));
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            }
            body = bytes.toString("UTF-8");
        }

        public String param(String name) {
            return query.get(name);
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        /** The body as JSON (JsonNull when empty). */
        public JsonElement json() {
            return body.trim().isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(body);
        }

        /** A form-encoded body as a map. */
        public Map<String, String> form() {
            Map<String, String> form = new LinkedHashMap<>();
            parseForm(body, form);
            return form;
        }

        /**
         * The plain request of the main API: the body is a JSON string of cipher text whose plain
         * text is RequestPublic {VerificationCode, myApiUserModel, myModel}.
         */
        public JsonObject decrypted() {
            String cipher = JsonParser.parseString(body).getAsString();
            JsonElement plain = JsonParser.parseString(CryptoUtil.decrypt(cipher));
            return plain.isJsonObject() ? plain.getAsJsonObject() : new JsonObject();
        }

        private static void parseForm(String text, Map<String, String> into) {
            if (text == null || text.isEmpty()) return;
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                try {
                    String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                    into.put(k, v);
                } catch (Exception ignored) {
                    // a malformed pair is left out
                }
            }
        }
    }

    /** One reply: status, content type and body. */
    public static class Reply {
        public final int status;
        public final String contentType;
        public final String body;

        public Reply(int status, String contentType, String body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body == null ? "" : body;
        }

        public static Reply json(Object value) {
            return new Reply(200, "application/json; charset=utf-8", value instanceof String ? (String) value : GSON.toJson(value));
        }

        /** The main API's reply: {EncryptionJson: encrypt(envelope)}. */
        public static Reply encrypted(Object envelope) {
            JsonObject reply = new JsonObject();
            reply.addProperty("EncryptionJson", CryptoUtil.encrypt(GSON.toJson(envelope)));
            return json(reply);
        }

        public static Reply text(String contentType, String body) {
            return new Reply(200, contentType, body);
        }

        public static Reply status(int status, String message) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(message));
        }
    }

    /** Runs the server on its own: java ... StandInServer [port]. */
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer();
        int port = server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println("stand-in server on 127.0.0.1:" + port);
        Thread.currentThread().join();
    }
}
