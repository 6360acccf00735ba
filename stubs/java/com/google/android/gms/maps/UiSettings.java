// Stand-in for the Google Maps SDK's UiSettings (see README, stubs/): nothing is drawn or touched
// on the stand-in map, so these settings are accepted and ignored.
package com.google.android.gms.maps;

public final class UiSettings {
    public void setAllGesturesEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
