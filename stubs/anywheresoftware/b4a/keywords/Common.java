// Stand-in for the B4A runtime's Common keywords (dialogs, Sleep/Wait For, CallSub*, formatting, services), written from this app's callers.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Random;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static float Density = 1f;

    public static final Colors Colors = new Colors();
    public static final DialogResponse DialogResponse = new DialogResponse();
    public static final KeyCodes KeyCodes = new KeyCodes();
    public static final DateTime DateTime = new DateTime();
    public static final Regex Regex = new Regex();
    public static final B4AApplication Application = new B4AApplication();
    public static final TypefaceWrapper Typeface = new TypefaceWrapper();
    /** File's members are static; the keyword object itself is not needed. */
    public static final anywheresoftware.b4a.objects.streams.File File = null;

    private static final Random random = new Random();
    private static ProgressDialog progressDialog;

    // ---- logging ----
    public static void LogImpl(String id, String message, int color) {
        // The id and color arguments are ignored and each message goes to BA.LogInfo, whereas B4A
        // uses the color to tint the line in the IDE log.
        BA.LogInfo(message);
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    // ---- events and resumable subs ----
    /** The object that raised the current event; a wrapper sender gives its view/object (the code casts it to Button, RadioButton...). */
    public static Object Sender(BA ba) {
        Object s = BA.senderHolder.get();
        return s instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) s).getObject() : s;
    }

    /** The sub the last Sleep(0) resumed. */
    private static BA.ResumableSub polling;

    /** A sub that sleeps 0 ms again right after a Sleep(0) is polling (waiting for a click): each of its
     * turns waits 1 ms, so the looper goes idle between turns, as a device handles input between them. */
    public static void Sleep(final BA ba, final BA.ResumableSub rs, final int milliseconds) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                polling = milliseconds <= 0 ? rs : null;
                BA.resumeSub(rs, ba, null);
            }
        }, milliseconds > 0 ? milliseconds : polling == rs ? 1 : 0);
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
        ba.waitFor(event, rs, senderFilter);
    }

    public static void ReturnFromResumableSub(BA.ResumableSub rs, Object returnValue) {
        BA.returnFromResumableSub(rs, returnValue);
    }

    /** What a resumable sub that returns a value gives its caller (Wait For (x) Complete (result)). */
    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    public static void CallSubDelayed(BA ba, Object component, String sub) {
        callSubDelayed(ba, component, sub, new Object[0]);
    }

    public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg) {
        callSubDelayed(ba, component, sub, new Object[]{arg});
    }


    /** Posts the call; a service that is not running is started first and the call waits until it exists. */
    private static void callSubDelayed(final BA ba, final Object component, final String sub, final Object[] args) {
        BA.handler.post(new Runnable() {
            int tries;

            public void run() {
                BA target = BA.findModuleBA(component);
                Class<?> cls = component instanceof Class ? (Class<?>) component : null;
                boolean service = cls != null && Service.class.isAssignableFrom(cls);
                if (target == null || (service && target.service == null)) {
                    if (cls == null) {
                        BA.LogInfo("CallSubDelayed: object not initialized (" + sub + ")");
                        return;
                    }
                    if (tries == 0) {
                        if (service)
                            StartService(ba, cls);
                        else if (Activity.class.isAssignableFrom(cls))
                            StartActivity(ba, cls);
                    }
                    if (++tries < 500)
                        BA.handler.postDelayed(this, 10);
                    else
                        BA.LogInfo("CallSubDelayed: " + cls.getName() + " never started (" + sub + ")");
                    return;
                }
                target.raiseEvent(ba == null ? null : ba.eventsTarget, sub, args);
            }
        });
    }

    public static Object CallSubNew(BA ba, Object component, String sub) {
        return callSub(ba, component, sub, new Object[0]);
    }

    public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) {
        return callSub(ba, component, sub, new Object[]{arg});
    }


    private static Object callSub(BA ba, Object component, String sub, Object[] args) {
        BA target = BA.findModuleBA(component);
        if (target == null)
            return null;
        return target.raiseEvent(ba == null ? null : ba.eventsTarget, sub, args);
    }

    public static boolean SubExists(BA ba, Object component, String sub) {
        BA target = BA.findModuleBA(component);
        return target != null && target.subExists(sub);
    }

    public static B4AException LastException(BA ba) {
        return AbsObjectWrapper.ConvertToWrapper(new B4AException(), ba.getLastException());
    }

    // ---- dialogs ----
    private static Context dialogContext(BA ba) {
        if (ba != null && ba.activity != null && !ba.activity.isFinishing())
            return ba.activity;
        Activity a = BA.currentActivity();
        if (a != null)
            return a;
        return ba != null && ba.context != null ? ba.context : BA.applicationContext;
    }

    private static DialogInterface.OnClickListener answer(final Msgbox.Modal m) {
        return new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                m.answer(which);
            }
        };
    }

    private static AlertDialog.Builder builder(CharSequence message, CharSequence title, String positive, String cancel,
                                               String negative, Bitmap icon, BA ba, DialogInterface.OnClickListener l) {
        Context c = dialogContext(ba);
        AlertDialog.Builder b = new AlertDialog.Builder(c);
        b.setMessage(message).setTitle(title);
        if (positive != null && positive.length() > 0)
            b.setPositiveButton(positive, l);
        if (cancel != null && cancel.length() > 0)
            b.setNeutralButton(cancel, l);
        if (negative != null && negative.length() > 0)
            b.setNegativeButton(negative, l);
        if (icon != null)
            b.setIcon(new BitmapDrawable(c.getResources(), icon));
        return b;
    }

    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        Msgbox2(message, title, "OK", "", "", null, ba);
    }

    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative,
                              Bitmap icon, BA ba) {
        Msgbox.Modal m = new Msgbox.Modal();
        AlertDialog.Builder b = builder(message, title, positive, cancel, negative, icon, ba, answer(m));
        return Msgbox.showAndWait(b.create(), m);
    }

    public static int InputList(List items, CharSequence title, int checkedItem, BA ba) {
        final Msgbox.Modal m = new Msgbox.Modal();
        CharSequence[] texts = new CharSequence[items.getSize()];
        for (int i = 0; i < texts.length; i++)
            texts[i] = BA.ObjectToCharSequence(items.Get(i));
        DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                m.answer(which);
                d.dismiss();
            }
        };
        AlertDialog.Builder b = new AlertDialog.Builder(dialogContext(ba)).setTitle(title);
        if (checkedItem >= 0)
            b.setSingleChoiceItems(texts, checkedItem, l);
        else
            b.setItems(texts, l);
        return Msgbox.showAndWait(b.create(), m);
    }

    public static Object MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        return Msgbox2Async(message, title, "OK", "", "", null, ba, true);
    }

    /** Shows the dialog and returns at once; msgbox_result (the DialogResponse) is raised on ba when it is answered. */
    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
                                      CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
        final boolean[] raised = {false};
        final Dialog[] dialog = {null};
        DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                if (!raised[0]) {
                    raised[0] = true;
                    ba.raiseEvent(dialog[0], "msgbox_result", which);
                }
            }
        };
        Object bmp = icon == null ? null : icon.getObject();
        AlertDialog.Builder b = builder(message, title, positive, cancel, negative, (Bitmap) bmp, ba, l);
        b.setCancelable(cancelable);
        dialog[0] = b.create();
        dialog[0].setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface d) {
                if (!raised[0]) {
                    raised[0] = true;
                    ba.raiseEvent(dialog[0], "msgbox_result", anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL);
                }
            }
        });
        try {
            dialog[0].show();
        } catch (RuntimeException e) {
            BA.LogInfo("Msgbox2Async: the dialog cannot be shown: " + e);
        }
        return dialog[0];
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogHide();
        ProgressDialog pd = new ProgressDialog(dialogContext(ba));
        pd.setMessage(text);
        pd.setIndeterminate(true);
        pd.setCancelable(true);
        try {
            pd.show();
            progressDialog = pd;
        } catch (RuntimeException e) {
            BA.LogInfo("ProgressDialogShow: the dialog cannot be shown: " + e);
        }
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (RuntimeException e) {
                // its window is gone already
            }
            progressDialog = null;
        }
    }

    // ---- activities and services ----
    private static Intent toIntent(Context c, Object o) {
        if (o instanceof AbsObjectWrapper)
            o = ((AbsObjectWrapper<?>) o).getObject();
        if (o instanceof Intent)
            return (Intent) o;
        if (o instanceof Class)
            return new Intent(c, (Class<?>) o);
        throw new IllegalArgumentException("Not an activity, service or intent: " + o);
    }

    public static void StartActivity(BA ba, Object activity) {
        Context c = dialogContext(ba);
        Intent i = toIntent(c, activity);
        if (!(c instanceof Activity))
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(i);
    }

    public static void StartService(BA ba, Object service) {
        BA.applicationContext.startService(toIntent(BA.applicationContext, service));
    }

    public static void StopService(BA ba, Object service) {
        BA.applicationContext.stopService(toIntent(BA.applicationContext, service));
    }

    public static void StartServiceAt(BA ba, Object service, long time, boolean duringSleep) {
        Context c = BA.applicationContext;
        Intent i = toIntent(c, service);
        int code = i.getComponent() == null ? 1 : i.getComponent().getClassName().hashCode();
        PendingIntent pi = PendingIntent.getService(c, code, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am = (AlarmManager) c.getSystemService(Context.ALARM_SERVICE);
        am.set(duringSleep ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC, time, pi);
    }

    /** Finishes the app's activities; the process itself stays. */
    public static void ExitApplication() {
        // B4A's ExitApplication ends the whole process, but this stub only closes the progress
        // dialog and finishes the live activities, so services and static fields keep running and
        // keep their values.
        ProgressDialogHide();
        for (Activity a : BA.liveActivities())
            a.finish();
    }

    // ---- numbers and text ----
    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        return NumberFormat2(number, minimumIntegers, maximumFractions, 0, true);
    }

    public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions,
                                       boolean groupingUsed) {
        java.text.NumberFormat nf = java.text.NumberFormat.getInstance();
        nf.setMinimumIntegerDigits(minimumIntegers);
        nf.setMaximumFractionDigits(maximumFractions);
        nf.setMinimumFractionDigits(minimumFractions);
        nf.setGroupingUsed(groupingUsed);
        return nf.format(number);
    }

    /** Smart string $"${fmt}{value}"$: "" = ObjectToString, "i.f" = NumberFormat(value, i, f). */
    public static String SmartStringFormatter(String format, Object value) {
        if (format.length() == 0)
            return BA.ObjectToString(value);
        if (format.matches("\\d+\\.\\d+")) {
            int dot = format.indexOf('.');
            return NumberFormat(BA.ObjectToNumber(value), Integer.parseInt(format.substring(0, dot)),
                    Integer.parseInt(format.substring(dot + 1)));
        }
        // Any other format, such as B4A's date, time, datetime or xml formatters, falls back to
        // the plain value here, whereas B4A applies that formatter.
        return BA.ObjectToString(value);
    }

    public static long Round(double number) {
        return Math.round(number);
    }

    public static double Round2(double number, int decimalPlaces) {
        double shift = Math.pow(10, decimalPlaces);
        return Math.round(number * shift) / shift;
    }

    public static double Max(double a, double b) {
        return Math.max(a, b);
    }

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }

    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static boolean IsNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static String BytesToString(byte[] data, int start, int length, String charset) throws UnsupportedEncodingException {
        return new String(data, start, length, charset);
    }

    public static String GetType(Object o) {
        return o == null ? "null" : o.getClass().getName();
    }

    public static List ArrayToList(Object array) {
        List l = new List();
        l.Initialize();
        int n = java.lang.reflect.Array.getLength(array);
        for (int i = 0; i < n; i++)
            l.Add(java.lang.reflect.Array.get(array, i));
        return l;
    }

    /** A Map from alternating keys and values. */
    public static Map createMap(Object[] keysAndValues) {
        Map m = new Map();
        m.Initialize();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2)
            m.Put(keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    // ---- bitmaps and screen ----
    public static CanvasWrapper.BitmapWrapper LoadBitmap(Object dir, String fileName) throws IOException {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.Initialize(String.valueOf(dir), fileName);
        return b;
    }

    private static Context context(BA ba) {
        return ba != null && ba.context != null ? ba.context : BA.applicationContext;
    }

    private static DisplayMetrics metrics(BA ba) {
        return context(ba).getResources().getDisplayMetrics();
    }

    private static float density() {
        if (BA.applicationContext != null)
            Density = BA.applicationContext.getResources().getDisplayMetrics().density;
        return Density;
    }

    public static int DipToCurrent(int length) {
        return (int) (length * density());
    }

    public static int PerXToCurrent(float percent, BA ba) {
        int w = ba != null && ba.vg != null && ba.vg.getWidth() > 0 ? ba.vg.getWidth() : metrics(ba).widthPixels;
        return (int) (percent / 100f * w);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        int h = ba != null && ba.vg != null && ba.vg.getHeight() > 0 ? ba.vg.getHeight() : metrics(ba).heightPixels;
        return (int) (percent / 100f * h);
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        return LayoutValues.getDeviceValues(context(ba));
    }
}
