// Stand-in for the ToggleLibrary B4A library (device setting toggles), written from this app's callers.
package com.rootsoft.togglelibrary;

import anywheresoftware.b4a.BA;

/** The app only initializes it; no toggle is ever called. */
public class ToggleLibrary {
    public void Initialize(BA ba) {
    }
}
