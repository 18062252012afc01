/*
 * Stand-in for the app's stats server, which cannot be had here. It is written from root's calls
 * alone and runs on the JDK's own HTTP server, on this machine's loopback address:
 *
 *     java stubs/StatsServer.java PORT [LATEST_VERSION]
 *
 * The app is pointed at it with the system property stats.url=http://localhost:PORT.
 * - POST /android/temp2.php, form field mydata: a usage record, logged as "usage RECORD".
 * - GET /android/yes-no/yes.php?mydata=X and no.php?mydata=X: the rating answer, logged as
 *   "yes X" or "no X".
 * - GET /android/update/update.php?app_ver=V: OK when V equals LATEST_VERSION (default 1.9), else
 *   NOT_OK. root drops the last character of the reply's first line, so the line ends in '.'.
 * Each logged line is appended to stats.log in the working directory and printed.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.Map;

public class StatsServer {

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        String latest = args.length > 1 ? args[1] : "1.9";
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);

        server.createContext("/android/temp2.php", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
            log("usage " + fields(body).get("mydata"));
            reply(exchange, "");
        });
        server.createContext("/android/yes-no/yes.php", exchange -> {
            log("yes " + fields(exchange.getRequestURI().getRawQuery()).get("mydata"));
            reply(exchange, "");
        });
        server.createContext("/android/yes-no/no.php", exchange -> {
            log("no " + fields(exchange.getRequestURI().getRawQuery()).get("mydata"));
            reply(exchange, "");
        });
        server.createContext("/android/update/update.php", exchange -> {
            String version = fields(exchange.getRequestURI().getRawQuery()).get("app_ver");
            reply(exchange, (latest.equals(version) ? "OK" : "NOT_OK") + ".\n");
        });
        server.start();
        System.out.println("stats stand-in on http://localhost:" + port + ", latest version " + latest);
    }

    /** Decodes a form body or query string such as "mydata=a%2Bb&x=1". */
    static Map<String, String> fields(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded == null) return fields;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                fields.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.ISO_8859_1));
        }
        return fields;
    }

    static synchronized void log(String line) throws IOException {
        Files.writeString(Paths.get("stats.log"), line + "\n", StandardCharsets.UTF_8,
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        System.out.println(line);
    }

    static void reply(HttpExchange exchange, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
