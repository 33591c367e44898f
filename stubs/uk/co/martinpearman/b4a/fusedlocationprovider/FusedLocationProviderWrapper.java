// Stand-in for the FusedLocationProvider B4A library, written from this app's callers, over android.location.LocationManager.
package uk.co.martinpearman.b4a.fusedlocationprovider;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.gps.LocationWrapper;
import java.util.Locale;

/**
 * Connect posts {@code <event>_connectionsuccess}; RequestLocationUpdates registers on the
 * LocationManager (gps provider for priority 100, network otherwise; min time = fastest interval,
 * min distance = smallest displacement; stops after NumUpdates fixes) and each fix raises
 * {@code <event>_locationchanged(LocationWrapper)}. A run feeds fixes through the LocationManager.
 */
public class FusedLocationProviderWrapper {
    private BA ba;
    private String ev;
    private LocationManager lm;
    private boolean connected;
    private LocationListener listener;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.ev = eventName.toLowerCase(Locale.ROOT);
        this.lm = (LocationManager) ba.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public boolean IsInitialized() {
        return lm != null;
    }

    public void Connect() {
        BA.handler.post(() -> {
            connected = true;
            ba.raiseEvent(this, ev + "_connectionsuccess");
        });
    }

    public boolean IsConnected() {
        return connected;
    }

    public void RequestLocationUpdates(Object request) {
        LocationRequest r = (LocationRequest) request;
        RemoveLocationUpdates();
        final int[] left = {r.numUpdates};
        listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (--left[0] <= 0) {
                    lm.removeUpdates(this);
                    if (listener == this) listener = null;
                }
                LocationWrapper lw = new LocationWrapper();
                lw.setObject(location);
                ba.raiseEvent(FusedLocationProviderWrapper.this, ev + "_locationchanged", lw);
            }
        };
        String provider = r.priority == 100 ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        lm.requestLocationUpdates(provider, r.fastestInterval, r.smallestDisplacement, listener, Looper.getMainLooper());
    }

    public void RemoveLocationUpdates() {
        if (listener != null) lm.removeUpdates(listener);
        listener = null;
    }

    /** The newest of the LocationManager's last gps and network fixes; uninitialized when there is none. */
    public LocationWrapper GetLastKnownLocation() {
        Location gps = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        Location net = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        Location best = gps == null || (net != null && net.getTime() > gps.getTime()) ? net : gps;
        LocationWrapper lw = new LocationWrapper();
        if (best != null) lw.setObject(best);
        return lw;
    }
}
