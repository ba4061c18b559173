/* Stand-in for the gardening backend: answers api_new.php from api_new.json, the whole array or the article whose
   nid is asked, and serves the other files of its folder. */
package backend;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class Backend {
    public static HttpServer start(final File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String name = new File(exchange.getRequestURI().getPath()).getName();
            String query = exchange.getRequestURI().getQuery();
            File file = new File(folder, name.equals("api_new.php") ? "api_new.json" : name);
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
            if (name.equals("api_new.php") && query != null && query.startsWith("nid=")) {
                body = article(new String(body), query.substring(4)).getBytes();
            }
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    private static String article(String articles, String nid) throws IOException {
        try {
            JSONArray all = new JSONArray(articles);
            JSONArray answer = new JSONArray();
            for (int i = 0; i < all.length(); i++) {
                if (all.getJSONObject(i).getString("nid").equals(nid)) {
                    answer.put(all.getJSONObject(i));
                }
            }
            return answer.toString();
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
