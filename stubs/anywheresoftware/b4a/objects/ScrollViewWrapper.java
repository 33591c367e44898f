// Stand-in for the B4A runtime's ScrollViewWrapper (a vertical ScrollView holding one BALayout panel), written from this app's callers.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** Panel = the ScrollView's child (a BALayout; created when the layout gave none). */
public class ScrollViewWrapper extends ViewWrapper<ScrollView> {

    public void Initialize(BA ba, int height) {
        ScrollView s = new ScrollView(ba.context);
        s.addView(new BALayout(ba.context), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        setObject(s);
    }

    public PanelWrapper getPanel() {
        ScrollView s = getObject();
        if (s.getChildCount() == 0)
            s.addView(new BALayout(s.getContext()), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        PanelWrapper p = new PanelWrapper();
        p.setObject((ViewGroup) s.getChildAt(0));
        return p;
    }
}
