// Stand-in for the B4A runtime's Google Maps view (MapFragmentWrapper and its map, marker, camera, LatLng wrappers), written from this app's callers; keeps markers and camera, draws nothing.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.google.android.gms.maps.model.LatLng;

/**
 * The map view is {@link MapView} (in a layout: {@code <view class="anywheresoftware.b4a.objects.MapFragmentWrapper$MapView" .../>}).
 * Once its events are wired, {@code <eventname>_ready} is raised (posted to the main looper).
 * The map (GoogleMapWrapper.getObject()) is the view's {@link GoogleMap}: its markers and camera can be read by a run.
 */
public class MapFragmentWrapper extends ViewWrapper<View> {

    public static class MapView extends View {
        public final GoogleMap map = new GoogleMap();

        public MapView(Context context) {
            super(context);
        }

        public MapView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }

    public static class GoogleMap {
        public final ArrayList<Marker> markers = new ArrayList<>();
        public CameraPosition camera;
        public boolean myLocationEnabled;
        public final UiSettings uiSettings = new UiSettings();
    }

    public static class Marker {
        public double latitude, longitude;
        public String title, snippet;
        public float hue;
    }

    public static class CameraPosition {
        public double latitude, longitude;
        public float zoom;
    }

    public static class UiSettings {
        public boolean mapToolbarEnabled = true;

        public void setMapToolbarEnabled(boolean enabled) {
            mapToolbarEnabled = enabled;
        }
    }

    @Override
    protected View createView(Context context) {
        return new MapView(context);
    }

    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        final View v = getObject();
        if (subExists(ba, eventName + "_ready"))
            BA.handler.post(() -> ba.raiseEvent(v, eventName + "_ready"));
    }

    public boolean IsGooglePlayServicesAvailable(BA ba) {
        // This stub always returns true, while B4A checks whether Google Play services are
        // available on the device.
        return true;
    }

    public GoogleMapWrapper GetMap() {
        GoogleMapWrapper g = new GoogleMapWrapper();
        g.setObject(((MapView) getObject()).map);
        return g;
    }

    public static class GoogleMapWrapper extends AbsObjectWrapper<GoogleMap> {
        public MarkerWrapper AddMarker2(double latitude, double longitude, String title, float hue) {
            Marker m = new Marker();
            m.latitude = latitude;
            m.longitude = longitude;
            m.title = title;
            m.hue = hue;
            getObject().markers.add(m);
            MarkerWrapper w = new MarkerWrapper();
            w.setObject(m);
            return w;
        }

        public void AnimateCamera(Object cameraPosition) {
            // The position is only stored, at once and with no animation, while the real map moves
            // its camera to the new position over time.
            getObject().camera = (CameraPosition) cameraPosition;
        }

        public void Clear() {
            getObject().markers.clear();
        }

        public void setMyLocationEnabled(boolean enabled) {
            getObject().myLocationEnabled = enabled;
        }

        public UiSettingsWrapper GetUiSettings() {
            UiSettingsWrapper u = new UiSettingsWrapper();
            u.setObject(getObject().uiSettings);
            return u;
        }
    }

    public static class UiSettingsWrapper extends AbsObjectWrapper<UiSettings> {
    }

    public static class MarkerWrapper extends AbsObjectWrapper<Marker> {
        public String getTitle() {
            return getObject().title;
        }

        public void setSnippet(String snippet) {
            getObject().snippet = snippet;
        }
    }

    public static class CameraPositionWrapper extends AbsObjectWrapper<CameraPosition> {
        public void Initialize(double latitude, double longitude, float zoom) {
            CameraPosition c = new CameraPosition();
            c.latitude = latitude;
            c.longitude = longitude;
            c.zoom = zoom;
            setObject(c);
        }
    }

    public static class LatLngWrapper extends AbsObjectWrapper<LatLng> {
        public double getLatitude() {
            return getObject().latitude;
        }

        public double getLongitude() {
            return getObject().longitude;
        }
    }
}
