// Stand-in for the Google Maps SDK's Marker (com.google.android.gms.maps.model).
package com.google.android.gms.maps.model;

public final class Marker {
    private LatLng position;
    private float rotation;

    /** Made by GoogleMap.addMarker. */
    public Marker(MarkerOptions options) { position = options.position; }

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; }
    public float getRotation() { return rotation; }
    public void setRotation(float rotation) { this.rotation = rotation; }
}
