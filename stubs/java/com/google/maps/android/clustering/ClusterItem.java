// Stand-in for the Maps utility library's ClusterItem (see README, stubs/).
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();
}
