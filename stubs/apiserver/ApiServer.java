// Stand-in for the app's API server: a small local HTTP server that computes
// the answers of app.api.ApiService from its own data file (api-data.json) and listens on the ports
// of the VPN servers it offers. Not the real server.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ApiServer {
    private static ApiServer running;

    private final JsonObject data;
    private final HttpServer http;
    private final List<ServerSocket> vpnSockets = new ArrayList<>();

    /** Starts the server on port (0 = any free port), or returns the one already running. */
    public static synchronized ApiServer start(int port) {
        if (running == null) {
            try {
                running = new ApiServer(port);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return running;
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).baseUrl());
    }

    private ApiServer(int port) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("/apiserver/api-data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        for (JsonElement server : data.getAsJsonArray("servers")) {
            listen(new InetSocketAddress(loopback, server.getAsJsonObject().get("port").getAsInt()));
        }
        http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        synchronized (ApiServer.class) {
            if (running == this) running = null;
        }
        http.stop(0);
        for (ServerSocket socket : vpnSockets) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    // Accepts and closes every connection, so a TCP connect (ping, VPN start) succeeds.
    private void listen(InetSocketAddress address) {
        ServerSocket socket;
        try {
            socket = new ServerSocket();
            socket.setReuseAddress(true);
            socket.bind(address);
        } catch (IOException e) {
            System.err.println("ApiServer: cannot listen on " + address + ": " + e);
            return;
        }
        vpnSockets.add(socket);
        Thread thread = new Thread(() -> {
            while (!socket.isClosed()) {
                try (Socket ignored = socket.accept()) {
                    // closed at once
                } catch (IOException e) {
                    return;
                }
            }
        }, "ApiServer-vpn-" + address.getPort());
        thread.setDaemon(true);
        thread.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String route = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            JsonObject answer;
            switch (route) {
                case "POST /ew_in/bve_r/c1r/r_one/": answer = ok(servers()); break;
                case "GET /ew_in/bve_r/c2r/r_two/": answer = detail(query.get("row_dg"), null); break;
                case "GET /ew_in/bve_r/c3r/r_three/":
                    answer = detail(query.get("row_dg"), String.valueOf(query.get("nwon_o")));
                    break;
                case "GET /ew_in/ksvs/n3n/ri_wn/": answer = ok(update(exchange.getRequestHeaders().getFirst("hbve"))); break;
                case "GET /ew_in/ksvs/n1n/ki_pe/": answer = ok(ip(exchange.getRemoteAddress().getAddress().getHostAddress())); break;
                case "GET /ew_in/ksvs/n4n/nwr_tt/": answer = ad(exchange.getRequestHeaders().getFirst("miji")); break;
                default:
                    exchange.sendResponseHeaders(404, -1);
                    return;
            }
            byte[] body = ("[{\"ff_ii\":\"per_v1\"}," + answer + "]\n").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static JsonObject ok(JsonElement body) {
        return answer(body, 200, "ok");
    }

    // The app's ApiResponse: justice = body, freedom = code, legend = message.
    private static JsonObject answer(JsonElement body, int code, String message) {
        JsonObject json = new JsonObject();
        json.add("justice", body == null ? JsonNull.INSTANCE : body);
        json.addProperty("freedom", code);
        json.addProperty("legend", message);
        return json;
    }

    // AllServer: the countries, each with the cities (regions) of its servers, in data order.
    private JsonObject servers() {
        Map<String, JsonObject> countries = new LinkedHashMap<>();
        List<String> regions = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("servers")) {
            JsonObject server = element.getAsJsonObject();
            JsonObject bean = countries.computeIfAbsent(str(server, "country"), name -> {
                JsonObject country = new JsonObject();
                country.addProperty("cc1", name);
                country.addProperty("cc2", str(server, "code"));
                JsonObject created = new JsonObject();
                created.add("iene", country);
                created.add("uwb_ct", new JsonArray());
                return created;
            });
            if (regions.contains(str(server, "region"))) continue;
            regions.add(str(server, "region"));
            JsonObject city = new JsonObject();
            city.addProperty("nwon_o", str(server, "region"));
            city.addProperty("piu_kl", str(server, "city"));
            bean.getAsJsonArray("uwb_ct").add(city);
        }
        JsonArray list = new JsonArray();
        countries.values().forEach(list::add);
        JsonObject all = new JsonObject();
        all.add("uwv_cz", list);
        all.add("ses_we", new JsonArray());
        return all;
    }

    // Detail: the VPN servers of that kind, all of them or those of one region (region != null).
    private JsonObject detail(String kind, String region) {
        JsonArray list = new JsonArray();
        boolean regionKnown = region == null;
        for (JsonElement element : data.getAsJsonArray("servers")) {
            JsonObject server = element.getAsJsonObject();
            boolean inRegion = region == null || region.equals(str(server, "region"));
            regionKnown |= inRegion;
            if (!inRegion || !str(server, "kind").equals(kind)) continue;
            JsonObject info = new JsonObject();
            info.addProperty("row_dg", kind);
            info.addProperty("uhen_e", "127.0.0.1");
            info.addProperty("ug_ug", server.get("port").getAsInt());
            info.addProperty("use_ce", str(server, "region"));
            info.addProperty("xcx_dd", str(server, "password"));
            info.addProperty("wecnz", str(server, "method"));
            info.addProperty("ping", 0);
            list.add(info);
        }
        if (!regionKnown) return answer(null, 404, "unknown region: " + region);
        JsonObject detail = new JsonObject();
        detail.add("nsemz", list);
        return ok(detail);
    }

    // UpdateResp: 3 forced (below the lowest allowed), 2 optional (below the newest), else 0.
    private JsonObject update(String clientVersion) {
        JsonObject update = data.getAsJsonObject("update");
        String version = clientVersion == null ? "0" : clientVersion;
        int kind = compare(version, str(update, "lowest")) < 0 ? 3 : compare(version, str(update, "newest")) < 0 ? 2 : 0;
        JsonObject resp = new JsonObject();
        resp.addProperty("h_e3", str(update, "newest"));
        resp.addProperty("m_a1", str(update, "url"));
        resp.addProperty("h_e2", kind == 0);
        resp.addProperty("h_e1", kind);
        return resp;
    }

    static int compare(String a, String b) {
        String[] x = a.trim().split("\\."), y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Integer.compare(part(x, i), part(y, i));
            if (diff != 0) return diff;
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // Ip: the caller's address and the country the data gives for it.
    private JsonObject ip(String address) {
        JsonObject countries = data.getAsJsonObject("ipCountries");
        JsonObject item = new JsonObject();
        item.addProperty("xwjh_h", address);
        item.addProperty("iuen_x", countries.has(address) ? countries.get(address).getAsString() : "");
        JsonObject ip = new JsonObject();
        ip.add("qc1", item);
        return ip;
    }

    // AdResp: each position's list of ad settings; a request without a device id fails.
    private JsonObject ad(String deviceId) {
        if (deviceId == null || deviceId.isBlank()) return answer(null, 400, "missing device id");
        JsonObject info = new JsonObject();
        for (Map.Entry<String, JsonElement> position : data.getAsJsonObject("ads").entrySet()) {
            JsonObject parent = new JsonObject();
            parent.add("bvbsj", position.getValue().deepCopy());
            info.add(position.getKey(), parent);
        }
        JsonObject resp = new JsonObject();
        resp.add("ojnsmn", info);
        return ok(resp);
    }

    private static String str(JsonObject object, String key) {
        return object.get(key).getAsString();
    }
}
