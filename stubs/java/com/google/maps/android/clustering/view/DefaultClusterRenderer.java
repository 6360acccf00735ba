// Stand-in for the Maps utility library's DefaultClusterRenderer: one marker an item, kept while
// the item stays (see README, stubs/).
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DefaultClusterRenderer<T extends ClusterItem> {
    private final GoogleMap map;
    private final Map<T, Marker> markers = new LinkedHashMap<>();

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        // The context and cluster manager are ignored; the library uses the context to build
        // cluster icons.
        this.map = map;
    }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }

    protected void onClusterItemRendered(T clusterItem, Marker marker) {
    }

    public void render(List<T> items) {
        Set<T> current = new HashSet<>(items);
        for (T item : new ArrayList<>(markers.keySet())) {
            if (!current.contains(item)) markers.remove(item).remove();
        }
        for (T item : items) {
            if (markers.containsKey(item)) continue;
            MarkerOptions options = new MarkerOptions().position(item.getPosition());
            onBeforeClusterItemRendered(item, options);
            Marker marker = map.addMarker(options);
            markers.put(item, marker);
            onClusterItemRendered(item, marker);
        }
    }

    public T getClusterItem(Marker marker) {
        for (Map.Entry<T, Marker> entry : markers.entrySet()) {
            if (entry.getValue() == marker) return entry.getKey();
        }
        return null;
    }
}
