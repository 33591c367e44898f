package zalravia.keymon.com.mx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.BatteryManager;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import java.sql.ResultSet;
import java.sql.Statement;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import pushstandin.FirebaseMessageWrapper;

/** J03: the checks the login page runs when it appears: tracker started, the server's date asked for on a
 * fresh install, the battery level (sent with the heartbeat), topics, switches showing IMPRESORA and GPS. */
@RunWith(RobolectricTestRunner.class)
public class StartupChecksTest {
    private final Host host = new Host();

    @After
    public void stop() {
        host.stop();
    }

    private String server(String sql) throws Exception {
        synchronized (host.server) {
            try (Statement st = host.server.db().createStatement(); ResultSet rs = st.executeQuery(sql)) {
                return rs.next() ? rs.getString(1) : null;
            }
        }
    }

    private boolean on(String tag) {
        return ((CompoundButton) ((ViewGroup) host.view(tag)).getChildAt(0)).isChecked();
    }

    @Test
    public void loginPageAppearRunsTheStartUpChecks() throws Exception {
        host.app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57).putExtra(BatteryManager.EXTRA_SCALE, 100));
        // printer and GPS validation left on by an earlier run
        SQLiteDatabase db = host.db();
        db.execSQL("CREATE TABLE IMPRESORA (HABILITADA)");
        db.execSQL("INSERT INTO IMPRESORA VALUES (1)");
        db.execSQL("CREATE TABLE GPS (HABILITADO)");
        db.execSQL("INSERT INTO GPS VALUES (1)");
        db.close();

        host.start();
        assertTrue(host.services.containsKey(tracker.class));
        assertTrue(host.dialogs.toString(), host.dialogs.contains("AJUSTAR FECHA"));
        assertEquals(server("SELECT strftime('%Y%m%d', 'now', 'localtime')"),
                host.value("SELECT CAT_VA_VALOR FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = 'FECHA'"));
        host.click("i_engrane");
        assertTrue(on("b4xswitch1"));
        assertTrue(on("b4xswitch2"));
        // the starter's heartbeat (every 5 minutes) sends the level read on appear
        ShadowLooper.idleMainLooper(5, TimeUnit.MINUTES);
        host.pump();
        assertEquals("57", server("SELECT GA_BATERIA FROM GUNA_ACTUAL_GPS2"));
        assertTrue(FirebaseMessageWrapper.getSubscribedTopics().contains("general"));
    }
}
