// Stand-in for the Google Maps SDK's CameraUpdate (com.google.android.gms.maps).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** A camera change: the new position from the current one and the map view's size. */
public final class CameraUpdate {
    interface Move { CameraPosition apply(CameraPosition current, int width, int height); }

    final Move move;

    CameraUpdate(Move move) { this.move = move; }
}
