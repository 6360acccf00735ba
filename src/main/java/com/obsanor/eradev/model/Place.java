/*
 * A listing parsed from a blog post: the post's own fields, plus images, address, website and
 * coordinates taken from its HTML. It is Serializable so it can travel in an intent, and as a map
 * ClusterItem it is placed at its coordinates.
 */
package com.obsanor.eradev.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Place implements Serializable, ClusterItem {
    public String id;
    public String title;
    public String image;
    public String content;
    public String link;
    public List<String> category = new ArrayList<>();
    public List<String> images = new ArrayList<>();

    // found from the content
    public String address;
    public String website;
    public String website_text;
    public Double latitude;
    public Double longitude;

    public LatLng getLatLng() {
        // Boxed Doubles stay null when no coordinates were found, so callers get null instead of a
        // point at 0,0.
        if (latitude == null || longitude == null) return null;
        return new LatLng(latitude, longitude);
    }

    @Override
    public LatLng getPosition() {
        // Returns the same as getLatLng, including null when there are no coordinates.
        return getLatLng();
    }
}
