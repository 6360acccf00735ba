// Stand-in for the blog client library (see README, stubs/): reads the blog's public JSON feed over
// HTTP on a background thread and answers on the main thread.
package dreamspace.blogger.sdk;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import dreamspace.blogger.sdk.listener.RequestListener;
import dreamspace.blogger.sdk.model.Listing;
import dreamspace.blogger.sdk.model.ParamList;
import dreamspace.blogger.sdk.model.RespPosts;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BloggerAPI {

    private interface Parser<T> {
        T parse(JSONObject feed) throws JSONException;
    }

    private final Handler main = new Handler(Looper.getMainLooper());

    // page N of count posts, of one label when category is set
    public void getPosts(ParamList param, RequestListener<RespPosts> listener) {
        int count = Integer.parseInt(param.count);
        int start = (Integer.parseInt(param.page) - 1) * count + 1;
        String label = param.category == null ? "" : "/-/" + Uri.encode(param.category);
        request(base(param.url) + "/feeds/posts/default" + label + "?alt=json&start-index=" + start + "&max-results=" + count, listener, feed -> {
            RespPosts resp = new RespPosts();
            JSONArray entries = feed.optJSONArray("entry");
            for (int i = 0; entries != null && i < entries.length(); i++) resp.list.add(listing(entries.getJSONObject(i)));
            return resp;
        });
    }

    // every label of the blog
    public void getCategories(String url, RequestListener<List<String>> listener) {
        request(base(url) + "/feeds/posts/default?alt=json&max-results=0", listener, feed -> terms(feed.optJSONArray("category")));
    }

    private <T> void request(String url, RequestListener<T> listener, Parser<T> parser) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
                }
                T result = parser.parse(new JSONObject(body.toString("UTF-8")).getJSONObject("feed"));
                main.post(() -> listener.onSuccess(result));
            } catch (Exception e) {
                main.post(() -> listener.onFailed(e.toString()));
            }
        }).start();
    }

    private static String base(String url) {
        String base = url.contains("://") ? url : "https://" + url;
        return base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
    }

    private static Listing listing(JSONObject entry) throws JSONException {
        Listing listing = new Listing();
        String id = entry.getJSONObject("id").getString("$t");
        listing.id = id.substring(id.lastIndexOf("post-") + 5);
        listing.title = entry.getJSONObject("title").getString("$t");
        listing.content = entry.getJSONObject("content").getString("$t");
        JSONArray links = entry.optJSONArray("link");
        for (int i = 0; links != null && i < links.length(); i++) {
            if ("alternate".equals(links.getJSONObject(i).optString("rel"))) listing.link = links.getJSONObject(i).getString("href");
        }
        JSONObject thumbnail = entry.optJSONObject("media$thumbnail");
        if (thumbnail != null) listing.image = thumbnail.getString("url");
        listing.category = terms(entry.optJSONArray("category"));
        return listing;
    }

    private static List<String> terms(JSONArray categories) throws JSONException {
        List<String> terms = new ArrayList<>();
        for (int i = 0; categories != null && i < categories.length(); i++) terms.add(categories.getJSONObject(i).getString("term"));
        return terms;
    }
}
