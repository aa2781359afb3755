// Stand-in for the Google Maps SDK's PolylineOptions (com.google.android.gms.maps.model).
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();

    public PolylineOptions add(LatLng... points) { for (LatLng p : points) this.points.add(p); return this; }
    public PolylineOptions addAll(Iterable<LatLng> points) { for (LatLng p : points) this.points.add(p); return this; }
    /** Colour and width shape drawing, which the stand-in does not do. */
    public PolylineOptions color(int color) { return this; }
    public PolylineOptions width(float width) { return this; }
    public List<LatLng> getPoints() { return points; }
}
