package zalravia.keymon.com.mx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import dbrequestserver.DBRequestServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The host's part of a run under Robolectric: launches main as Android would, creates the services
 * and activities the app starts, runs the main looper, and reads what the screen shows. */
public class Host {
    public final Application app = RuntimeEnvironment.getApplication();
    public final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    public ActivityController<main> main;
    public Activity top;

    /** The DB request server stand-in the app is pointed at (on this machine). */
    public DBRequestServer server;

    /** The app's database (files/kmt.db), copied from the assets as the app does on its first run. */
    public SQLiteDatabase db() throws Exception {
        java.io.File f = new java.io.File(app.getFilesDir(), "kmt.db");
        if (!f.exists())
            try (java.io.InputStream in = app.getAssets().open("kmt.db")) {
                java.nio.file.Files.copy(in, f.toPath());
            }
        return SQLiteDatabase.openDatabase(f.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    /** Writes a CAT_VARIABLES setting as the app's settings panel does. */
    public void setting(String name, String value) throws Exception {
        SQLiteDatabase db = db();
        db.execSQL("DELETE FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = ?", new Object[]{name});
        db.execSQL("INSERT INTO CAT_VARIABLES(CAT_VA_DESCRIPCION, CAT_VA_VALOR) VALUES (?,?)", new Object[]{name, value});
        db.close();
    }

    /** One value the app's database gives for a query, or null. */
    public String value(String sql, Object... args) throws Exception {
        SQLiteDatabase db = db();
        String[] a = new String[args.length];
        for (int i = 0; i < args.length; i++)
            a[i] = String.valueOf(args[i]);
        try (android.database.Cursor c = db.rawQuery(sql, a)) {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            db.close();
        }
    }

    /** Logs in on the login page as a user would. */
    public void login(String user, String pass) {
        type("user", user);
        type("pass", pass);
        click("entrar");
        advance(Duration.ofSeconds(3));
    }

    /** Shared step: logs in as VENDEDOR1, connects route 101, loads the day and confirms it, as the seller
     * does on the Principal page; leaves Principal with the day loaded. */
    public void loadDay() {
        login("VENDEDOR1", "pass1");
        Day.connect(this);
        click("cargar");
        advance(Duration.ofSeconds(1));
        for (String s : new String[]{"s_cc", "s_cp", "s_ch"})
            if (!"LISTO".equals(String.valueOf(((TextView) view(s)).getText())))
                throw new AssertionError("day load incomplete\n" + screen());
        click("b_ok_pas");
        advance(Duration.ofSeconds(1));
    }

    /** The device reports this position (gps provider, accuracy in metres) through Android's
     * location manager, as a fix does; the app's location listeners get it. */
    public void locate(double lat, double lon, float accuracy) {
        android.location.Location l = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setAccuracy(accuracy);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(l);
        pump();
    }

    /** From the Principal page (after loadDay): the client list, a tap on this client, the client
     * card, the device standing at the client's stored coordinates (inside the geofence, so the
     * sale buttons show). The visit is not started: its overlay (b_inicio_fin_venta2, "INICIAR
     * VISITA") is up. */
    public void openClient(String code) throws Exception {
        double lat = Double.parseDouble(value("SELECT CAT_CL_LAT FROM kmt_info3 WHERE CAT_CL_CODIGO = ?", code));
        double lon = Double.parseDouble(value("SELECT CAT_CL_LONG FROM kmt_info3 WHERE CAT_CL_CODIGO = ?", code));
        locate(lat, lon, 5);
        click("hacer_ped");
        android.widget.ListView list = (android.widget.ListView) view("listview1");
        int i = 0;
        while (i < list.getCount() && !code.equals(String.valueOf(list.getItemAtPosition(i))))
            i++;
        if (i == list.getCount())
            throw new AssertionError("client " + code + " not in the list\n" + screen());
        list.performItemClick(null, i, i);
        pump();
        advance(Duration.ofSeconds(1));
        // the card asks the tracker for fresh fixes; the device answers from the same place
        locate(lat, lon, 5);
        advance(Duration.ofSeconds(1));
        if (!"Cliente".equals(pageId()) || view("gest") == null)
            throw new AssertionError("client card not ready\n" + screen());
    }

    /** Presses the device's back key and lets a second pass. */
    public void back() {
        main.get().onKeyDown(android.view.KeyEvent.KEYCODE_BACK,
                new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        advance(Duration.ofSeconds(1));
    }

    /** Stops the server stand-in. */
    public void stop() {
        if (server != null)
            server.stop();
    }

    /** The answer the user gives to each dialog the app shows (a DialogInterface.BUTTON_* value). */
    public volatile int answer = DialogInterface.BUTTON_POSITIVE;
    /** The dialogs the user took up. */
    private final java.util.Set<Dialog> answered = java.util.Collections.synchronizedSet(new java.util.HashSet<>());
    /** The texts of the dialogs answered so far. */
    public final List<String> dialogs = new ArrayList<>();

    /** Launches the launcher activity, granting the permissions the manifest asks for; a user answers
     * each dialog with {@link #answer}. */
    public main start() throws Exception {
        return start(null);
    }

    /** The same, with the intent that launches main (e.g. a file shared to the app). */
    public main start(Intent launch) throws Exception {
        server = DBRequestServer.start(0);
        setting("DBReqServer", server.url());
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app).grantPermissions(info.requestedPermissions);
        Thread user = new Thread(this::user, "user");
        user.setDaemon(true);
        user.start();
        main = (launch == null ? Robolectric.buildActivity(main.class) : Robolectric.buildActivity(main.class, launch)).setup();
        top = main.get();
        pump();
        return main.get();
    }

    /** The user: waits for a dialog to show, reads it and taps the answer (posted to the main looper,
     * where a blocking dialog's loop takes it). */
    private void user() {
        Handler main = new Handler(Looper.getMainLooper());
        while (true) {
            sleep(30);
            AlertDialog a = unanswered();
            if (a == null)
                continue;
            answered.add(a);
            main.post(() -> {
                if (!a.isShowing())
                    return;
                TextView msg = a.findViewById(android.R.id.message);
                dialogs.add(msg == null ? "" : String.valueOf(msg.getText()));
                Button b = a.getButton(answer);
                if (b != null && b.getVisibility() == View.VISIBLE)
                    b.performClick();
                else
                    a.cancel();
            });
        }
    }

    /** The topmost dialog on screen that the user has not taken up yet, or null. */
    private AlertDialog unanswered() {
        List<Dialog> shown;
        try {
            shown = new ArrayList<>(ShadowDialog.getShownDialogs());
        } catch (RuntimeException e) {
            return null; // the list changed while copied: look again
        }
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d instanceof AlertDialog && !(d instanceof android.app.ProgressDialog) && d.isShowing() && !answered.contains(d))
                return (AlertDialog) d;
        }
        return null;
    }

