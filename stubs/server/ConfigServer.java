/*
 * Stand-in for the game's config server (it can't be had here): answers the login, the version config and the
 * self-defined config that RemoteConfig asks for, from ConfigServer.properties beside this file.
 * Start: java stubs/server/ConfigServer.java PORT [properties file]   (JDK only, loopback only)
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ConfigServer {
    private static final String SELF_DEF = "selfdef.";
    private static final String WRONG_APP = "{\"code\":1,\"msg\":\"unknown appId or appKey\"}";
    private static final Properties settings = new Properties();

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        try (FileReader reader = new FileReader(args.length > 1 ? args[1] : "stubs/server/ConfigServer.properties")) {
            settings.load(reader);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/game/login", ConfigServer::login);
        server.createContext("/gamecenter/cfg/version", exchange -> answerConfig(exchange, false));
        server.createContext("/gamecenter/cfg/selfdef", exchange -> answerConfig(exchange, true));
        server.start();
        System.out.println("config server on http://127.0.0.1:" + port);
    }

    private static boolean knownApp(String appId, String appKey) {
        return settings.getProperty("appId").equals(appId) && settings.getProperty("appKey").equals(appKey);
    }

    // POST /game/login  {"header":{"appId","appKey","channel"},"body":{"name","deviceId","brand","model"}}
    private static void login(HttpExchange exchange) throws IOException {
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        if (!knownApp(jsonString(body, "appId"), jsonString(body, "appKey"))) {
            send(exchange, WRONG_APP);
            return;
        }
        String uid = "u" + Integer.toHexString(String.valueOf(jsonString(body, "deviceId")).hashCode());
        send(exchange, "{\"code\":0,\"data\":{\"uid\":" + quote(uid) + ",\"flag\":" + settings.getProperty("flag")
                + ",\"prov\":" + quote(settings.getProperty("prov")) + ",\"city\":" + quote(settings.getProperty("city")) + "}}");
    }

    // GET /gamecenter/cfg/version?appId=..&appKey=..&version=..  and  GET /gamecenter/cfg/selfdef?...
    private static void answerConfig(HttpExchange exchange, boolean selfDef) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        if (!knownApp(query.get("appId"), query.get("appKey"))) {
            send(exchange, WRONG_APP);
            return;
        }
        StringBuilder data = new StringBuilder();
        if (selfDef) {
            for (String name : new TreeSet<>(settings.stringPropertyNames())) {
                if (name.startsWith(SELF_DEF)) {
                    data.append(data.length() == 0 ? "" : ",").append("{\"keyName\":").append(quote(name.substring(SELF_DEF.length())))
                            .append(",\"keyValue\":").append(quote(settings.getProperty(name))).append('}');
                }
            }
            data.insert(0, '[').append(']');
        } else {
            for (String name : new String[]{"switch", "tickSwProtErrOnoff", "videoUnlockLevStart", "videoUnlockDura"}) {
                data.append(data.length() == 0 ? "{" : ",").append(quote(name)).append(':').append(settings.getProperty(name));
            }
            data.append('}');
        }
        send(exchange, "{\"code\":0,\"data\":" + data + "}");
    }

    private static String jsonString(String json, String name) {
        Matcher matcher = Pattern.compile("\"" + name + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static String quote(String value) {
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " -> " + json);
    }
}
