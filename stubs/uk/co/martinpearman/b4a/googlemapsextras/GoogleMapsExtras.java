// Stand-in for the Google Maps extras B4A library, written from this app's callers (the map draws nothing).
package uk.co.martinpearman.b4a.googlemapsextras;

import java.util.Map;
import java.util.WeakHashMap;
import uk.co.martinpearman.b4a.com.google.android.gms.maps.googlemap.OnInfoWindowClickListener;

/**
 * Keeps each map's info-window click listener (keyed by the map object, GoogleMapWrapper.getObject()).
 * A run clicks a marker's info window with {@code GoogleMapsExtras.ClickInfoWindow(gmap.getObject(), marker.getObject())}.
 */
public class GoogleMapsExtras {
    private static final Map<Object, OnInfoWindowClickListener.Listener> listeners = new WeakHashMap<>();

    public static void SetOnInfoWindowClickListener(Object map, Object listener) {
        listeners.put(map, (OnInfoWindowClickListener.Listener) listener);
    }

    /** The user taps the info window of {@code marker} on {@code map}; false when no listener is set. */
    public static boolean ClickInfoWindow(Object map, Object marker) {
        OnInfoWindowClickListener.Listener l = listeners.get(map);
        if (l == null) return false;
        l.onInfoWindowClick(marker);
        return true;
    }
}
