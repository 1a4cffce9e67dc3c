// Stand-in for the app's back end, which can't be had: a small HTTP server that
// answers the app's settings and more-apps requests from data files in a folder.
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves {@code POST /settings}, {@code GET /moreapps}, {@code GET /page} and
 * {@code GET /images/<name>} from a data folder, on 127.0.0.1 only.
 */
public final class ConfigServer {

    private static final Pattern PACKAGE_NAME = Pattern.compile("[A-Za-z0-9_.]+");
    private static final Pattern APP_IMAGE = Pattern.compile("\"appimage\"\\s*:\\s*\"([^\"]+)\"");
    private static final String JSON = "application/json; charset=utf-8";
    private static final String IMAGES_PREFIX = "/images/";

    private ConfigServer() {
    }

    /** Starts a server on the given port (0 = a free one) serving dataDir; the caller stops it. */
    public static HttpServer start(int port, File dataDir) throws IOException {
        InetSocketAddress address = new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port);
        HttpServer server = HttpServer.create(address, 0);
        server.createContext("/", exchange -> handle(exchange, dataDir));
        server.start();
        return server;
    }

    /** Runs the server: {@code [port] [dataDir]}; prints its base URL. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File dataDir = new File(args.length > 1 ? args[1] : "stubs/configserver");
        HttpServer server = start(port, dataDir);
        System.out.println("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    private static void handle(HttpExchange exchange, File dataDir) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            if ("POST".equals(method) && "/settings".equals(path)) {
                settings(exchange, dataDir);
            } else if ("GET".equals(method) && "/moreapps".equals(path)) {
                moreApps(exchange, dataDir);
            } else if ("GET".equals(method) && "/page".equals(path)) {
                sendFile(exchange, new File(dataDir, "page.html"), "text/html; charset=utf-8");
            } else if ("GET".equals(method) && path.startsWith(IMAGES_PREFIX)) {
                image(exchange, dataDir, path.substring(IMAGES_PREFIX.length()));
            } else {
                notFound(exchange);
            }
        } catch (IOException | RuntimeException e) {
            if (exchange.getResponseCode() == -1) {
                send(exchange, 500, "text/plain; charset=utf-8", "server error".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    /** Answers {"setting":[...]} for the package named by the form field "data". */
    private static void settings(HttpExchange exchange, File dataDir) throws IOException {
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String packageName = formField(body, "data");
        String array = "[]";
        if (packageName != null && PACKAGE_NAME.matcher(packageName).matches()) {
            File file = new File(new File(dataDir, "settings"), packageName + ".json");
            if (file.isFile()) {
                array = read(file).trim();
            }
        }
        sendJson(exchange, "{\"setting\":" + array + "}");
    }

    /** Answers {"moreapp":[...]} with each "appimage" turned into an absolute URL. */
    private static void moreApps(HttpExchange exchange, File dataDir) throws IOException {
        File file = new File(dataDir, "moreapps.json");
        String array = file.isFile() ? read(file).trim() : "[]";
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) {
            host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
        }
        String base = "http://" + host + IMAGES_PREFIX;
        String replaced = APP_IMAGE.matcher(array).replaceAll(
                m -> Matcher.quoteReplacement("\"appimage\":\"" + base + m.group(1) + "\""));
        sendJson(exchange, "{\"moreapp\":" + replaced + "}");
    }

    /** Serves a plain file name from images/, else 404. */
    private static void image(HttpExchange exchange, File dataDir, String name) throws IOException {
        if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.contains("..")) {
            notFound(exchange);
            return;
        }
        sendFile(exchange, new File(new File(dataDir, "images"), name), "image/png");
    }

    /** Returns the decoded value of a form field, or null when absent. */
    private static String formField(String body, String name) {
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            if (name.equals(URLDecoder.decode(key, StandardCharsets.UTF_8))) {
                return URLDecoder.decode(value, StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static void sendFile(HttpExchange exchange, File file, String contentType) throws IOException {
        if (!file.isFile()) {
            notFound(exchange);
            return;
        }
        send(exchange, 200, contentType, Files.readAllBytes(file.toPath()));
    }

    private static void sendJson(HttpExchange exchange, String json) throws IOException {
        send(exchange, 200, JSON, json.getBytes(StandardCharsets.UTF_8));
    }

    private static void notFound(HttpExchange exchange) throws IOException {
        send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
