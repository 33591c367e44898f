package zalravia.keymon.com.mx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;

import dbrequestserver.DBRequestServer;

import java.sql.Statement;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The login page's settings panel (gear): J05 printer switch, J06 geo-validation code, J04 change of
 * server address, J10 back key. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Host host = new Host();
    private DBRequestServer other;

    @After
    public void stop() {
        host.stop();
        if (other != null)
            other.stop();
    }

    /** The switch of a B4XSwitch, toggled as a user does. */
    private CompoundButton toggle(String tag) {
        CompoundButton s = (CompoundButton) ((ViewGroup) host.view(tag)).getChildAt(0);
        s.performClick();
        host.advance(Duration.ofSeconds(1));
        return s;
    }

    private void code(String code, String button) {
        toggle("b4xswitch2");
        host.type("et_codigo", code);
        host.click(button);
        host.advance(Duration.ofSeconds(2));
    }

    private String gps() throws Exception {
        return host.value("SELECT HABILITADO FROM GPS");
    }

    private String geoPass() throws Exception {
        return Day.server(host, "SELECT count(*) FROM GEOPASS WHERE GP_ALMACEN = '10' AND GP_RUTA = '101'");
    }

    @Test
    public void printerGeoCodeServerAddressAndBackKey() throws Exception {
        host.start();
        // J10: the back key closes the panel and the page stays
        host.click("i_engrane");
        assertEquals(View.VISIBLE, host.view("p_appupdate").getVisibility());
        host.back();
        assertNull(host.view("p_appupdate"));
        assertEquals("MainPage", host.pageId());
        assertFalse(host.main.get().isFinishing());
        // J06 before a day is loaded: refused
        host.click("i_engrane");
        host.dialogs.clear();
        assertFalse(toggle("b4xswitch2").isChecked());
        assertTrue(host.dialogs.toString(), host.dialogs.contains("Por favor primero haz carga de d\u00eda"));

        host.loadDay();
        host.back();
        assertEquals("Login", host.pageId());
        host.click("i_engrane");
        // J05
        assertTrue(toggle("b4xswitch1").isChecked());
        assertEquals("1", host.value("SELECT HABILITADA FROM IMPRESORA"));
        assertFalse(toggle("b4xswitch1").isChecked());
        assertEquals("0", host.value("SELECT HABILITADA FROM IMPRESORA"));

        // J06: empty code, wrong code, cancel, then the route's code, which the server then forgets
        host.dialogs.clear();
        code("", "b_aceptar");
        assertTrue(host.dialogs.toString(), host.dialogs.contains("Ingresa un codigo"));
        assertNull(host.view("p_validacion"));
        assertEquals("0", gps());
        code("0000", "b_aceptar");
        assertTrue(host.dialogs.toString(), host.dialogs.contains("Codigo incorrecto"));
        assertEquals("0", gps());
        assertEquals("1", geoPass());
        code("7788", "b_cancelarcodigo");
        assertNull(host.view("p_validacion"));
        assertEquals("0", gps());
        code("7788", "b_aceptar");
        assertNull(host.view("p_validacion"));
        assertTrue(((CompoundButton) ((ViewGroup) host.view("b4xswitch2")).getChildAt(0)).isChecked());
        assertEquals("1", gps());
        assertEquals("0", geoPass());

        // J04: an address from the list, then a typed one; the next log-in asks the new server
        ListView list = (ListView) host.view("lv_server");
        list.performItemClick(list.getChildAt(0), 0, 0);
        host.pump();
        assertEquals("http://server.example:1782", host.value("SELECT CAT_VA_VALOR FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = 'DBReqServer'"));
        other = DBRequestServer.start(0);
        synchronized (other) {
            try (Statement st = other.db().createStatement()) {
                st.executeUpdate("UPDATE CAT_LOGIN SET CAT_LO_VIGENCIA = '2099-12-31' WHERE CAT_LO_USUARIO = 'VENDEDOR2'");
            }
        }
        host.type("et_server", other.url());
        host.click("b_regesar");
        assertNull(host.view("p_appupdate"));
        assertEquals(other.url(), host.value("SELECT CAT_VA_VALOR FROM CAT_VARIABLES WHERE CAT_VA_DESCRIPCION = 'DBReqServer'"));
        assertEquals(other.url(), starter._reqmanager._link);
        host.login("VENDEDOR2", "pass2");
        assertEquals("Principal", host.pageId());

        // J10: the back key on the login page with no panel open exits
        host.back();
        host.back();
        assertTrue(host.main.get().isFinishing());
    }
}
