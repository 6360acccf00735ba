/*
 * Shared helpers for the screens: Glide image loading, HTML rendering and parsing, intents for
 * maps, links and sharing, map and marker setup, window changes, date formatting, and location and
 * connectivity checks. parseListingToPlace parses a post's HTML into a Jsoup Document once and
 * passes it to findImagesFromContent and findLatLngFromContent. The address and website finders
 * take a Document in the same way. All three label finders use findLabelValue, which walks nodes
 * in document order through following and stops at the next label that labelOf recognises.
 */
package com.obsanor.eradev.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.obsanor.eradev.AppConfig;
import com.obsanor.eradev.R;
import com.obsanor.eradev.model.Place;

import dreamspace.blogger.sdk.model.Listing;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

public class Tools {

    /**
     * The only labels labelOf recognises, all lower case; a label passed to findLabelValue that is
     * not in this list can never match.
     */
    private static final String[] LABELS = {"address", "website", "directions"};
    /**
     * Matches two signed decimals separated by a comma, with spaces allowed around it; in q=12.5,
     * -3.25, group 1 is 12.5 and group 2 is -3.25.
     */
    private static final Pattern LAT_LNG = Pattern.compile("(-?\\d+(?:\\.\\d+)?)\\s*,\\s*(-?\\d+(?:\\.\\d+)?)");

    public static void displayImage(Context ctx, ImageView img, String url) {
        Glide.with(ctx).load(url).into(img);
    }

    public static void displayImageThumb(Context ctx, ImageView img, String url, float thumb) {
        // thumb scales a preview that loads first; 0.5f gives a half-size preview before the full
        // image.
        Glide.with(ctx).load(url).thumbnail(thumb).into(img);
    }

