// Stand-in for the B4A runtime's RuntimePermissions (Android runtime permission check and request), written from this app's callers.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

/**
 * CheckAndRequest answers with {@code activity_permissionresult(permission, result)} on ba.processBA,
 * the way the activity's onRequestPermissionsResult does when the user answers a request.
 */
public class RuntimePermissions {
    public static final String PERMISSION_ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";

    public boolean Check(String permission) {
        return BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void CheckAndRequest(BA ba, String permission) {
        Activity activity = ba.activity;
        if (activity == null && ba.processBA.sharedProcessBA.activityBA != null) {
            BA activityBA = ba.processBA.sharedProcessBA.activityBA.get();
            if (activityBA != null)
                activity = activityBA.activity;
        }
        if (Check(permission) || activity == null) {
            ba.processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true,
                    new Object[]{permission, Check(permission)});
        } else {
            activity.requestPermissions(new String[]{permission}, 1);
        }
    }

    /** The app's external files folder with the given subfolder (created). */
    public String GetSafeDirDefaultExternal(String subFolder) {
        java.io.File f = new java.io.File(BA.applicationContext.getExternalFilesDir(null), subFolder);
        f.mkdirs();
        return f.getAbsolutePath();
    }
}
