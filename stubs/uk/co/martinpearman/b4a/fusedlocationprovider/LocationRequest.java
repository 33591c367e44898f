// Stand-in for the FusedLocationProvider B4A library's LocationRequest, written from this app's callers.
package uk.co.martinpearman.b4a.fusedlocationprovider;

/** Holds what the app sets; FusedLocationProviderWrapper.RequestLocationUpdates reads it. */
public class LocationRequest {
    private boolean initialized;
    int interval;
    int fastestInterval;
    int numUpdates = Integer.MAX_VALUE;
    int priority;
    float smallestDisplacement;

    public void Initialize() {
        initialized = true;
    }

    public boolean IsInitialized() {
        return initialized;
    }

    /** The object handed to RequestLocationUpdates. */
    public Object getObject() {
        return this;
    }

    public void SetInterval(int ms) {
        interval = ms;
    }

    public int GetInterval() {
        return interval;
    }

    public void SetFastestInterval(int ms) {
        fastestInterval = ms;
    }

    public void SetNumUpdates(int n) {
        numUpdates = n;
    }

    public void SetPriority(int p) {
        priority = p;
    }

    public void SetSmallestDisplacement(float metres) {
        smallestDisplacement = metres;
    }

    public float GetSmallestDisplacement() {
        return smallestDisplacement;
    }
}