    /** Runs what is due on the main looper and starts what the app asked to start, until nothing is left. */
    @SuppressWarnings("unchecked")
    public void pump() {
        long deadline = System.currentTimeMillis() + 5000;
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            Intent s = shadowOf(app).getNextStartedService();
            Intent a = shadowOf(app).getNextStartedActivity();
            if (s == null && a == null && shadowOf(Looper.getMainLooper()).isIdle()) {
                // read before the looper is looked at again: a request that posts its answer and ends in between is not missed
                boolean running = requestsRunning() || (unanswered() != null && System.currentTimeMillis() < deadline);
                if (!running && shadowOf(Looper.getMainLooper()).isIdle())
                    return;
                i--;
                sleep(10);
                continue;
            }
            try {
                if (s != null) {
                    Class<? extends Service> c = (Class<? extends Service>) Class.forName(s.getComponent().getClassName());
                    // as Android does: onCreate and onStartCommand before anything they post
                    ServiceController<? extends Service> sc = services.get(c);
                    if (sc == null) {
                        services.put(c, sc = Robolectric.buildService(c, s));
                        sc.get().onCreate();
                    }
                    sc.get().onStartCommand(s, 0, i);
                }
                if (a != null && a.getComponent() != null) {
                    Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(a.getComponent().getClassName());
                    if (c != main.class)
                        top = Robolectric.buildActivity(c, a).setup().get();
                }
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** HTTP requests of the app still running on their threads (the answer comes to the main looper). */
    private static boolean requestsRunning() {
        for (Thread t : Thread.getAllStackTraces().keySet())
            if (t.getName().startsWith("httpjob-") && t.isAlive())
                return true;
        return false;
    }


    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Lets the clock run (timers, Sleep), starting what the app asks for on the way. */
    public void advance(Duration d) {
        for (long ms = 0; ms < d.toMillis(); ms += 100) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            pump();
        }
    }

    /** The root view of the page on screen. */
    public View page() {
        b4xpagesmanager m = b4xpages._mmanager;
        return (View) m._mstack.get(m._mstack.size() - 1).Root.getObject();
    }

    /** The page id on screen. */
    public String pageId() {
        b4xpagesmanager m = b4xpages._mmanager;
        return m._mstack.get(m._mstack.size() - 1).Id;
    }

    /** The visible view with this designer tag on the page on screen, or null. */
    public View view(String tag) {
        return find(page(), tag);
    }

    private static View find(View v, String tag) {
        if (v.getVisibility() != View.VISIBLE)
            return null;
        if (tag.equalsIgnoreCase(String.valueOf(v.getTag())))
            return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), tag);
                if (f != null)
                    return f;
            }
        return null;
    }

    /** Clicks the view with this tag and lets the app answer. */
    public void click(String tag) {
        View v = view(tag);
        if (v == null)
            throw new AssertionError("no visible view " + tag + " on " + pageId() + "\n" + screen());
        v.performClick();
        pump();
    }

    /** Types text into the view with this tag. */
    public void type(String tag, String text) {
        ((TextView) view(tag)).setText(text);
        pump();
    }

    /** What the screen shows: the page id, then each visible tagged view with its text. */
    public String screen() {
        StringBuilder sb = new StringBuilder("page " + pageId() + "\n");
        dump(page(), sb, "  ");
        return sb.toString();
    }

    private static void dump(View v, StringBuilder sb, String indent) {
        if (v.getVisibility() != View.VISIBLE)
            return;
        String in = indent;
        if (v.getTag() instanceof String) {
            sb.append(indent).append(v.getTag()).append(" (").append(v.getClass().getSimpleName()).append(")");
            if (v instanceof TextView)
                sb.append(": ").append(((TextView) v).getText());
            sb.append('\n');
            in = indent + "  ";
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                dump(((ViewGroup) v).getChildAt(i), sb, in);
    }
}
