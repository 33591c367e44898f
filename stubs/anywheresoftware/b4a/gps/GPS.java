// Stand-in for the B4A runtime's GPS (android.location.LocationManager, GPS provider), written from this app's callers.
package anywheresoftware.b4a.gps;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import anywheresoftware.b4a.BA;

/** Start(ba, ...) registers for GPS_PROVIDER updates; each fix raises {@code <eventname>_locationchanged(LocationWrapper)} on that ba. */
public class GPS {
    private String eventName;
    private LocationListener listener;

    private static LocationManager lm() {
        return (LocationManager) BA.applicationContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public void Initialize(String eventName) {
        this.eventName = eventName.toLowerCase();
    }

    public boolean getGPSEnabled() {
        return lm().isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public Intent getLocationSettingsIntent() {
        return new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    }

    public void Start(final BA ba, long minimumTime, float minimumDistance) {
        Stop();
        final GPS sender = this;
        // Only location fixes are raised here; the B4A GPS object also raises _userenabled,
        // _gpsstatus and _nmea events, which this listener never produces.
        listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                LocationWrapper lw = new LocationWrapper();
                lw.setObject(location);
                ba.raiseEvent(sender, eventName + "_locationchanged", lw);
            }
        };
        lm().requestLocationUpdates(LocationManager.GPS_PROVIDER, minimumTime, minimumDistance, listener, Looper.getMainLooper());
    }

    public void Stop() {
        if (listener != null)
            lm().removeUpdates(listener);
        listener = null;
    }
}
