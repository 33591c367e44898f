// Stand-in for the B4A runtime's BA (module context, event dispatch, resumable subs, conversions), written from this app's callers.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import anywheresoftware.b4a.objects.B4AException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;

public class BA {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static Application applicationContext;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    public static final Locale cul = Locale.US;

    public Context context;
    public Activity activity;
    public Service service;
    public ViewGroup vg;
    public Object eventsTarget;
    public String className;
    public BA processBA;
    public SharedProcessBA sharedProcessBA;
    public HashMap<String, Method> htSubs;
    private Exception lastException;
    private final ArrayList<Waiter> waiters = new ArrayList<Waiter>();
    private HashMap<Integer, IOnActivityResult> resultListeners;
    private static int requestCodes = 100;

    /** Activity and service modules: (context, root layout or null, owning processBA or null, package, class). */
    public BA(Context context, ViewGroup vg, BA processBA, String packageName, String className) {
        this.context = context;
        this.vg = vg;
        this.className = className;
        setApplication(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
            ActivityTracker.seen(activity);
        }
        if (context instanceof Service)
            service = (Service) context;
        if (processBA == null) {
            this.processBA = this;
            sharedProcessBA = new SharedProcessBA();
        } else {
            this.processBA = processBA;
            sharedProcessBA = processBA.sharedProcessBA;
            htSubs = processBA.htSubs;
            eventsTarget = context;
        }
    }

