package zalravia.keymon.com.mx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J30: on the client card the geofence (warehouse flag GEOCERCA = 1, 100 m) shows or hides the sale
 * buttons; a far seller asks for the geo-password (wrong one refused, right one moves the client here
 * and is used up on the server); improving precision asks for fresh fixes; the GPS button moves the
 * client's pin to where the seller stands. */
@RunWith(RobolectricTestRunner.class)
public class LocationRulesTest {
    private final Host host = new Host();

    @After
    public void stop() {
        host.stop();
    }

    private String coords() throws Exception {
        return host.value("SELECT CAT_CL_LAT || ',' || CAT_CL_LONG FROM kmt_info3 WHERE CAT_CL_CODIGO = 'C001'");
    }

    private String geoPasses() throws Exception {
        return Day.server(host, "SELECT COUNT(*) FROM GEOPASS");
    }

    private void geoPassword(String code) {
        for (int i = 0; i < 4 && host.view("p_pidegeopass") == null; i++)
            host.click("la_geo");
        host.type("et_geopass", code);
        host.click("b_geopass");
        host.advance(Duration.ofSeconds(1));
        // a refusal is a dialog the user answers from his own thread
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(); i++) {
            sleep();
            host.pump();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void geofenceGeoPasswordPrecisionAndPin() throws Exception {
        host.start();
        host.loadDay();
        host.openClient("C001");
        // at the client: inside the fence
        assertNotNull(host.view("gest"));
        assertNotNull(host.view("tels"));
        assertEquals(Color.BLUE, ((TextView) host.view("la_geo")).getCurrentTextColor());

        // about 330 m north: outside, the sale buttons go
        host.locate(19.4360, -99.1340, 5);
        host.advance(Duration.ofSeconds(1));
        assertNull(host.view("gest"));
        assertNull(host.view("tels"));
        assertEquals(Color.RED, ((TextView) host.view("la_geo")).getCurrentTextColor());
        assertEquals("0.33 kms", Day.text(host, "la_geo"));

        // a wrong geo-password is refused and changes nothing
        geoPassword("0000");
        assertTrue(host.dialogs.toString(), Day.lastDialog(host).startsWith("Contraseña equivocada"));
        assertEquals("19.4330,-99.1340", coords());
        assertEquals("1", geoPasses());

        // the route's geo-password moves the client here, opens the sale and is used up
        int seen = host.dialogs.size();
        geoPassword("7788");
        assertEquals(host.dialogs.toString(), seen, host.dialogs.size());
        assertEquals("19.436,-99.134", coords());
        assertEquals("0", geoPasses());
        assertNotNull(host.view("gest"));

        // improve precision: fresh fixes reach the card again
        host.click("la_gps");
        host.advance(Duration.ofSeconds(1));
        host.locate(19.4345, -99.1350, 8);
        host.advance(Duration.ofSeconds(1));
        assertEquals("UBICACIÓN - Precisión: 8.0m", Day.text(host, "la_gps"));

        // the GPS button, confirmed, stores the seller's position as the client's
        host.click("b_gps");
        assertEquals("19.4345,-99.135", coords());
    }
}
