/*
 * Stand-in for the ad library's and the entry screen's servers (config.example, promo.example and
 * the ip-api.com geo lookup): one small local server that answers the code's URLs from data files
 * in stubs/server, laid out <host>/<path>. The geo answer comes from stubs/server/geo.txt, picked
 * by the caller's address. The JVM reaches it through settings only: a hosts file
 * (-Djdk.net.hosts.file=stubs/server/hosts) and a trust store for the certificate that
 * build/certificate.sh makes at build time. Tests and the start command start and stop it.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class AdServers implements HttpHandler {

    private final File data;
    private HttpServer http;
    private HttpsServer https;

    public AdServers(File data) {
        this.data = data;
    }

    /** Serves http on port 80 and https on port 443 of this machine. */
    public AdServers start() throws Exception {
        File keyDir = new File(System.getProperty("stubs.keys", "target/stubs"));
        char[] password = new String(Files.readAllBytes(new File(keyDir, "server.pass").toPath()),
                StandardCharsets.US_ASCII).trim().toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(new File(keyDir, "server.p12"))) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);

        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        http.createContext("/", this);
        http.start();
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/", this);
        https.start();
        return this;
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (https != null) https.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        host = host == null ? "" : host.replaceFirst(":\\d+$", "");
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        if ("ip-api.com".equals(host) && "/json".equals(path)) {
            body = geoAnswer(exchange.getRemoteAddress().getAddress().getHostAddress());
        } else {
            File file = new File(new File(data, host), path).getCanonicalFile();
            body = file.getPath().startsWith(data.getCanonicalPath() + File.separator) && file.isFile()
                    ? Files.readAllBytes(file.toPath()) : null;
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** The table's line for the caller's address (or its "*" line): address, city, country, country code. */
    private byte[] geoAnswer(String address) throws IOException {
        List<String> table = Files.readAllLines(new File(data, "geo.txt").toPath(), StandardCharsets.UTF_8);
        for (String line : table) {
            String[] cells = line.split("\\|");
            if (cells.length == 4 && (cells[0].trim().equals(address) || cells[0].trim().equals("*"))) {
                return ("{\"status\":\"success\",\"query\":\"" + address + "\",\"city\":\"" + cells[1].trim()
                        + "\",\"country\":\"" + cells[2].trim() + "\",\"countryCode\":\"" + cells[3].trim() + "\"}")
                        .getBytes(StandardCharsets.UTF_8);
            }
        }
        return null;
    }
}
