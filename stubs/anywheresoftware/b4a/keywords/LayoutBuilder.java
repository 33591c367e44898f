// Stand-in for the B4A runtime's LayoutBuilder (LoadLayout from Android XML layouts, designer-script helpers), written from this app's callers.
package anywheresoftware.b4a.keywords;

/*
 * LAYOUT CONVENTION (for whoever writes res/layout/*.xml):
 *
 * - File: src/main/res/layout/<name lowercased>.xml, e.g. LoadLayout("ESNCUESTA_m2") -> esncuesta_m2.xml.
 * - Root element: <anywheresoftware.b4a.BALayout xmlns:android="http://schemas.android.com/apk/res/android"
 *   android:layout_width="match_parent" android:layout_height="match_parent">. The root itself is
 *   dropped: its children are moved, in file order, into the panel that loads the layout (so child
 *   order = GetView(index) order).
 * - Positions are absolute, in dp, relative to the parent panel:
 *   android:layout_x (left), android:layout_y (top), android:layout_width, android:layout_height
 *   ("match_parent" = to the parent's right/bottom edge, "wrap_content" = own size).
 * - Views: Button, TextView (Label), EditText, CheckBox, RadioButton (radio buttons with the same parent
 *   form one group), ImageView, ListView, ProgressBar (style="?android:attr/progressBarStyleHorizontal"),
 *   ScrollView (with one child <anywheresoftware.b4a.BALayout android:layout_width="match_parent"
 *   android:layout_height="NNNdp"> = its Panel; optional), a nested panel = <anywheresoftware.b4a.BALayout>
 *   with its own children positioned the same way, the map = <view class="anywheresoftware.b4a.objects.MapFragmentWrapper$MapView">,
 *   a library view by its class name (e.g. <batteryprogressviewwrapper.BatteryProgressView>).
 *   Text: android:text, android:textSize (sp), android:textColor, android:gravity, android:visibility ...
 * - android:tag = the designer name of the view (any case). For each tagged view:
 *   field "_" + tag lowercased of the module that loads the layout (ba.eventsTarget, or ba.activity) is set
 *   to a new wrapper of the field's type around the view; its events are raised on ba as <tag>_click,
 *   _longclick, _checkedchange(checked), _textchanged(old, new), _enterpressed, _focuschanged(hasFocus),
 *   _itemclick(position, value), _itemlongclick(position, value), _ready (map), only when that sub exists,
 *   with the View itself as Sender. A view without a field is still wired (event name = tag).
 * - Custom views (field type not a wrapper, with _initialize, e.g. b4xswitch, b4xcombobox, customlistview):
 *   write a placeholder <anywheresoftware.b4a.BALayout android:tag="name" .../> at the view's place and size.
 *   LoadLayout takes the field's instance (creates one if null), calls _initialize(ba, module, tag) and then
 *   _designercreateview(placeholder, LabelWrapper(new TextView), empty initialized Map).
 * - Then designerscripts.LS_<name lowercased>.LS_general(...) runs if that class exists (width/height = the
 *   panel's size; views map keyed by tag lowercased).
 * - The designer name of a layout view stays readable with LayoutBuilder.getName(view) even after the code
 *   changes its Tag.
 */

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.MapFragmentWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
    private static double scaleRate;
    private static final WeakHashMap<View, String> names = new WeakHashMap<>();

    public static class ViewWrapperAndAnchor {
        public ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    /** The designer name (android:tag in the layout) of a view loaded by LoadLayout, or null. */
    public static String getName(View view) {
        return names.get(view);
    }

    public static void loadLayout(ViewGroup parent, String name, BA ba) throws Exception {
        Context ctx = parent.getContext();
        String file = name.toLowerCase(Locale.ROOT);
        int id = ctx.getResources().getIdentifier(file, "layout", ctx.getPackageName());
        if (id == 0)
            throw new RuntimeException("Layout not found: res/layout/" + file + ".xml");
        ViewGroup root = (ViewGroup) LayoutInflater.from(ctx).inflate(id, null);
        ArrayList<View> all = new ArrayList<>();
        while (root.getChildCount() > 0) {
            View c = root.getChildAt(0);
            root.removeViewAt(0);
            BALayout.LayoutParams p = (BALayout.LayoutParams) c.getLayoutParams();
            parent.addView(c, ViewWrapper.paramsFor(parent, p.left, p.top, p.width, p.height));
            all.add(c);
            if (c instanceof ViewGroup && !(c instanceof ListView))
                collect((ViewGroup) c, all);
        }
        Object target = ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        ArrayList<Object[]> customs = new ArrayList<>();
        for (View v : all) {
            if (!(v.getTag() instanceof String) || ((String) v.getTag()).length() == 0)
                continue;
            String tag = (String) v.getTag();
            String en = tag.toLowerCase(Locale.ROOT);
            names.put(v, tag);
            ConcreteViewWrapper cw = new ConcreteViewWrapper();
            cw.setObject(v);
            views.put(en, new ViewWrapperAndAnchor(cw));
            Field f = target == null ? null : findField(target.getClass(), "_" + en);
            Class<?> ft = f == null ? null : f.getType();
            if (ft != null && !AbsObjectWrapper.class.isAssignableFrom(ft) && findMethod(ft, "_initialize") != null) {
                customs.add(new Object[] {f, v, tag});
                continue;
            }
            ViewWrapper<?> w;
            if (ft != null && ViewWrapper.class.isAssignableFrom(ft) && ft != ViewWrapper.class && ft != ConcreteViewWrapper.class)
                w = (ViewWrapper<?>) newWrapper(ft, v);
            else
                w = wrapperFor(v);
            w.innerInitialize(ba, en, true);
            if (ft != null && AbsObjectWrapper.class.isAssignableFrom(ft))
                set(f, target, ft.isInstance(w) ? w : newWrapper(ft, v));
        }
        for (Object[] c : customs) {
            Field f = (Field) c[0];
            View base = (View) c[1];
            Object cv = f.get(Modifier.isStatic(f.getModifiers()) ? null : target);
            if (cv == null) {
                cv = f.getType().getDeclaredConstructor().newInstance();
                set(f, target, cv);
            }
            LabelWrapper lbl = new LabelWrapper();
            lbl.setObject(new TextView(ctx));
            anywheresoftware.b4a.objects.collections.Map props = new anywheresoftware.b4a.objects.collections.Map();
            props.Initialize();
            invoke(findMethod(cv.getClass(), "_initialize"), cv, ba, target, c[2]);
            invoke(findMethod(cv.getClass(), "_designercreateview"), cv, base, lbl, props);
        }
        String pkg = target != null ? target.getClass().getPackage().getName() : ctx.getPackageName();
        Class<?> ls;
        try {
            ls = Class.forName(pkg + ".designerscripts.LS_" + file);
        } catch (ClassNotFoundException e) {
            return;
        }
        Method m = ls.getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class, int.class, float.class);
        LayoutValues lv = LayoutValues.getDeviceValues(ctx);
        invoke(m, null, ba, parent, lv, new HashMap<String, Object>(), views,
                ViewWrapper.widthOf(parent), ViewWrapper.heightOf(parent), lv.Scale);
    }

    private static void collect(ViewGroup g, ArrayList<View> out) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            out.add(c);
            if (c instanceof ViewGroup && !(c instanceof ListView))
                collect((ViewGroup) c, out);
        }
    }

    private static ViewWrapper<?> wrapperFor(View v) {
        ViewWrapper<?> w;
        if (v instanceof MapFragmentWrapper.MapView)
            w = new MapFragmentWrapper();
        else if (v instanceof ListView)
            w = new ListViewWrapper();
        else if (v instanceof EditText)
            w = new EditTextWrapper();
        else if (v instanceof CheckBox)
            w = new CompoundButtonWrapper.CheckBoxWrapper();
        else if (v instanceof RadioButton)
            w = new CompoundButtonWrapper.RadioButtonWrapper();
        else if (v instanceof CompoundButton)
            w = new CompoundButtonWrapper<CompoundButton>();
        else if (v instanceof Button)
            w = new ButtonWrapper();
        else if (v instanceof TextView)
            w = new LabelWrapper();
        else if (v instanceof ImageView)
            w = new ImageViewWrapper();
        else if (v instanceof ProgressBar)
            w = new ProgressBarWrapper();
        else if (v instanceof ScrollView)
            w = new ScrollViewWrapper();
        else if (v instanceof ViewGroup)
            w = new PanelWrapper();
        else
            w = new ConcreteViewWrapper();
        ((AbsObjectWrapper) w).setObject(v);
        return w;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object newWrapper(Class<?> type, View v) throws Exception {
        AbsObjectWrapper w = (AbsObjectWrapper) type.getDeclaredConstructor().newInstance();
        w.setObject(v);
        return w;
    }

    private static Field findField(Class<?> c, String name) {
        for (; c != null; c = c.getSuperclass())
            for (Field f : c.getDeclaredFields())
                if (f.getName().equals(name)) {
                    f.setAccessible(true);
                    return f;
                }
        return null;
    }

    private static void set(Field f, Object target, Object value) throws Exception {
        f.set(Modifier.isStatic(f.getModifiers()) ? null : target, value);
    }

    private static Method findMethod(Class<?> c, String name) {
        for (Method m : c.getMethods())
            if (m.getName().equals(name) && m.getParameterCount() == 3)
                return m;
        return null;
    }

    private static Object invoke(Method m, Object o, Object... args) throws Exception {
        try {
            return m.invoke(o, args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof Exception)
                throw (Exception) e.getCause();
            throw e;
        }
    }

    // ---- designer-script helpers ----

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /**
     * Scales every view's position, size and text size by 1 + rate * (d / d0 - 1), d = the screen
     * diagonal in dp, d0 = the diagonal of the 320 x 480 dp reference screen (rate from setScaleRate).
     */
    public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
        if (views.isEmpty())
            return;
        DisplayMetrics dm = views.values().iterator().next().vw.getObject().getResources().getDisplayMetrics();
        double f = 1 + scaleRate * (Math.hypot(dm.widthPixels / dm.density, dm.heightPixels / dm.density) / Math.hypot(320, 480) - 1);
        for (ViewWrapperAndAnchor a : views.values()) {
            View v = a.vw.getObject();
            ViewGroup.LayoutParams p = v.getLayoutParams();
            ViewWrapper.setLayout(v, (int) Math.round(ViewWrapper.leftOf(v) * f), (int) Math.round(ViewWrapper.topOf(v) * f),
                    p.width >= 0 ? (int) Math.round(p.width * f) : p.width, p.height >= 0 ? (int) Math.round(p.height * f) : p.height);
            if (v instanceof TextView)
                ((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (((TextView) v).getTextSize() * f));
        }
    }
}
