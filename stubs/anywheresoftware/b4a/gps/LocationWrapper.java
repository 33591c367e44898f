// Stand-in for the B4A runtime's Location wrapper (android.location.Location), written from this app's callers.
package anywheresoftware.b4a.gps;

import android.location.Location;

import anywheresoftware.b4a.AbsObjectWrapper;

public class LocationWrapper extends AbsObjectWrapper<Location> {
    public void Initialize() {
        setObject(new Location(""));
    }

    /** Latitude and longitude as text (decimal degrees). */
    public void Initialize2(String latitude, String longitude) {
        Initialize();
        getObject().setLatitude(Double.parseDouble(latitude));
        getObject().setLongitude(Double.parseDouble(longitude));
    }

    public double getLatitude() {
        return getObject().getLatitude();
    }

    public double getLongitude() {
        return getObject().getLongitude();
    }

    public float getAccuracy() {
        return getObject().getAccuracy();
    }

    public float getSpeed() {
        return getObject().getSpeed();
    }

    public long getTime() {
        return getObject().getTime();
    }

    /** Metres to the given location. */
    public float DistanceTo(Location target) {
        return getObject().distanceTo(target);
    }
}
