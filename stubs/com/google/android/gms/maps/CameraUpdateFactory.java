// Stand-in for the Google Maps SDK's CameraUpdateFactory (com.google.android.gms.maps).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}

    public static CameraUpdate newLatLng(LatLng latLng) { return new CameraUpdate((c, w, h) -> CameraPosition.fromLatLngZoom(latLng, c.zoom)); }
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) { return new CameraUpdate((c, w, h) -> CameraPosition.fromLatLngZoom(latLng, zoom)); }
    public static CameraUpdate newCameraPosition(CameraPosition position) { return new CameraUpdate((c, w, h) -> position); }
    /** Fits the bounds into the map view less {@code padding} on each side. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) { return new CameraUpdate((c, w, h) -> fit(bounds, w, h, padding)); }
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) { return new CameraUpdate((c, w, h) -> fit(bounds, width, height, padding)); }

    /** The centre of the bounds at the largest zoom (2 to 21) that shows them whole. */
    private static CameraPosition fit(LatLngBounds b, int width, int height, int padding) {
        double dx = Projection.x(b.northeast.longitude, 0) - Projection.x(b.southwest.longitude, 0);
        double dy = Projection.y(b.southwest.latitude, 0) - Projection.y(b.northeast.latitude, 0);
        float zoom = (float) Math.min(Math.log((width - 2 * padding) / dx), Math.log((height - 2 * padding) / dy)) / (float) Math.log(2);
        return CameraPosition.fromLatLngZoom(b.getCenter(), zoom >= 2 ? Math.min(zoom, 21f) : 2f);
    }
}
