// Stand-in for the Google Maps SDK's Marker: one marker that a GoogleMap keeps (see README, stubs/).
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> markers;
    private final String id;
    private final MarkerOptions options;
    private boolean infoWindowShown;

    public Marker(List<Marker> markers, String id, MarkerOptions options) {
        this.markers = markers;
        this.id = id;
        this.options = options;
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }

    public boolean isVisible() {
        return options.visible;
    }

    // one info window at a time, as on the map
    public void showInfoWindow() {
        for (Marker marker : markers) marker.infoWindowShown = false;
        infoWindowShown = true;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        markers.remove(this);
    }
}
