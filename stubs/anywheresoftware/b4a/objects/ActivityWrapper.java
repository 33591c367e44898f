// Stand-in for the B4A runtime's ActivityWrapper (the activity's root BALayout), written from this app's callers.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

/** Wraps the activity's root layout (the BA's vg, else the view given to setContentView; created if there is none). */
public class ActivityWrapper extends ViewWrapper<ViewGroup> {
    private Activity activity;

    public ActivityWrapper() {
    }

    public ActivityWrapper(BA ba, String eventName) {
        reinitializeForShell(ba, eventName);
    }

    public void reinitializeForShell(BA ba, String eventName) {
        activity = ba.activity;
        View root = ba.vg;
        if (root == null) {
            ViewGroup content = (ViewGroup) ba.activity.findViewById(android.R.id.content);
            root = content.getChildCount() > 0 ? content.getChildAt(0) : null;
        }
        if (!(root instanceof ViewGroup)) {
            root = new BALayout(ba.activity);
            ba.activity.setContentView(root);
        }
        setObject((ViewGroup) root);
    }

    public void LoadLayout(String layoutFile, BA ba) throws Exception {
        LayoutBuilder.loadLayout(getObject(), layoutFile, ba);
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, paramsFor(getObject(), left, top, width, height));
    }

    public void Finish() {
        activity.finish();
    }
}
