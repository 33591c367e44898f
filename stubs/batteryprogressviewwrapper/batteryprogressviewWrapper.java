// Stand-in for the battery progress view B4A library's wrapper, written from this app's callers.
package batteryprogressviewwrapper;

import anywheresoftware.b4a.objects.ViewWrapper;

/** Bound by LayoutBuilder (field {@code _bpv1}) to a {@link BatteryProgressView} of the layout. */
public class batteryprogressviewWrapper extends ViewWrapper<BatteryProgressView> {
}