    /** Class modules: (parent BA, the class instance, shared sub map or null, class name). */
    public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.context = parent.context;
        this.activity = parent.activity;
        this.service = parent.service;
        this.vg = parent.vg;
        this.processBA = parent.processBA;
        this.sharedProcessBA = parent.sharedProcessBA;
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs;
        this.className = className;
    }

    private static void setApplication(Context c) {
        Application app = c == null ? null : (Application) c.getApplicationContext();
        if (app != null && app != applicationContext) {
            applicationContext = app;
            ActivityTracker.live.clear();
            app.registerActivityLifecycleCallbacks(new ActivityTracker());
        }
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<String, Method>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                String n = m.getName();
                if (n.startsWith("_") && n.length() > 1) {
                    String key = n.substring(1).toLowerCase(cul);
                    if (!htSubs.containsKey(key)) {
                        m.setAccessible(true);
                        htSubs.put(key, m);
                    }
                }
            }
        }
    }

    public boolean subExists(String sub) {
        HashMap<String, Method> h = htSubs != null ? htSubs : processBA.htSubs;
        return h != null && h.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * allowDuringPause is never read in this stub, so an event is dispatched whether or not its
     * activity is paused. The B4A runtime first checks the activity's paused state and ignores
     * such an event unless allowDuringPause is true.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
        String name = event.toLowerCase(cul);
        if (params == null)
            params = new Object[0];
        for (int i = 0; i < waiters.size(); i++) {
            Waiter w = waiters.get(i);
            if (w.event.equals(name) && (w.filter == null || sameObject(w.filter, sender))) {
                waiters.remove(i);
                resumeSub(w.rs, this, params);
                return null;
            }
        }
        Object previous = senderHolder.get();
        senderHolder.set(sender);
        try {
            if (eventsTarget instanceof SubDelegator) {
                Object r = ((SubDelegator) eventsTarget).callSub(name, sender, params);
                if (r != SubDelegator.SubNotFound)
                    return r;
            }
            HashMap<String, Method> h = htSubs != null ? htSubs : processBA.htSubs;
            Method m = h == null ? null : h.get(name);
            if (m == null) {
                if (throwErrorIfMissing)
                    LogInfo("sub not found: " + name + " (" + className + ")");
                return null;
            }
            Object target = Modifier.isStatic(m.getModifiers()) ? null : eventsTarget;
            if (target == null && !Modifier.isStatic(m.getModifiers())) {
                LogInfo("no instance for sub " + name + " (" + className + ")");
                return null;
            }
            int n = m.getParameterTypes().length;
            Object[] args = params;
            if (n != params.length) {
                args = new Object[n];
                System.arraycopy(params, 0, args, 0, Math.min(n, params.length));
            }
            return m.invoke(target, args);
        } catch (Exception e) {
            throw reportError(asRuntime("Error in sub " + name + " (" + className + ")", e));
        } finally {
            senderHolder.set(previous);
        }
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent(sender, event, params);
            }
        });
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
                                              boolean throwErrorIfMissing, final Object[] params) {
        raiseEventFromUI(sender, event, params);
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    /**
     * This body is empty in this stub, so no BA is ever marked as paused. The B4A runtime records
     * the paused state and uses it to skip events raised while the activity is paused.
     */
    public void setActivityPaused(boolean paused) {
    }

    public void setLastException(Exception e) {
        processBA.lastException = e;
        lastException = e;
    }

    /** The exception stored by the last setLastException (Try/Catch) on this BA or its module. */
    public Exception getLastException() {
        return lastException != null ? lastException : processBA.lastException;
    }

    // ---- activity results ----
    public interface IOnActivityResult {
        void ResultArrived(int resultCode, Intent data);
    }

    /** Starts an activity for a result; the result reaches the listener through onActivityResult of the hosting activity. */
    public void startActivityForResult(IOnActivityResult listener, Intent intent) {
        BA owner = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
        Activity a = activity != null ? activity : owner != null ? owner.activity : ActivityTracker.current();
        BA pba = owner != null ? owner.processBA : processBA;
        if (pba.resultListeners == null)
            pba.resultListeners = new HashMap<Integer, IOnActivityResult>();
        int code = ++requestCodes;
        pba.resultListeners.put(code, listener);
        a.startActivityForResult(intent, code);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IOnActivityResult l = resultListeners == null ? null : resultListeners.remove(requestCode);
        if (l != null)
            l.ResultArrived(resultCode, data);
    }

    // ---- resumable subs ----
    private static final class Waiter {
        final String event;
        final ResumableSub rs;
        final Object filter;

        Waiter(String event, ResumableSub rs, Object filter) {
            this.event = event;
            this.rs = rs;
            this.filter = filter;
        }
    }

    /** Wait For: rs is resumed (once) with the event's parameters when event is raised on this BA by a matching sender. */
    public void waitFor(String event, ResumableSub rs, Object senderFilter) {
        String name = event.toLowerCase(cul);
        Object target = senderFilter instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) senderFilter).getObject() : senderFilter;
        if (name.equals("complete") && target instanceof ResumableSub) {
            final ResumableSub done = (ResumableSub) target;
            done.completeWaiter = rs;
            done.completeWaiterBA = this;
            if (done.completed)
                handler.post(new Runnable() {
                    public void run() {
                        deliverComplete(done);
                    }
                });
            return;
        }
        for (int i = 0; i < waiters.size(); i++)
            if (waiters.get(i).rs == rs)
                waiters.remove(i--);
        waiters.add(new Waiter(name, rs, senderFilter));
    }

    /** Return from a resumable sub: whoever waits for its "complete" gets the value (delivered through the main looper). */
    public static void returnFromResumableSub(final ResumableSub rs, Object value) {
        if (rs.completed)
            return;
        rs.completed = true;
        rs.returnValue = value;
        handler.post(new Runnable() {
            public void run() {
                deliverComplete(rs);
            }
        });
    }

    private static void deliverComplete(ResumableSub rs) {
        ResumableSub w = rs.completeWaiter;
        if (w == null)
            return;
        rs.completeWaiter = null;
        resumeSub(w, rs.completeWaiterBA, new Object[]{rs.returnValue});
    }

    public static void resumeSub(ResumableSub rs, BA ba, Object[] result) {
        try {
            rs.resume(ba, result);
        } catch (Exception e) {
            throw reportError(asRuntime("Error in resumable sub " + rs.getClass().getName(), e));
        }
    }

    public static RuntimeException asRuntime(String where, Throwable e) {
        while (e instanceof InvocationTargetException && e.getCause() != null)
            e = e.getCause();
        Log.e("B4A", where, e);
        System.out.println(where + ": " + e);
        return e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
    }

    private static Throwable reported;
    private static boolean reporting;

    /** An error leaving a sub goes once to the starter service's Application_Error (the error, its stack trace),
     * then on to the host as an uncaught error. */
    static RuntimeException reportError(RuntimeException e) {
        if (reporting || e == reported || applicationContext == null)
            return e;
        reported = e;
        BA starter;
        try {
            starter = findModuleBA(Class.forName(applicationContext.getPackageName() + ".starter"));
        } catch (ClassNotFoundException x) {
            return e;
        }
        if (starter == null || !starter.subExists("application_error"))
            return e;
        StringWriter trace = new StringWriter();
        e.printStackTrace(new PrintWriter(trace));
        reporting = true;
        try {
            starter.raiseEvent(null, "application_error", AbsObjectWrapper.ConvertToWrapper(new B4AException(), e), trace.toString());
        } catch (RuntimeException x) {
            // Application_Error failed: the first error goes on
        } finally {
            reporting = false;
        }
        return e;
    }

    private static boolean sameObject(Object a, Object b) {
        if (a == b)
            return true;
        Object ua = a instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) a).getObject() : a;
        Object ub = b instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) b).getObject() : b;
        return ua != null && ua == ub;
    }

    /** The BA of a module: a service/activity Class gives its static processBA (null if not created), a class instance its ba. */
    public static BA findModuleBA(Object component) {
        if (component instanceof BA)
            return (BA) component;
        if (component instanceof B4AClass.ImplB4AClass)
            return ((B4AClass.ImplB4AClass) component).ba;
        if (component instanceof Class) {
            try {
                Field f = ((Class<?>) component).getDeclaredField("processBA");
                f.setAccessible(true);
                return (BA) f.get(null);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /** The activity on screen (the last created/resumed one not yet destroyed), or null. */
    public static Activity currentActivity() {
        return ActivityTracker.current();
    }

    /** Activities alive in this process, oldest first. */
    public static ArrayList<Activity> liveActivities() {
        return new ArrayList<Activity>(ActivityTracker.live);
    }

    static final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        static final LinkedHashSet<Activity> live = new LinkedHashSet<Activity>();
        static WeakReference<Activity> last;

        static void seen(Activity a) {
            live.add(a);
            last = new WeakReference<Activity>(a);
        }

        static Activity current() {
            Activity a = last == null ? null : last.get();
            if (a != null && !a.isFinishing())
                return a;
            Activity r = null;
            for (Activity x : live)
                if (!x.isFinishing())
                    r = x;
            return r != null ? r : a;
        }

        public void onActivityCreated(Activity a, Bundle b) { seen(a); }
        public void onActivityStarted(Activity a) { live.add(a); }
        public void onActivityResumed(Activity a) { seen(a); }
        public void onActivityPaused(Activity a) { }
        public void onActivityStopped(Activity a) { }
        public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        public void onActivityDestroyed(Activity a) {
            live.remove(a);
            if (last != null && last.get() == a)
                last = null;
        }
    }

    // ---- static helpers used by the generated code ----
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static boolean fastSubCompare(String s1, String s2) {
        return s1 == s2 || s1.equalsIgnoreCase(s2);
    }

    public static void LogInfo(String text) {
        Log.i("B4A", text);
        System.out.println(text);
    }

    public static String NumberToString(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value))
            return Double.toString(value);
        if (value == Math.rint(value) && Math.abs(value) < 1e18)
            return Long.toString((long) value);
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    public static String NumberToString(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value))
            return Float.toString(value);
        if (value == Math.rint(value) && Math.abs(value) < 1e18)
            return Long.toString((long) value);
        return new BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString();
    }

    public static String NumberToString(int value) {
        return Integer.toString(value);
    }

    public static String NumberToString(long value) {
        return Long.toString(value);
    }

    public static String NumberToString(Object value) {
        if (value instanceof Double)
            return NumberToString(((Double) value).doubleValue());
        if (value instanceof Float)
            return NumberToString(((Float) value).floatValue());
        if (value instanceof Number)
            return value.toString();
        return NumberToString(ObjectToNumber(value));
    }

    public static String ObjectToString(Object o) {
        if (o == null)
            return "null";
        if (o instanceof Double || o instanceof Float)
            return NumberToString(o);
        return o.toString();
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        if (o instanceof CharSequence)
            return (CharSequence) o;
        return ObjectToString(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        if (o instanceof Character)
            return (Character) o;
        if (o instanceof Boolean)
            throw new NumberFormatException("Boolean is not a number: " + o);
        if (o == null)
            throw new NumberFormatException("null");
        return Double.parseDouble(o.toString().trim());
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean)
            return (Boolean) o;
        return "true".equalsIgnoreCase(String.valueOf(o).trim());
    }

    /** Select Case: index of the first value equal to test (numbers compared as numbers), -1 if none. */
    public static int switchObjectToInt(Object test, Object... values) {
        boolean numeric = test instanceof Number;
        for (Object v : values)
            numeric |= v instanceof Number;
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (numeric) {
                try {
                    if (ObjectToNumber(test) == ObjectToNumber(v))
                        return i;
                } catch (NumberFormatException e) {
                    // not a number: no match
                }
            } else if (ObjectToString(test).equals(ObjectToString(v))) {
                return i;
            }
        }
        return -1;
    }

    /** toString of a B4X Type: "[field=value, ...]" over its public instance fields. */
    public static String TypeToString(Object o, boolean isB4XObject) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : o.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers()))
                continue;
            try {
                Object v = f.get(o);
                if (sb.length() > 1)
                    sb.append(", ");
                sb.append(f.getName()).append('=').append(v == o ? "(this)" : ObjectToString(v));
            } catch (IllegalAccessException e) {
                // skip
            }
        }
        return sb.append(']').toString();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object getEnumFromString(Class cls, String name) {
        return Enum.valueOf(cls, name);
    }

    // ---- nested runtime types ----
    public interface IterableList {
        Object Get(int index);

        int getSize();
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    /** Base of the generated Sleep/Wait For state machines. */
    public static class ResumableSub {
        public int state;
        public int catchState;
        boolean completed;
        Object returnValue;
        ResumableSub completeWaiter;
        BA completeWaiterBA;

        public void resume(BA ba, Object[] result) throws Exception {
        }
    }
}
