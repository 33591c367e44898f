// Stand-in for the B4A runtime's ViewWrapper (base of the view wrappers), written from this app's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.Locale;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Wraps an Android View. Left/Top/Width/Height read and write the view's LayoutParams (so they hold
 * right after being set, before any layout pass), as B4A code expects.
 * Events: Initialize(ba, eventName) creates the view and, for each handler sub that exists on ba,
 * wires the listener that raises {@code <eventname>_<event>} with the View itself as Sender.
 */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    /** Creates the wrapped view; overridden by the wrappers that Initialize creates. */
    protected View createView(Context context) {
        throw new UnsupportedOperationException(getClass().getName() + " cannot be initialized from code");
    }

    @SuppressWarnings("unchecked")
    public void Initialize(BA ba, String eventName) {
        setObject((T) createView(ba.context));
        innerInitialize(ba, eventName.toLowerCase(Locale.ROOT), false);
    }

    /** Wires the events of the wrapped view (also called by LayoutBuilder for views of a layout). */
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        final View v = getObject();
        if (subExists(ba, eventName + "_click"))
            v.setOnClickListener(x -> ba.raiseEvent(v, eventName + "_click"));
        if (subExists(ba, eventName + "_longclick"))
            v.setOnLongClickListener(x -> {
                ba.raiseEvent(v, eventName + "_longclick");
                return true;
            });
    }

    static boolean subExists(BA ba, String sub) {
        return ba.subExists(sub);
    }

    // ---- position helpers shared with B4XViewWrapper and LayoutBuilder ----

    static ViewGroup.LayoutParams lp(View v) {
        ViewGroup.LayoutParams p = v.getLayoutParams();
        if (p == null) {
            p = new BALayout.LayoutParams();
            v.setLayoutParams(p);
        }
        return p;
    }

    public static int leftOf(View v) {
        ViewGroup.LayoutParams p = v.getLayoutParams();
        if (p instanceof BALayout.LayoutParams)
            return ((BALayout.LayoutParams) p).left;
        if (p instanceof ViewGroup.MarginLayoutParams)
            return ((ViewGroup.MarginLayoutParams) p).leftMargin;
        return v.getLeft();
    }

    public static int topOf(View v) {
        ViewGroup.LayoutParams p = v.getLayoutParams();
        if (p instanceof BALayout.LayoutParams)
            return ((BALayout.LayoutParams) p).top;
        if (p instanceof ViewGroup.MarginLayoutParams)
            return ((ViewGroup.MarginLayoutParams) p).topMargin;
        return v.getTop();
    }

    public static int widthOf(View v) {
        ViewGroup.LayoutParams p = v.getLayoutParams();
        if (p != null && p.width >= 0)
            return p.width;
        if (v.getWidth() > 0)
            return v.getWidth();
        ViewParent parent = v.getParent();
        if (p != null && p.width == ViewGroup.LayoutParams.MATCH_PARENT && parent instanceof View)
            return Math.max(0, widthOf((View) parent) - leftOf(v));
        return 0;
    }

    public static int heightOf(View v) {
        ViewGroup.LayoutParams p = v.getLayoutParams();
        if (p != null && p.height >= 0)
            return p.height;
        if (v.getHeight() > 0)
            return v.getHeight();
        ViewParent parent = v.getParent();
        if (p != null && p.height == ViewGroup.LayoutParams.MATCH_PARENT && parent instanceof View)
            return Math.max(0, heightOf((View) parent) - topOf(v));
        return 0;
    }

    public static void setLayout(View v, int left, int top, int width, int height) {
        ViewGroup.LayoutParams p = lp(v);
        if (p instanceof BALayout.LayoutParams) {
            ((BALayout.LayoutParams) p).left = left;
            ((BALayout.LayoutParams) p).top = top;
        } else if (p instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) p).leftMargin = left;
            ((ViewGroup.MarginLayoutParams) p).topMargin = top;
        }
        p.width = width;
        p.height = height;
        v.setLayoutParams(p);
    }

    /** LayoutParams for a child placed at (left, top, width, height) in the given parent. */
    public static ViewGroup.LayoutParams paramsFor(ViewGroup parent, int left, int top, int width, int height) {
        if (parent instanceof BALayout)
            return new BALayout.LayoutParams(left, top, width, height);
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(width, height);
        p.leftMargin = left;
        p.topMargin = top;
        return p;
    }

    // ---- members called by the app ----

    public void setLeft(int left) {
        View v = getObject();
        setLayout(v, left, topOf(v), lp(v).width, lp(v).height);
    }

    public int getTop() {
        return topOf(getObject());
    }

    public void setTop(int top) {
        View v = getObject();
        setLayout(v, leftOf(v), top, lp(v).width, lp(v).height);
    }

    public int getWidth() {
        return widthOf(getObject());
    }

    public void setWidth(int width) {
        View v = getObject();
        setLayout(v, leftOf(v), topOf(v), width, lp(v).height);
    }

    public int getHeight() {
        return heightOf(getObject());
    }

    public void setHeight(int height) {
        View v = getObject();
        setLayout(v, leftOf(v), topOf(v), lp(v).width, height);
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The duration is ignored here and the view shows or hides at once, unlike B4A, where
     * SetVisibleAnimated fades the view in or out over that many milliseconds.
     */
    public void SetVisibleAnimated(int duration, boolean visible) {
        setVisible(visible);
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    /**
     * This stub replaces the background with a plain color, so any rounded corners are lost. B4A's
     * Color setter keeps the corners when the current background is a GradientDrawable or
     * ColorDrawable.
     */
    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setBackground(Drawable background) {
        getObject().setBackground(background);
    }

    public void setElevation(float elevation) {
        getObject().setElevation(elevation);
    }

    public void BringToFront() {
        View v = getObject();
        v.bringToFront();
        if (v.getParent() instanceof View)
            ((View) v.getParent()).invalidate();
    }

    public void SendToBack() {
        View v = getObject();
        if (v.getParent() instanceof ViewGroup) {
            ViewGroup p = (ViewGroup) v.getParent();
            ViewGroup.LayoutParams l = v.getLayoutParams();
            p.removeView(v);
            p.addView(v, 0, l);
        }
    }

    public void RemoveView() {
        View v = getObject();
        if (v.getParent() instanceof ViewGroup)
            ((ViewGroup) v.getParent()).removeView(v);
    }

    /**
     * This stub returns nothing, unlike B4A, whose RequestFocus returns True when the view took
     * the focus.
     */
    public void RequestFocus() {
        getObject().requestFocus();
    }

}
