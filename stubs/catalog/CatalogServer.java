// Stand-in for the app catalog web service that RemoteDataLoader asks for the "more apps" lists
// (top_ten_photo_spalsh-1/10 for the home screen, top_ten_photo_exit-1/10 for the exit screen)
// and for the icons those lists name. Serves, on 127.0.0.1 only:
//   /<list>               the value under "<list>" in catalog.json (ac_link and a data array of
//                         application_name, application_link, icon), as JSON; 404 for other lists
//   /.../images/<file>    icons/<file> as PNG
// Run from the repository root: java stubs/catalog/CatalogServer.java [port] [data folder]
// (defaults 8765 and stubs/catalog; 8765 is RemoteDataLoader.baseUrl's default port).
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class CatalogServer {
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        Path folder = Path.of(args.length > 1 ? args[1] : "stubs/catalog");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            int images = path.lastIndexOf("/images/");
            if (images >= 0) {
                Path icon = folder.resolve("icons").resolve(Path.of(path.substring(images + 8)).getFileName());
                reply(exchange, Files.isRegularFile(icon) ? 200 : 404, "image/png",
                        Files.isRegularFile(icon) ? Files.readAllBytes(icon) : new byte[0]);
                return;
            }
            String list = valueOf(Files.readString(folder.resolve("catalog.json")), path.substring(1));
            reply(exchange, list != null ? 200 : 404, "application/json",
                    (list != null ? list : "{}").getBytes(StandardCharsets.UTF_8));
        });
        server.start();
        System.out.println("App catalog stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    private static void reply(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The text of the object under "key" in the JSON text, or null when there is none. */
    private static String valueOf(String json, String key) {
        int at = json.indexOf("\"" + key + "\"");
        if (at < 0) {
            return null;
        }
        int start = json.indexOf('{', at + key.length() + 2);
        int depth = 0;
        boolean inString = false;
        for (int i = start; start >= 0 && i < json.length(); i++) {
            char c = json.charAt(i);
            if (inString) {
                if (c == '\\') {
                    i++;
                } else if (c == '"') {
                    inString = false;
                }
            } else if (c == '"') {
                inString = true;
            } else if (c == '{') {
                depth++;
            } else if (c == '}' && --depth == 0) {
                return json.substring(start, i + 1);
            }
        }
        return null;
    }
}