    public static void displayContentHtml(Activity activity, WebView webView, String html) {
        // A transparent background lets the screen's own background show behind the content.
        webView.setBackgroundColor(Color.TRANSPARENT);
        // No base URL is given, so relative links and image paths in the HTML have nothing to
        // resolve against.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    // the src of every image of the content, in order
    public static List<String> findImagesFromContent(Document document) {
        List<String> images = new ArrayList<>();
        for (Element img : document.select("img[src]")) {
            // Each src is trimmed and blank values are skipped; duplicates are kept, so an image
            // used twice appears twice.
            if (!img.attr("src").trim().isEmpty()) images.add(img.attr("src").trim());
        }
        return images;
    }

    // the text that follows the Address label
    public static boolean findAddressFromContent(Document document, Place place) {
        Node value = findLabelValue(document, "address", false);
        if (value == null) return false;
        // The cast holds because findLabelValue with link set to false returns only TextNodes.
        place.address = ((TextNode) value).text().trim();
        return true;
    }

    // the link that follows the Website label
    public static boolean findWebsiteFromContent(Document document, Place place) {
        Node value = findLabelValue(document, "website", true);
        // A link with an empty or missing href counts as not found, and place is left unchanged.
        if (value == null || ((Element) value).attr("href").trim().isEmpty()) return false;
        // The trimmed href becomes website, and the link's visible text becomes website_text.
        place.website = ((Element) value).attr("href").trim();
        place.website_text = ((Element) value).text().trim();
        return true;
    }

    // the lat,lng in the href of the link that follows the Directions label
    public static boolean findLatLngFromContent(Document document, Place place) {
        Node value = findLabelValue(document, "directions", true);
        if (value == null) return false;
        // Only the first pair in the href is used; an href ending in ?q=12.5, -3.25 gives latitude
        // 12.5 and longitude -3.25.
        Matcher matcher = LAT_LNG.matcher(((Element) value).attr("href"));
        // If the href holds no pair, this returns false and leaves latitude and longitude as they
        // were.
        if (!matcher.find()) return false;
        place.latitude = Double.parseDouble(matcher.group(1));
        place.longitude = Double.parseDouble(matcher.group(2));
        return true;
    }

    /**
     * The first element whose own text is the label (any case, a trailing colon allowed), then the
     * next non-blank text (or the next link) after that text; null when another label comes first.
     */
    private static Node findLabelValue(Document document, String label, boolean link) {
        Element found = null;
        // getAllElements lists elements in document order, starting with the root, so the first
        // labelled element wins.
        for (Element element : document.getAllElements()) {
            if (label.equals(labelOf(element))) {
                found = element;
                break;
            }
        }
        if (found == null) return null;
        // The walk starts inside found, so a value nested in the label element is found too. The
        // walk does not end at found's subtree; it carries on through the rest of the document.
        for (Node node = following(found, true); node != null; node = following(node, true)) {
            // Only found's direct text children are skipped, since they hold the label; text
            // inside a child element of found counts as a value.
            if (node instanceof TextNode && node.parent() == found) continue; // the label itself
            // Stopping at the next label keeps another field's value from being taken; for
            // example, Address: followed at once by Website: gives null for the address.
            if (node instanceof Element && labelOf((Element) node) != null) return null;
            if (link && node instanceof Element && ((Element) node).tagName().equals("a")) return node;
            // isBlank skips whitespace-only text between tags.
            if (!link && node instanceof TextNode && !((TextNode) node).isBlank()) return node;
        }
        return null;
    }

    private static String labelOf(Element element) {
        // Only the element's own text is compared, not its children's. So <b>Address:</b> gives
        // address, while the p in <p><b>Address:</b> Main St</p> gives null, because its own text
        // is Main St.
        String text = element.ownText().trim().toLowerCase(Locale.ROOT);
        // One trailing colon is removed and then any space before it is trimmed, so "Website :"
        // becomes website.
        if (text.endsWith(":")) text = text.substring(0, text.length() - 1).trim();
        for (String label : LABELS) {
            if (label.equals(text)) return label;
        }
        return null;
    }

    // the node after this one in document order; into its children only when descend
    private static Node following(Node node, boolean descend) {
        // Going into children first gives pre-order, where a node's children come before its next
        // sibling. Otherwise the loop climbs to the nearest ancestor that has a next sibling; when
        // the climb passes the root, node becomes null and the walk ends.
        if (descend && node.childNodeSize() > 0) return node.childNode(0);
        while (node != null && node.nextSibling() == null) node = node.parent();
        return node == null ? null : node.nextSibling();
    }

    public static Place parseListingToPlace(Listing listing) {
        Place place = new Place();
        place.id = listing.id;
        place.title = listing.title;
        place.image = listing.image;
        place.content = listing.content;
        place.link = listing.link;
        place.category = listing.category;
        // Parsed once and shared by the finders below; the address and website are not looked up
        // here.
        Document document = Jsoup.parse(listing.content);
        place.images = findImagesFromContent(document);
        // The result is ignored: when no pair is found, latitude and longitude stay null, and
        // getLatLng returns null.
        findLatLngFromContent(document, place);
        return place;
    }

    public static void navigateWithMaps(Activity activity, Place place) {
        // The coordinates go in both as the map point and as the query, for example
        // geo:12.5,-3.25?q=12.5,-3.25.
        Uri uri = Uri.parse("geo:" + place.latitude + "," + place.longitude + "?q=" + place.latitude + "," + place.longitude);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    public static void directLinkCustomTab(Activity activity, String url) {
        // Opens the URL with a plain ACTION_VIEW intent, handled by whichever app the system
        // picks.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void methodShare(Activity activity, String link) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, link);
        // Sends the link as plain text through ACTION_SEND, with no chooser built here.
        activity.startActivity(intent);
    }

    // lets the content draw under the status bar and keeps the toolbar below it
    public static void setMarginStatusBarToolbar(Activity activity, Toolbar toolbar) {
        // Looks up the platform's status bar height resource by name; an id of 0 means it was not
        // found, and the margin is then 0.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
        params.topMargin = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        toolbar.setLayoutParams(params);
        // LAYOUT_FULLSCREEN lets the content draw behind the status bar, and the top margin set
        // above keeps the toolbar below it.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public static void RTLMode(Window window) {
        // This only ever forces right-to-left; when RTL_LAYOUT is off, the layout direction is
        // left untouched.
        if (AppConfig.RTL_LAYOUT) window.getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
    }

    // a post's published time, such as 2024-03-05T14:30:00.000+08:00, as 05 Mar 2024 (, 14:30)
    public static String getDateTime(String published, boolean withTime) {
        try {
            // New formatters are made on each call because SimpleDateFormat is not thread-safe;
            // Locale.US keeps the month names in English.
            SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US);
            SimpleDateFormat output = new SimpleDateFormat(withTime ? "dd MMM yyyy, HH:mm" : "dd MMM yyyy", Locale.US);
            // XXX accepts an offset such as +08:00 or Z; the output uses the device time zone, so
            // the hour shown can differ from the hour in the input.
            return output.format(input.parse(published));
        } catch (ParseException e) {
            // Text that does not match the input pattern, such as a time without milliseconds, is
            // returned unchanged.
            return published;
        }
    }

    public static void configStaticMap(Activity activity, GoogleMap googleMap, Place place) {
        configActivityMaps(googleMap);
        // configActivityMaps runs first to set the map type; turning all gestures off then makes
        // the map a fixed preview.
        googleMap.getUiSettings().setAllGesturesEnabled(false);
        // place.getLatLng must not be null here, so only a place with coordinates may be passed.
        googleMap.addMarker(new MarkerOptions().position(place.getLatLng()).title(place.title).icon(getMarkerIconFromDrawable(activity, R.color.accent)));
        // Centres the camera on the marker at zoom level 12.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(place.getLatLng(), 12));
    }

    public static GoogleMap configActivityMaps(GoogleMap googleMap) {
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        return googleMap;
    }

    // ic_marker in the given colour
    public static BitmapDescriptor getMarkerIconFromDrawable(Context context, int colorRes) {
        // mutate gives this drawable its own state, so the colour filter does not tint other uses
        // of ic_marker.
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_marker).mutate();
        drawable.setColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_IN);
        // The bitmap takes the drawable's intrinsic size; a 24 by 24 pixel drawable gives a 24 by
        // 24 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    // the most accurate last known location of the enabled providers
    @SuppressWarnings("MissingPermission")
    public static Location getLastKnownLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        // getProviders(true) lists only enabled providers; the caller must already hold location
        // permission (see PermissionUtil).
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            // A smaller accuracy value means a smaller error radius, so 12 m beats 40 m; the age
            // of each fix is not considered. The result is null if no provider has a fix.
            if (location != null && (best == null || location.getAccuracy() < best.getAccuracy())) best = location;
        }
        return best;
    }

    public static boolean isConnect(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network, or one that is not yet connected, this returns false.
        return info != null && info.isConnected();
    }

    public static int dpToPx(Context context, int dp) {
        // The result is rounded to the nearest pixel: 8 dp at density 2.75 gives 22 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    // runtime permissions came with Android 6.0
    public static boolean needRequestPermission() {
        // LOLLIPOP_MR1 is API 22, so this is true on API 23 and later.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }
}
