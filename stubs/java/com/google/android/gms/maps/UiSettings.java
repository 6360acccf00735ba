// Stand-in for the Google Maps SDK's UiSettings (see README, stubs/).
package com.google.android.gms.maps;

public final class UiSettings {
    boolean gesturesEnabled = true;
    boolean myLocationButtonEnabled = true;

    public void setAllGesturesEnabled(boolean enabled) {
        gesturesEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
