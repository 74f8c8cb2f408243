// Stand-in for the shop's update server (JDK only), for the start and for trying the app by hand:
//   java stubs/UpdateServer.java PORT APP_VERSION APP_FORCED JS_VERSION JS_BUNDLE_FILE JS_FORCED
// GET /interface/app/app_info offers the app version when the request's app_version differs, and the JS
// bundle when its js_bundle_version differs; GET /bundle.zip serves the bundle file as index.android.bundle.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class UpdateServer {
    public static void main(String[] args) throws IOException {
        String appVersion = args[1], jsVersion = args[3];
        boolean appForced = Boolean.parseBoolean(args[2]), jsForced = Boolean.parseBoolean(args[5]);
        byte[] bundle = Files.readAllBytes(Path.of(args[4]));
        HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
        server.createContext("/interface/app/app_info", exchange -> {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            if (!"android".equals(query.get("platform"))) {
                reply(exchange, "application/json", "{\"ret\":1,\"msg\":\"unknown platform\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            StringBuilder data = new StringBuilder();
            if (!appVersion.equals(query.get("app_version"))) {
                data.append("\"appUpdateInfo\":{\"version\":\"").append(appVersion)
                        .append("\",\"isForceUpdate\":").append(appForced).append('}');
            }
            if (!jsVersion.equals(query.get("js_bundle_version"))) {
                String url = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/bundle.zip";
                data.append(data.length() > 0 ? "," : "").append("\"rnInfo\":{\"url\":\"").append(url)
                        .append("\",\"version\":\"").append(jsVersion).append("\",\"isForceUpdate\":").append(jsForced).append('}');
            }
            reply(exchange, "application/json", ("{\"ret\":0,\"data\":{" + data + "}}").getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/bundle.zip", exchange -> {
            ByteArrayOutputStream zip = new ByteArrayOutputStream();
            try (ZipOutputStream out = new ZipOutputStream(zip)) {
                out.putNextEntry(new ZipEntry("index.android.bundle"));
                out.write(bundle);
            }
            reply(exchange, "application/zip", zip.toByteArray());
        });
        server.start();
        System.out.println("UpdateServer on port " + server.getAddress().getPort());
    }

    private static void reply(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
