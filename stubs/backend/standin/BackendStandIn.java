/*
 * Stand-in for the app's backend (PremiumApi) and its cloaking API: a small HTTP server on the
 * JDK's com.sun.net.httpserver. It answers from the location list it ships (locations.json) and
 * from its own state: authorized devices, account type, push tokens, placements, verifications.
 * Subscription verification always answers "not premium". Each call is logged.
 * Run alone: java stubs/backend/standin/BackendStandIn.java [port]
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendStandIn {
    public static final int FREE = 1;
    public static final int PREMIUM = 2;

    private final HttpServer server;
    private final String locations;
    public final List<String> log = new CopyOnWriteArrayList<>();
    public final Set<String> authorized = new CopyOnWriteArraySet<>();
    public final List<String> pushTokens = new CopyOnWriteArrayList<>();
    public final List<String> verifications = new CopyOnWriteArrayList<>();
    public volatile int accountType = FREE;
    public volatile int versionCode = 30016;
    /** Ad placements that start/ hands to authorized devices; null: none configured (404). */
    public volatile String placements = null;
    public volatile String adTypes = "{\"banner\":[1],\"video\":[],\"interstitial\":[1,2],\"splash\":[],\"background\":[]}";
    public volatile String supportEmails = "{\"message\":\"support@unblockweb.local\",\"title\":\"Support\"}";
    public volatile boolean reviewShow = false;

    public BackendStandIn(int port) throws IOException {
        locations = readLocations();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public BackendStandIn start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The address the app's api_base_url setting points at. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public boolean called(String call) {
        return log.stream().anyMatch(line -> line.startsWith(call));
    }

    private static String readLocations() throws IOException {
        try (InputStream in = BackendStandIn.class.getResourceAsStream("locations.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return Files.readString(Path.of("stubs/backend/standin/locations.json"));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String challenge = exchange.getRequestHeaders().getFirst("Challenge");
        String call = method + " " + path;
        int code = 200;
        String answer;
        switch (call) {
            case "POST /launch/":
                if (challenge == null || challenge.isEmpty()) {
                    code = 401;
                    answer = error("no challenge");
                } else {
                    authorized.add(challenge);
                    answer = "\"ok\"";
                }
                break;
            case "POST /start/":
                if (challenge == null || !authorized.contains(challenge)) {
                    code = 401;
                    answer = error("not authorized");
                } else if (placements == null) {
                    code = 404;
                    answer = error("no placements");
                } else {
                    answer = placements;
                }
                break;
            case "GET /location/":
                answer = locations;
                break;
            case "GET /advert/":
                answer = adTypes;
                break;
            case "GET /preference/":
                answer = supportEmails;
                break;
            case "GET /customer/type/":
                answer = "{\"state\":" + accountType + "}";
                break;
            case "POST /customer/push/":
                String token = field(body, "token");
                if (token == null) {
                    code = 400;
                    answer = error("no token");
                } else {
                    pushTokens.add(token);
                    answer = "\"ok\"";
                }
                break;
            case "POST /subscription/google/":
                verifications.add(body);
                answer = "{\"state\":" + FREE + "}";
                break;
            case "GET /version/":
                answer = "{\"versionCode\":" + versionCode + "}";
                break;
            case "POST /launch/connect/":
            case "POST /launch/disconnect/":
            case "POST /analytic/facebook-parameter/":
            case "POST /analytic/appsflyer-parameter/":
                answer = "\"ok\"";
                break;
            case "GET /review/":
                answer = "{\"show\":" + reviewShow + "}";
                break;
            default:
                code = 404;
                answer = error("unknown call " + call);
        }
        log.add(call + " -> " + code + (body.isEmpty() ? "" : " " + body));
        System.out.println("[backend] " + call + " -> " + code);
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String error(String description) {
        return "{\"error\":\"error\",\"description\":\"" + description + "\",\"track\":0,\"user\":0}";
    }

    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        return m.find() ? m.group(1) : null;
    }

    public static void main(String[] args) throws IOException {
        BackendStandIn backend = new BackendStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        System.out.println("backend stand-in at " + backend.url());
    }
}
