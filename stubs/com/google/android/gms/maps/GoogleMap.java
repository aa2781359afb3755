// Stand-in for the Google Maps SDK's GoogleMap (com.google.android.gms.maps): map state without drawing.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the camera, markers, lines, style and UI settings. Every camera change is immediate; on the
 * main looper it then reports move-started (reason 3, developer animation), the callback's onFinish,
 * and camera-idle.
 */
public final class GoogleMap {
    public interface OnCameraIdleListener { void onCameraIdle(); }
    public interface OnCameraMoveStartedListener { void onCameraMoveStarted(int reason); }
    public interface CancelableCallback { void onFinish(); void onCancel(); }

    private final Fragment fragment;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 2);
    private MapStyleOptions style;
    private boolean myLocationEnabled;
    private OnCameraIdleListener idleListener;
    private OnCameraMoveStartedListener moveStartedListener;

    GoogleMap(Fragment fragment) { this.fragment = fragment; }

    public CameraPosition getCameraPosition() { return camera; }
    public void moveCamera(CameraUpdate update) { move(update, null); }
    public void animateCamera(CameraUpdate update) { move(update, null); }
    /**
     * The callback's onCancel is never called here; the SDK calls it when an animation is stopped
     * or interrupted by another camera move.
     */
    public void animateCamera(CameraUpdate update, CancelableCallback callback) { move(update, callback); }

    private void move(CameraUpdate update, CancelableCallback callback) {
        camera = update.move.apply(camera, width(), height());
        main.post(() -> {
            if (moveStartedListener != null) moveStartedListener.onCameraMoveStarted(3);
            if (callback != null) callback.onFinish();
            if (idleListener != null) idleListener.onCameraIdle();
        });
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) { idleListener = listener; }
    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) { moveStartedListener = listener; }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    /** Removes every marker and line. */
    public void clear() { markers.clear(); polylines.clear(); }

    /** The markers on the map, for tests. */
    public List<Marker> getMarkers() { return Collections.unmodifiableList(markers); }
    /** The lines on the map, for tests. */
    public List<Polyline> getPolylines() { return Collections.unmodifiableList(polylines); }

    public UiSettings getUiSettings() { return uiSettings; }
    public Projection getProjection() { return new Projection(camera, width(), height()); }
    /**
     * Always returns true here; the SDK returns false when it finds problems in the style.
     */
    public boolean setMapStyle(MapStyleOptions style) { this.style = style; return true; }
    public boolean isMyLocationEnabled() { return myLocationEnabled; }
    /**
     * Enabling never checks location permission here; the SDK throws SecurityException without it.
     */
    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }

    private int width() { View v = fragment.getView(); return v == null ? 0 : v.getWidth(); }
    private int height() { View v = fragment.getView(); return v == null ? 0 : v.getHeight(); }
}
