package zalravia.keymon.com.mx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.BatteryManager;
import android.view.ViewGroup;
import android.widget.CompoundButton;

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

    private boolean on(String tag) {
        return ((CompoundButton) ((ViewGroup) host.view(tag)).getChildAt(0)).isChecked();
    }

    @Test
    public void loginPageAppearRunsTheStartUpChecks() throws Exception {
        host.app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57).putExtra(BatteryManager.EXTRA_SCALE, 100));
        // printer and GPS validation left on by an earlier run
        Day.local(host, "CREATE TABLE IMPRESORA (HABILITADA)");
        Day.local(host, "INSERT INTO IMPRESORA VALUES (1)");
        Day.local(host, "CREATE TABLE GPS (HABILITADO)");
        Day.local(host, "INSERT INTO GPS VALUES (1)");

        host.start();
        assertTrue(host.services.containsKey(tracker.class));
        assertTrue(host.dialogs.toString(), host.dialogs.contains("AJUSTAR FECHA"));
        assertEquals(Day.server(host, "SELECT strftime('%Y%m%d', 'now', 'localtime')"),
                host.value("SELECT CAT_VA_VALOR FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = 'FECHA'"));
        host.click("i_engrane");
        assertTrue(on("b4xswitch1"));
        assertTrue(on("b4xswitch2"));
        // the starter's heartbeat (every 5 minutes) sends the level read on appear
        ShadowLooper.idleMainLooper(5, TimeUnit.MINUTES);
        host.pump();
        assertEquals("57", Day.server(host, "SELECT GA_BATERIA FROM GUNA_ACTUAL_GPS2"));
        assertTrue(FirebaseMessageWrapper.getSubscribedTopics().contains("general"));
    }
}
