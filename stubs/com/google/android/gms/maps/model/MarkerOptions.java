// Stand-in for the Google Maps SDK's MarkerOptions (com.google.android.gms.maps.model).
package com.google.android.gms.maps.model;

/** Only the position is kept; icon, flat and anchor shape drawing, which the stand-in does not do. */
public final class MarkerOptions {
    LatLng position;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }
    public MarkerOptions icon(BitmapDescriptor icon) { return this; }
    public MarkerOptions flat(boolean flat) { return this; }
    public MarkerOptions anchor(float u, float v) { return this; }
}
