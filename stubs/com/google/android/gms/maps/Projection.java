// Stand-in for the Google Maps SDK's Projection (com.google.android.gms.maps): Web Mercator around the camera.
package com.google.android.gms.maps;

import android.graphics.Point;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/** Screen pixels of a map view {@code width} x {@code height} centred on the camera target (256 px world at zoom 0). */
public final class Projection {
    private final CameraPosition camera;
    private final int width, height;

    Projection(CameraPosition camera, int width, int height) { this.camera = camera; this.width = width; this.height = height; }

    public Point toScreenLocation(LatLng location) {
        double z = camera.zoom;
        return new Point((int) Math.round(x(location.longitude, z) - x(camera.target.longitude, z) + width / 2.0),
                (int) Math.round(y(location.latitude, z) - y(camera.target.latitude, z) + height / 2.0));
    }

    public LatLng fromScreenLocation(Point point) {
        double size = 256 * Math.pow(2, camera.zoom);
        double wx = point.x - width / 2.0 + x(camera.target.longitude, camera.zoom);
        double wy = point.y - height / 2.0 + y(camera.target.latitude, camera.zoom);
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / size)))), wx / size * 360 - 180);
    }

    static double x(double longitude, double zoom) { return (longitude + 180) / 360 * 256 * Math.pow(2, zoom); }

    static double y(double latitude, double zoom) {
        double sin = Math.sin(Math.toRadians(latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * 256 * Math.pow(2, zoom);
    }
}
