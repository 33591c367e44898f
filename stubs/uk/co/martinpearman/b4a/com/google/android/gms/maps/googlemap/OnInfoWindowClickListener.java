// Stand-in for the Google Maps extras B4A library's OnInfoWindowClickListener, written from this app's callers.
package uk.co.martinpearman.b4a.com.google.android.gms.maps.googlemap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.MapFragmentWrapper;
import java.util.Locale;

/** A click on a marker's info window raises {@code <event>_click(MarkerWrapper)}. */
public class OnInfoWindowClickListener {
    /** What getObject() returns and GoogleMapsExtras keeps for the map. */
    public interface Listener {
        void onInfoWindowClick(Object marker);
    }

    private Listener listener;

    public void Initialize(final BA ba, String eventName) {
        final String ev = eventName.toLowerCase(Locale.ROOT) + "_click";
        listener = marker -> {
            MapFragmentWrapper.MarkerWrapper mw =
                    AbsObjectWrapper.ConvertToWrapper(new MapFragmentWrapper.MarkerWrapper(), marker);
            ba.raiseEvent(OnInfoWindowClickListener.this, ev, mw);
        };
    }

    public Object getObject() {
        return listener;
    }
}
