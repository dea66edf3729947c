package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stands in for the program's server, which can't be had here: the two calls the client makes,
 * batch-send one key and slider verify, on this machine's loopback address.
 * Run: KeyServer [port [knownUser,... [accountToCheck,...]]]
 */
public class KeyServer {
    /** The check that lets an account send keys, and the width that passes. */
    private static final String SEND_KEY_TYPE = "3";
    private static final int PASS_WIDTH = 280;

    private final Set<String> users = ConcurrentHashMap.newKeySet();
    /** "account/type" of the checks still to pass. */
    private final Set<String> checks = ConcurrentHashMap.newKeySet();
    private final Map<String, List<Map<String, String>>> keys = new ConcurrentHashMap<>();
    private HttpServer http;

    public static void main(String[] args) throws IOException {
        KeyServer server = new KeyServer();
        if (args.length > 1) for (String user : args[1].split(",")) server.addUser(user);
        if (args.length > 2) for (String account : args[2].split(",")) server.requireCheck(account);
        System.out.println("Listening on port " + server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
    }

    public void addUser(String userid) {
        users.add(userid);
    }

    /** The account must pass a slider check before it sends keys. */
    public void requireCheck(String account) {
        checks.add(account + "/" + SEND_KEY_TYPE);
    }

    public List<Map<String, String>> keysOf(String userid) {
        return keys.get(userid);
    }

    /** Starts on the port (0: any free one) and returns it. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/key/batchSend", exchange -> handle(exchange, this::batchSend));
        http.createContext("/check/sliderVerify", exchange -> handle(exchange, this::sliderVerify));
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private Map<String, Object> batchSend(Map<String, String> form) {
        String receiver = form.get("receiverUsername");
        if (checks.contains(form.get("account") + "/" + SEND_KEY_TYPE)) {
            return reply(-3038, "Please pass the slider check first");
        }
        if (!users.contains(receiver)) {
            return reply(-1, "No such user: " + receiver);
        }
        keys.computeIfAbsent(receiver, k -> new CopyOnWriteArrayList<>()).add(form);
        return reply(0, null);
    }

    private Map<String, Object> sliderVerify(Map<String, String> form) {
        if (Integer.parseInt(form.get("xWidth")) < PASS_WIDTH) {
            return reply(-1, "Slider check failed");
        }
        checks.remove(form.get("account") + "/" + form.get("type"));
        return reply(0, null);
    }

    private static Map<String, Object> reply(int errorCode, String alert) {
        return alert == null ? Map.of("errorCode", errorCode) : Map.of("errorCode", errorCode, "alert", alert);
    }

    /** Reads the form and answers JSON. */
    private static void handle(HttpExchange exchange, Function<Map<String, String>, Map<String, Object>> call) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
        byte[] bytes = new Gson().toJson(call.apply(form)).getBytes(UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
