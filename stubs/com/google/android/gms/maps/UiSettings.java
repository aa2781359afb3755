// Stand-in for the Google Maps SDK's UiSettings (com.google.android.gms.maps).
package com.google.android.gms.maps;

/** Gesture switches; only scrolling is told apart, since nothing here takes gestures. */
public final class UiSettings {
    private boolean scrollGesturesEnabled = true;

    UiSettings() {}

    public boolean isScrollGesturesEnabled() { return scrollGesturesEnabled; }
    public void setScrollGesturesEnabled(boolean enabled) { scrollGesturesEnabled = enabled; }
    public void setAllGesturesEnabled(boolean enabled) { scrollGesturesEnabled = enabled; }
}
