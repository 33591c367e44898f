package zalravia.keymon.com.mx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pushstandin.FirebaseMessageWrapper;

/** The login page's extras: push topics and messages (J14), the option to import a shared database (J09, whose
 * import ImportaBDWATest runs), the database backup by e-mail (J07), the app update from the version file (J08). */
@RunWith(RobolectricTestRunner.class)
public class LoginExtrasTest {
    private final Host host = new Host();
    /** The files a server on this machine serves in place of the update host (path → bytes). */
    private final Map<String, byte[]> web = new HashMap<>();
    private HttpServer server;
    /** The intents the app starts activities with, as Android gets them. */
    private final List<Intent> started = new ArrayList<>();

    @After
    public void stop() {
        host.stop();
        if (server != null)
            server.stop(0);
    }

    @Test
    public void pushBackupAndUpdate() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            byte[] b = web.get(x.getRequestURI().getPath());
            x.sendResponseHeaders(b == null ? 404 : 200, b == null ? -1 : b.length);
            if (b != null)
                x.getResponseBody().write(b);
            x.close();
        });
        server.start();
        System.setProperty("httpjob.hosts", "updates.example=http://127.0.0.1:" + server.getAddress().getPort());
        host.start();
        host.advance(Duration.ofSeconds(1));
        android.app.ActivityThread.currentActivityThread().getInstrumentation().addMonitor(new Instrumentation.ActivityMonitor() {
            @Override
            public Instrumentation.ActivityResult onStartActivity(Intent intent) {
                started.add(intent);
                return null;
            }
        });

        // J14: subscribed at start (starter twice, the login page once): once; a message shows its notification
        assertEquals(Arrays.asList("general"), FirebaseMessageWrapper.getSubscribedTopics());
        host.app.startService(new Intent(host.app, firebasemessaging.class).setAction(FirebaseMessageWrapper.ACTION_MESSAGE)
                .putExtra("title", "Aviso").putExtra("body", "Nueva lista de precios"));
        host.pump();
        NotificationManager nm = (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<String> shown = new ArrayList<>();
        for (Notification n : shadowOf(nm).getAllNotifications())
            shown.add(n.extras.getCharSequence(Notification.EXTRA_TITLE) + ": " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        assertTrue(shown.toString(), shown.contains("Aviso: Nueva lista de precios"));

        // J09's option: the support user's check box on the settings panel
        host.type("user", "KMTS1");
        host.click("i_engrane");
        host.click("cb_importarbdwa");
        assertEquals("true", host.value("SELECT CAT_VA_VALOR FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = 'IMPORTAR_BD_WA'"));

        // J07: the backup e-mail carries kmt.db through the file provider
        host.click("b_enviobd");
        host.advance(Duration.ofSeconds(2));
        Intent mail = started.get(started.size() - 1);
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"soporte@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue((mail.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri attachment = mail.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0);
        File copy = new File(host.app.getCacheDir(), "attachment.db");
        Files.write(copy.toPath(), read(attachment));
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(copy.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT CAT_VA_VALOR FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = 'DBReqServer'", null)) {
            assertTrue(c.moveToFirst());
            assertEquals(host.server.url(), c.getString(0));
        }
        host.click("b_regesar");

        // J08: a newer version is offered (the user says No) ...
        shadowOf(host.app.getPackageManager()).setCanRequestPackageInstalls(true);
        web.put("/app/latest.ver", "2.0\tHay una version nueva\tLa aplicacion esta al corriente\thttps://updates.example/app/kmt.apk".getBytes());
        host.answer = DialogInterface.BUTTON_NEGATIVE;
        update();
        assertEquals("updateAvailable", host.pageId());
        assertEquals("Hay una version nueva", Day.lastDialog(host));
        host.back();
        // ... the same version is not: the app is current, the login page shows
        web.put("/app/latest.ver", "1.0\tHay una version nueva\tLa aplicacion esta al corriente\thttps://updates.example/app/kmt.apk".getBytes());
        update();
        assertEquals("La aplicacion esta al corriente", Day.lastDialog(host));
        assertEquals("Login", host.pageId());
        // ... no version file: nothing offered, and the search's progress dialog closes
        web.remove("/app/latest.ver");
        int before = host.dialogs.size();
        update();
        assertEquals("Login", host.pageId());
        assertFalse(host.dialogs.subList(before, host.dialogs.size()).contains("Hay una version nueva"));
        assertFalse(progressShowing());

        // J08: Yes downloads the APK and opens it with the install intent
        web.put("/app/latest.ver", "2.0\tHay una version nueva\tLa aplicacion esta al corriente\thttps://updates.example/app/kmt.apk".getBytes());
        web.put("/app/kmt.apk", "PK\3\4 new version".getBytes());
        host.answer = DialogInterface.BUTTON_POSITIVE;
        update();
        Intent install = started.get(started.size() - 1);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertArrayEquals(web.get("/app/kmt.apk"), read(install.getData()));
        // a failed download: no install, and the app closes after 5 s (the update is mandatory)
        host.back();
        web.remove("/app/kmt.apk");
        int starts = started.size();
        update();
        assertFalse(host.main.get().isFinishing());
        host.advance(Duration.ofSeconds(6));
        assertEquals(starts + 1, started.size()); // main only (StartActivity(main) after Yes)
        assertTrue(host.main.get().isFinishing());
    }

    /** Asks for the update on the login page (VERSIÓN) and waits for the answers. */
    private void update() throws Exception {
        host.click("b_apk");
        // Host.pump can return while a request's answer is on its way to the main looper: pump again
        for (int i = 0; i < 3; i++) {
            Thread.sleep(50);
            host.pump();
        }
    }

    /** What an app that gets the intent reads from the URI (left open: closing it needs java.io opened to Robolectric). */
    private byte[] read(Uri uri) throws Exception {
        return host.app.getContentResolver().openInputStream(uri).readAllBytes();
    }

    private static boolean progressShowing() {
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof ProgressDialog && d.isShowing())
                return true;
        return false;
    }
}
