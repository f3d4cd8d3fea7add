/*
 * Stand-in for Google Maps' com.google.android.gms.maps.model.Marker (play-services-maps).
 */
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;
    private final String title;
    private BitmapDescriptor icon;
    private Object tag;

    public Marker(MarkerOptions options) {
        this.position = options.position;
        this.title = options.title;
        this.icon = options.icon;
    }

    public String getTitle() {
        return title;
    }

    /**
     * This only stores the icon; the Maps library redraws the marker on the map with it.
     */
    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
