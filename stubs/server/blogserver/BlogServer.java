// Stand-in for the blog's server (see README, stubs/), for tests and the start only: serves posts
// (JSON objects with id, title, published, labels and content) as the public Blogger JSON feed on
// 127.0.0.1, with paging and label filtering computed from each request and the blog's labels in
// every feed; "{{base}}" in a post stands for the server's own address, and /img/NAME serves
// stubs/sample/img/NAME.
package blogserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Always answers the feed in JSON, unlike Blogger, which gives Atom XML unless alt=json is asked
 * for. Of the query it reads only start-index and max-results and ignores every other parameter.
 * Its feed carries openSearch$totalResults but not the openSearch$startIndex or
 * openSearch$itemsPerPage that Blogger's JSON feed includes. Each media$thumbnail holds only a
 * url, the raw src of the first img in the content, without the height and width Blogger gives.
 */
public class BlogServer {
    private static final String FEED = "/feeds/posts/default";
    private static final Pattern IMG = Pattern.compile("<img[^>]*\\ssrc=\"([^\"]+)\"");

    private final JSONArray posts;
    private HttpServer server;
    private int port;

    public BlogServer(JSONArray posts) {
        this.posts = posts;
    }

    public static BlogServer sample() throws IOException, JSONException {
        return new BlogServer(new JSONArray(new String(Files.readAllBytes(Paths.get("stubs/sample/posts.json")), StandardCharsets.UTF_8)));
    }

    public static JSONObject post(String id, String title, String content, String... labels) throws JSONException {
        return new JSONObject().put("id", id).put("title", title).put("published", "2024-03-05T14:30:00.000+08:00")
                .put("content", content).put("labels", new JSONArray(labels));
    }

    // starts on the port it had before, if any
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        port = server.getAddress().getPort();
        return url();
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + port;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/img/")) {
                Path file = Paths.get("stubs/sample/img", path.substring(5)).normalize();
                if (file.startsWith("stubs/sample/img") && Files.isRegularFile(file)) {
                    send(exchange, 200, "image/png", Files.readAllBytes(file));
                    return;
                }
            } else if (path.equals(FEED) || path.startsWith(FEED + "/-/")) {
                String label = path.equals(FEED) ? null : URLDecoder.decode(path.substring(FEED.length() + 3), "UTF-8");
                send(exchange, 200, "application/json", feed(label, exchange.getRequestURI().getRawQuery()).toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private JSONObject feed(String label, String query) throws JSONException {
        int start = 1, max = 25;
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv[0].equals("start-index")) start = Integer.parseInt(kv[1]);
            if (kv[0].equals("max-results")) max = Integer.parseInt(kv[1]);
        }
        Set<String> labels = new LinkedHashSet<>();
        List<JSONObject> matching = new ArrayList<>();
        for (int i = 0; i < posts.length(); i++) {
            JSONObject post = posts.getJSONObject(i);
            List<String> own = labels(post);
            labels.addAll(own);
            if (label == null || own.contains(label)) matching.add(post);
        }
        JSONArray entries = new JSONArray();
        for (int i = start - 1; i >= 0 && i < matching.size() && i < start - 1 + max; i++) entries.put(entry(matching.get(i)));
        JSONObject feed = new JSONObject().put("category", terms(labels))
                .put("openSearch$totalResults", text(String.valueOf(matching.size())));
        if (entries.length() > 0) feed.put("entry", entries);
        return new JSONObject().put("feed", feed);
    }

    private JSONObject entry(JSONObject post) throws JSONException {
        String content = post.getString("content").replace("{{base}}", url());
        JSONObject entry = new JSONObject()
                .put("id", text("tag:blogger.com,1999:blog-1.post-" + post.getString("id")))
                .put("published", text(post.getString("published")))
                .put("title", text(post.getString("title")))
                .put("content", text(content))
                .put("link", new JSONArray().put(new JSONObject().put("rel", "alternate").put("href", url() + "/p/" + post.getString("id") + ".html")))
                .put("category", terms(labels(post)));
        Matcher img = IMG.matcher(content);
        if (img.find()) entry.put("media$thumbnail", new JSONObject().put("url", img.group(1)));
        return entry;
    }

    private static List<String> labels(JSONObject post) throws JSONException {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < post.getJSONArray("labels").length(); i++) labels.add(post.getJSONArray("labels").getString(i));
        return labels;
    }

    private static JSONArray terms(Iterable<String> labels) throws JSONException {
        JSONArray terms = new JSONArray();
        for (String label : labels) terms.put(new JSONObject().put("term", label));
        return terms;
    }

    private static JSONObject text(String value) throws JSONException {
        return new JSONObject().put("$t", value);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
