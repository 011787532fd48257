/*
 * Stand-in for the platform server, which cannot be had here: the JDK's HTTP server on loopback,
 * at the port of the manifest's YZX_SERVER_URL. It prints each request it takes.
 */
package com.lanlevio.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class PlatformServer {
    private static HttpServer server;
    private static final AtomicLong orders = new AtomicLong();
    private static final List<String> taken = Collections.synchronizedList(new ArrayList<String>());

    public static synchronized void start(String baseUrl) throws IOException {
        stop();
        int port = URI.create(baseUrl).getPort();
        final String self = "http://127.0.0.1:" + port + "/";
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath().substring(1);
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                Map<String, String> form = form(body);
                taken.add(path + " " + body);
                System.out.println("PlatformServer: /" + path + " " + body);
                String answer;
                String type = "application/json; charset=utf-8";
                switch (path) {
                    case "verify":
                        boolean known = !form.getOrDefault("ctoken", "").isEmpty() && !form.getOrDefault("cuid", "").isEmpty();
                        answer = "{\"data\":{\"data\":\"" + URLEncoder.encode(known ? "1" : "0", StandardCharsets.UTF_8) + "\"}}";
                        break;
                    case "submit":
                        answer = "{\"code\":\"ok\"}";
                        break;
                    case "order":
                        answer = "{\"orderId\":\"" + System.currentTimeMillis() + "-" + orders.incrementAndGet() + "\"}";
                        break;
                    case "qualification":
                        answer = "{\"privacyUrl\":\"" + self + "privacy\",\"userServiceUrl\":\"" + self + "agreement\"}";
                        break;
                    case "privacy":
                    case "agreement":
                        answer = "<html><body>" + path + "</body></html>";
                        type = "text/html; charset=utf-8";
                        break;
                    default:
                        exchange.sendResponseHeaders(404, -1);
                        exchange.close();
                        return;
                }
                byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", type);
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        });
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Each request taken, as "path form-body". */
    public static List<String> taken() {
        return taken;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
